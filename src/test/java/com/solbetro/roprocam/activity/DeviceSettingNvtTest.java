/*
 * Drives the settings screen with Robolectric against the "nvt" camera that CameraRule provides.
 * Each test checks both what the screen reads from the camera and what it sends back. setUp loads
 * Commend.settingItemMap from the local setting file, so it is in place before any activity is
 * built. open() builds the screen and waits until the car number and the card capacity are both
 * filled in. Assertions then read the request log and the stored values through camera.stub().
 */
package com.solbetro.roprocam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.CameraRule;
import testutil.Until;
import x1.Studio.Xml.ParseXml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (nvt) against the stand-in nvt camera. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingNvtTest {
	@Rule
	public CameraRule camera = new CameraRule("nvt");

	@Before
	public void setUp() throws Exception {
		Commend.settingItemMap = new ParseXml().readSettingStrFromXml(FileUtil.readLocalSettingFile());
	}

	private DeviceSettingActivity open() throws InterruptedException {
		DeviceSettingActivity a = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
		// Waiting on both fields, not just one, keeps the card assertions from running before the
		// capacity answer has arrived.
		Until.holds("status and capacity shown", 10000,
				() -> text(a, R.id.carnumber_text).length() > 0 && text(a, R.id.tf_card_free_text).length() > 0);
		return a;
	}

	private static String text(DeviceSettingActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Casts to CompoundButton, so the helper works for any switch row.
	 */
	private static boolean checked(DeviceSettingActivity a, int id) {
		return ((android.widget.CompoundButton) a.findViewById(id)).isChecked();
	}

	private void confirm() {
		// The negative button is the confirming one on these dialogs; the reset and format tests
		// rely on it to go ahead.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	@Test
	public void statusFromCameraIsShownAndNotSentBack() throws Exception {
		DeviceSettingActivity a = open();
		Until.holds("version", 5000, () -> text(a, R.id.versionid_des_text).equals("NT966X_V1.0"));
		// stand-in defaults: 1002=0, 2002=0, 2003=2, 2011=2, 2008=1, 2006=0
		assertEquals("12M", text(a, R.id.paizhao_fenbianlv_text));
		assertEquals("1080P", text(a, R.id.luxiang_fenbianlv_text));
		assertEquals("3 " + a.getString(R.string.min), text(a, R.id.xunhuanluying_text));
		assertEquals(a.getString(R.string.setting_describ_med), text(a, R.id.Gsensor_text));
		assertTrue(checked(a, R.id.shuiying_CheckSwith));
		assertFalse(checked(a, R.id.yidongzence_CheckSwith));
		assertEquals("A000AA", text(a, R.id.carnumber_text));
		// empty 8 GiB card: 8192 MB, 6871 s of video, 2863 photos
		assertEquals("8192M", text(a, R.id.tf_card_free_text));
		// 6871 s is 1 h 54 min 31 s (3600 + 3240 + 31), shown as hh:mm:ss.
		assertEquals("01:54:31", text(a, R.id.left_recordtime_text));
		assertEquals("2863 photos", text(a, R.id.left_capturenums_text));
		// switches set from the status (initChecked) send nothing back
		for (String r : camera.stub().requests()) {
			// A par= request here would mean initChecked wrote a value back; the offending request
			// is used as the failure message.
			assertFalse(r, r.contains("par="));
		}
	}

	@Test
	public void switchesReachCameraAndResetReloadsStatus() throws Exception {
		DeviceSettingActivity a = open();
		a.findViewById(R.id.shuiying_CheckSwith).performClick();
		// This waits for the last of three requests. The regex then checks their order: 9410
		// par=0, then 2008 par=0, then 9410 par=1. The requests are joined with spaces so that .*
		// can span them.
		Until.holds("screen back on", 5000, () -> camera.stub().requests().contains("/?custom=1&cmd=9410&par=1"));
		String sent = String.join(" ", camera.stub().requests());
		assertTrue(sent, sent.matches(".*cmd=9410&par=0 .*cmd=2008&par=0 .*cmd=9410&par=1.*"));
		// The stub's stored value shows that the click changed the camera state, not only that a
		// request went out.
		assertEquals("0", camera.stub().get("2008"));

		// the switch shows 2007 as read: unchecking it sets 0 on the camera, checking it sets 1 again
		a.findViewById(R.id.yinping_CheckSwith).performClick();
		// Each click toggles the switch, so two clicks take 2007 from 1 to 0 and back to 1.
		Until.holds("mic off", 5000, () -> "0".equals(camera.stub().get("2007")));
		a.findViewById(R.id.yinping_CheckSwith).performClick();
		Until.holds("mic on", 5000, () -> "1".equals(camera.stub().get("2007")));

		// Reset asks for confirmation first. After confirm(), cmd 3011 must be requested and the
		// status re-read, so shuiying_CheckSwith is checked again and 2008 is back to 1.
		a.findViewById(R.id.resumeSetting_layout).performClick();
		confirm();
		Until.holds("status reloaded after reset", 5000,
				() -> camera.stub().requests().contains("/?custom=1&cmd=3011") && checked(a, R.id.shuiying_CheckSwith));
		assertEquals("1", camera.stub().get("2008"));
		assertEquals(a.getString(R.string.tip_setting_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formatEmptiesCardAndShowsSuccess() throws Exception {
		// A 1 MiB file on the empty 8192M card should show 8191M (8192 - 1), so the format can be
		// seen to free it.
		Files.write(new File(camera.card(), "a.MOV").toPath(), new byte[1024 * 1024]);
		DeviceSettingActivity a = open();
		assertEquals("8191M", text(a, R.id.tf_card_free_text));
		a.findViewById(R.id.geshihua_layout).performClick();
		confirm();
		Until.holds("card refreshed", 5000, () -> text(a, R.id.tf_card_free_text).equals("8192M"));
		// The format itself goes out as cmd 3010 with par=1.
		assertTrue(camera.stub().requests().contains("/?custom=1&cmd=3010&par=1"));
		assertFalse(new File(camera.card(), "a.MOV").exists());
		assertEquals(a.getString(R.string.tip_setting_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void parkingGuardPickerSendsItemId() throws Exception {
		// This must be set before open(), because the screen is built inside it.
		Utils.g_deviceModel = 5; // parking guard is shown for models 3, 4, 5; rear mirror and frequency for 5
		DeviceSettingActivity a = open();
		View row = a.findViewById(R.id.parking_guard_layout);
		assertEquals(View.VISIBLE, row.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.rear_mirror_layout).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.frequency_layout).getVisibility());
		assertEquals(a.getString(R.string.setting_describ_off), text(a, R.id.parking_guard_text));
		row.performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		// The row id travels as the "resid" extra, and the picker is then built from that same
		// intent.
		assertEquals(R.id.parking_guard_layout, started.getIntExtra("resid", 0));

		LuDeviceSettiongOptionActivity picker = Robolectric.buildActivity(LuDeviceSettiongOptionActivity.class, started)
				.setup().get();
		// Item 0 is the selected one, which matches the off text shown on the row.
		assertTrue(Commend.parkingGuardArr.get(0).isSelect());
		ListView list = picker.findViewById(R.id.graphiclistview);
		// Clicks position 2 with id 2; both the camera's 8115 value and the "value" result extra
		// should become 2.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Until.holds("picker done", 5000, picker::isFinishing);
		assertEquals("2", camera.stub().get("8115"));
		assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("value", -1));
	}
}
