/*
 * Covers the screens reached from the nvt settings screen: pickers, car number, Wi-Fi password and
 * firmware update. Each is built with Robolectric from the intent its settings row started, then
 * checked against the camera's stored values and request log. setUp sets the static
 * Utils.connectSSID, which the password screen is expected to show, and loads
 * Commend.settingItemMap. tearDown clears the SSID again because it outlives the test.
 */
package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.CameraRule;
import testutil.Until;
import x1.Studio.Xml.ParseXml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** nvt: the pickers, car number, Wi-Fi password and firmware update screens. */
@RunWith(RobolectricTestRunner.class)
public class NvtPickerTest {
	@Rule
	public CameraRule camera = new CameraRule("nvt");

	@Before
	public void setUp() throws Exception {
		Utils.connectSSID = "CAM-1";
		Commend.settingItemMap = new ParseXml().readSettingStrFromXml(FileUtil.readLocalSettingFile());
	}

	@After
	public void tearDown() {
		Utils.connectSSID = "";
	}

	/** The settings screen with the camera's status loaded. */
	private DeviceSettingActivity settings() throws InterruptedException {
		DeviceSettingActivity a = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
		Until.holds("status shown", 10000, () -> text(a, R.id.carnumber_text).length() > 0);
		return a;
	}

	/** Opens the screen the row starts, with the intent the settings screen made. */
	private <T extends Activity> T openFrom(DeviceSettingActivity a, int row, Class<T> screen) {
		a.findViewById(row).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		// Fails early if the row starts a different screen than expected, before anything is
		// built.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// Building from the started intent keeps any extras the settings screen put on it.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Marks shown by the list, then a click on position. */
	private static void assertMarkedThenClick(Activity picker, int marked, int position) {
		ListView list = picker.findViewById(R.id.graphiclistview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A row counts as marked when its graphic_item_check view is visible. Every row is
			// checked, so there must be exactly one mark, at index marked.
			boolean shown = list.getAdapter().getView(i, null, list).findViewById(R.id.graphic_item_check).getVisibility() == android.view.View.VISIBLE;
			assertEquals("row " + i, i == marked, shown);
		}
		// The position also serves as the item id in the click.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void pickersMarkCurrentAndSendChosenId() throws Exception {
		DeviceSettingActivity a = settings();
		DeviceRecordResolution size = openFrom(a, R.id.luxiang_fenbianlv_layout, DeviceRecordResolution.class);
		assertMarkedThenClick(size, 0, 2); // 1080P shown; WVGA has id 2
		Until.holds("size picker done", 5000, size::isFinishing);
		assertTrue(camera.stub().requests().contains("/?custom=1&cmd=2002&par=2"));
		assertEquals("2", camera.stub().get("2002"));

		DeviceLanguage language = openFrom(a, R.id.yuyan_layout, DeviceLanguage.class);
		assertMarkedThenClick(language, 2, 0); // camera 0 is English; the first item has id 6
		Until.holds("language picker done", 5000, language::isFinishing);
		// Picking the first language item must store its id, 6, under 3008.
		assertEquals("6", camera.stub().get("3008"));
	}

	@Test
	public void carNumberIsSentAndFailureKeepsScreen() throws Exception {
		DeviceCarNumber screen = openFrom(settings(), R.id.carnumber_layout, DeviceCarNumber.class);
		TextView edit = screen.findViewById(R.id.car_number_edit);
		assertEquals("A000AA", edit.getText().toString());
		edit.setText("B 123 CD");
		screen.findViewById(R.id.car_number_save).performClick();
		Until.holds("saved", 5000, screen::isFinishing);
		assertEquals("B 123 CD", camera.stub().get("carNumber"));
		assertEquals(screen.getString(R.string.tip_setting_success), ShadowToast.getTextOfLatestToast());

		// A second screen built without an intent; only the failure path of saving is checked on
		// it.
		DeviceCarNumber again = Robolectric.buildActivity(DeviceCarNumber.class).setup().get();
		System.setProperty("nvt.host", "127.0.0.1:1"); // camera gone
		again.findViewById(R.id.car_number_save).performClick();
		Until.holds("failure shown", 10000,
				() -> again.getString(R.string.tip_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
		// On failure the screen must stay open rather than finish.
		assertFalse(again.isFinishing());
	}

	@Test
	public void wifiPasswordIsSentAndSettingsTakeCameraAsGone() throws Exception {
		DeviceSettingActivity a = settings();
		a.findViewById(R.id.setting_password_layout).performClick();
		// This row is started for a result, so the intent comes from
		// getNextStartedActivityForResult and is kept for receiveResult below.
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		DeviceSettingPwdActivity pwd = Robolectric.buildActivity(DeviceSettingPwdActivity.class, started).setup().get();
		assertEquals("CAM-1", text(pwd, R.id.pwd_device_name));

		pwd.findViewById(R.id.pwd_save).performClick(); // empty: refused
		assertEquals(pwd.getString(R.string.pwd_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(pwd.isFinishing());

		((TextView) pwd.findViewById(R.id.pwd_edit)).setText("new pass1");
		pwd.findViewById(R.id.pwd_save).performClick();
		Until.holds("password sent", 5000, pwd::isFinishing);
		assertEquals("new pass1", camera.stub().get("wifiPassword"));
		// Exactly one cmd=3004 request: the refused empty save sent nothing.
		assertEquals(1, camera.stub().requests().stream().filter(r -> r.contains("cmd=3004")).count());
		// This result code is handed back to the settings screen below as it is.
		assertEquals(10439581, shadowOf(pwd).getResultCode());

		// Delivers the password screen's result to the settings screen as Android would. With this
		// result the settings screen must finish, clear connectSSID and show the disconnect toast.
		shadowOf(a).receiveResult(started, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
		assertTrue(a.isFinishing());
		assertEquals("", Utils.connectSSID);
		assertEquals(a.getString(R.string.disconnect), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firmwareUpdateIsStartedAndResultShown() throws Exception {
		// The screen shows the version stored in preferences, so it is written before the activity
		// is built.
		Utils.setValueToPrefrence(RuntimeEnvironment.getApplication(), Utils.curDeviceVersionPrefence, "NT966X_V1.0");
		DeviceFWUpdate fw = Robolectric.buildActivity(DeviceFWUpdate.class).setup().get();
		assertEquals("NT966X_V1.0", text(fw, R.id.fw_version_text));
		fw.findViewById(R.id.fw_update_button).performClick();
		Until.holds("started", 5000, () -> text(fw, R.id.fw_result_text).equals(fw.getString(R.string.fw_update_started)));
		// A started update goes out as cmd 3013.
		assertTrue(camera.stub().requests().contains("/?custom=1&cmd=3013"));

		// After stop() the stub no longer answers, so the second click has to end with the failed
		// text.
		camera.stub().stop(); // no answer: failure shown
		fw.findViewById(R.id.fw_update_button).performClick();
		Until.holds("failed", 10000, () -> text(fw, R.id.fw_result_text).equals(fw.getString(R.string.fw_update_failed)));
	}
}
