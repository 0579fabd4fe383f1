/*
 * Runs DeviceSettingActivity against an mstar X54R camera from CameraRule. It checks the values
 * shown, the microphone switch with the camera up and down, format, factory reset, the back button
 * and three option pickers. setUp writes a 3 MB video to the card and loads the camera's menu into
 * Commend.mstarMenuMap, keeping the earlier map for tearDown to restore; tearDown also sets
 * SocketService.needIgnoreHeart back to false. Each test opens the screen, waits for the firmware
 * version row, then checks results through the stub's stored properties, its request log, toasts
 * and dialogs.
 */
package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.service.SocketService;
import com.solbetro.roprocam.util.Commend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import testutil.CameraRule;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen on an mstar camera (X54R, model 2), and its option picker. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingMstarTest {
	@Rule
	public CameraRule camera = new CameraRule("mstar", 2);

	/**
	 * The file whose absence shows that the format reached the card.
	 */
	private File video;
	private HashMap<String, ArrayList<String>> oldMenu;
	private DeviceSettingActivity activity;

	@Before
	public void setUp() throws Exception {
		video = new File(camera.card(), "Normal/F/FILE001.MP4");
		video.getParentFile().mkdirs();
		// 3 MB on the 8192M card leaves the 8189M free that the first test expects.
		Files.write(video.toPath(), new byte[3 * 1024 * 1024]);
		oldMenu = Commend.mstarMenuMap;
		// The menu is loaded before any screen is built, and the earlier map is kept so tearDown
		// can put it back.
		Commend.mstarMenuMap = LuMstarDataCenter.readSupportCommandMenu();
	}

	@After
	public void tearDown() {
		Commend.mstarMenuMap = oldMenu;
		SocketService.needIgnoreHeart = false;
	}

	/** Opens the screen and waits for the camera's values. */
	private void open() throws InterruptedException {
		activity = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
		// The version row is the sign that the camera's values have been applied; the limit passed
		// is 10000.
		Until.holds("camera values shown", 10000, () -> "X54R_1.0.3".equals(text(R.id.versionid_des_text)));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks item position of a picker screen and waits until it closes. */
	private static void pick(Activity picker, int position) throws InterruptedException {
		ListView list = (ListView) picker.findViewById(R.id.graphiclistview);
		// performItemClick needs a view for the row, so the adapter makes a fresh one at that
		// position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Until.holds("picker closed", 5000, picker::isFinishing);
	}

	private static void confirm(String toast) throws InterruptedException {
		// Matches the latest toast only, so each call waits for the text of the action just taken.
		Until.holds("toast " + toast, 5000, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void showsCameraValuesAndMicrophoneSwitchReachesCamera() throws Exception {
		open();
		assertEquals("FULL HD MAX", text(R.id.luxiang_fenbianlv_text));
		assertEquals("2MP", text(R.id.paizhao_fenbianlv_text));
		assertEquals("3 min", text(R.id.xunhuanluying_text));
		assertEquals("Medium", text(R.id.Gsensor_text));
		assertEquals("Medium", text(R.id.sound_level_text));
		assertEquals("Off", text(R.id.timelapse_text));
		assertEquals("8192M", text(R.id.tf_card_total_text));
		assertEquals("8189M", text(R.id.tf_card_free_text));
		assertEquals("01:54:29", text(R.id.left_recordtime_text));
		assertEquals("12H", text(R.id.parking_duration_text));
		assertFalse(((CompoundButton) activity.findViewById(R.id.parking_mode_CheckSwith)).isChecked());
		// Parking mode is off, so the duration row stays hidden although 12H is filled in.
		assertEquals(View.GONE, activity.findViewById(R.id.parking_duration_layout).getVisibility());
		assertTrue(((CompoundButton) activity.findViewById(R.id.shuiying_CheckSwith)).isChecked());
		CompoundButton mic = (CompoundButton) activity.findViewById(R.id.yinping_CheckSwith);
		assertTrue(mic.isChecked());

		mic.performClick();
		confirm("Setting saved");
		// The first tap turns recording sound off, stored on the camera as OFF.
		assertEquals("OFF", camera.stub().get("Camera.Menu.SoundRecord"));

		// With the camera stopped, the second tap tries to turn sound on and fails; the failure
		// toast shows, the switch flips back to off and the stored value stays OFF.
		camera.stub().stop();
		mic.performClick();
		confirm("Setting failed");
		assertFalse("switch reverted", mic.isChecked());
		assertEquals("OFF", camera.stub().get("Camera.Menu.SoundRecord"));
	}

	@Test
	public void formatAndResetReachCamera() throws Exception {
		open();
		activity.findViewById(R.id.geshihua_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		confirm("Setting saved");
		assertFalse("card formatted", video.exists());
		// After formatting, free space returns to the full 8192M.
		assertEquals("8192M", text(R.id.tf_card_free_text));

		activity.findViewById(R.id.resumeSetting_layout).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		String done = activity.getString(R.string.global_hisi_resetdefault_succeed);
		// The success dialog is a new one, told apart from ask by identity, and it must carry the
		// reset-succeeded text.
		Until.holds("reset dialog", 5000, () -> ShadowAlertDialog.getLatestAlertDialog() != ask
				&& done.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertTrue(camera.stub().requests().contains("/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=Camera"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Until.holds("screen closed", 5000, activity::isFinishing);
	}

	@Test
	public void backPutsCameraToNormalAndRecording() throws Exception {
		open();
		activity.findViewById(R.id.title_bar_left).performClick();
		Until.holds("screen closed", 5000, activity::isFinishing);
		List<String> requests = camera.stub().requests();
		// Order matters: the APPInterface normal request must come before the record request in
		// the log.
		int normal = requests.indexOf("/cgi-bin/Config.cgi?action=set&property=APPInterface&value=normal");
		assertTrue(normal >= 0);
		assertTrue(requests.indexOf("/cgi-bin/Config.cgi?action=set&property=Video&value=record") > normal);
	}

	/** Sound level and timelapse through LuDeviceSettiongOptionActivity; video size through DeviceRecordResolution. */
	@Test
	public void pickersSetTheCamera() throws Exception {
		open();
		activity.findViewById(R.id.sound_level_layout).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The picker learns which row opened it from the resid extra.
		assertEquals(R.id.sound_level_layout, intent.getIntExtra("resid", 0));
		// Position 2 of the sound-level list sets Volume to High; below, position 3 of the
		// timelapse list sets 2SEC.
		pick(Robolectric.buildActivity(LuDeviceSettiongOptionActivity.class, intent).setup().get(), 2);
		assertEquals("High", camera.stub().get("Camera.Menu.Volume"));

		activity.findViewById(R.id.timelapse_layout).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		pick(Robolectric.buildActivity(LuDeviceSettiongOptionActivity.class, intent).setup().get(), 3);
		assertEquals("2SEC", camera.stub().get("Camera.Menu.VideoTimeLapse"));

		activity.findViewById(R.id.luxiang_fenbianlv_layout).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DeviceRecordResolution.class.getName(), intent.getComponent().getClassName());
		Activity picker = Robolectric.buildActivity(DeviceRecordResolution.class, intent).setup().get();
		// Position 0 is marked, matching the FULL HD MAX the row showed; picking position 1 sends
		// 1080P30ECO.
		assertTrue("current size marked", Commend.recordResolutiondatalist.get(0).isSelect());
		pick(picker, 1);
		// The value is sent under Videores in the request and read back under
		// Camera.Menu.VideoRes, so both are checked.
		assertTrue(camera.stub().requests().contains("/cgi-bin/Config.cgi?action=set&property=Videores&value=1080P30ECO"));
		assertEquals("1080P30ECO", camera.stub().get("Camera.Menu.VideoRes"));
	}
}
