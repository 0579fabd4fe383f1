/*
 * Runs DeviceSettingActivity against a jieli camera from CameraRule, reached through the singleton
 * LuJieLiDataCenter. It checks the rows built from the camera's answers, the switches, format,
 * factory reset, the back button and the loop-length picker. Camera answers reach the screen as
 * g_jieliParamBroadcast intents carrying a topic plus one key holding the value. deviceValue
 * listens for such a broadcast to read a value back, and send posts one directly so a row can be
 * checked against any answer. setUp connects and sets a known camera state before each test, and
 * tearDown closes the device client, so every test makes its own connection.
 */
package com.solbetro.roprocam.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.view.CheckSwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.CameraRule;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen on a jieli camera: the stand-in SDK device behind LuJieLiDataCenter. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingJieliTest {
	@Rule
	public CameraRule camera = new CameraRule("jieli");

	/**
	 * Kept in a field so a test can pause and resume the screen around a picker.
	 */
	private ActivityController<DeviceSettingActivity> controller;

	@Before
	public void setUp() throws Exception {
		// startCtrl runs before connect(), which must return true or the test stops here.
		camera.startCtrl();
		LuJieLiDataCenter jieli = LuJieLiDataCenter.shareInstance();
		assertTrue(jieli.connect());
		// A known camera whatever ran before: not recording, default settings, empty card.
		jieli.getDeviceClient().tryToRecordVideo(false, null);
		jieli.resetDefault();
		jieli.setParamForTopic("FORMAT", null, null);
	}

	@After
	public void tearDown() {
		// Closes the connection made in setUp, so the next setUp starts a new one.
		LuJieLiDataCenter.shareInstance().getDeviceClient().close();
	}

	/** Starts the screen and waits for the last answer of its status read (the car number). */
	private DeviceSettingActivity start() throws InterruptedException {
		controller = Robolectric.buildActivity(DeviceSettingActivity.class).setup();
		DeviceSettingActivity a = controller.get();
		Until.holds("settings read", 5000, () -> "AB123CD".equals(text(a, R.id.carnumber_text)));
		return a;
	}

	private static String text(DeviceSettingActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Asks the camera for one param through LuJieLiDataCenter and returns its answer. */
	private static String deviceValue(String topic, String key) {
		// A one-slot array lets the anonymous receiver hand its value out; it stays null if no
		// matching broadcast arrives while the looper is idled.
		final String[] value = new String[1];
		BroadcastReceiver r = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				// Other topics sent on the same action are ignored.
				if (topic.equals(i.getStringExtra("topic"))) {
					value[0] = i.getStringExtra(key);
				}
			}
		};
		Context app = RuntimeEnvironment.getApplication();
		// Registered only around this one request; RECEIVER_NOT_EXPORTED limits it to broadcasts
		// from the app itself.
		app.registerReceiver(r, new IntentFilter("g_jieliParamBroadcast"), Context.RECEIVER_NOT_EXPORTED);
		LuJieLiDataCenter.shareInstance().getParamForTopic(topic);
		// Idling runs any queued delivery before the receiver is removed; if the answer has not
		// been broadcast by then, null comes back, which is why some callers retry inside
		// Until.holds.
		shadowOf(Looper.getMainLooper()).idle();
		app.unregisterReceiver(r);
		return value[0];
	}

	/** The camera's answer as LuJieLiDataCenter broadcasts it. */
	private static void send(String topic, String key, String value) {
		Context app = RuntimeEnvironment.getApplication();
		// setPackage keeps the broadcast inside the app, and idling delivers it before the caller
		// reads the rows.
		app.sendBroadcast(new Intent("g_jieliParamBroadcast").setPackage(app.getPackageName())
				.putExtra("topic", topic).putExtra(key, value));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void confirm() {
		// In this screen's dialogs, the negative button is the one that confirms.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	@Test
	public void showsEveryRowFromTheCamerasAnswers() throws Exception {
		DeviceSettingActivity a = start();
		assertEquals("1080p", text(a, R.id.luxiang_fenbianlv_text));
		assertEquals("3M", text(a, R.id.paizhao_fenbianlv_text));
		assertEquals(a.getString(R.string.setting_describ_3min), text(a, R.id.xunhuanluying_text));
		assertEquals(a.getString(R.string.setting_describ_med), text(a, R.id.Gsensor_text));
		assertTrue(((CheckSwitchButton) a.findViewById(R.id.yinping_CheckSwith)).isChecked());
		assertTrue(((CheckSwitchButton) a.findViewById(R.id.shuiying_CheckSwith)).isChecked());
		assertFalse(((CheckSwitchButton) a.findViewById(R.id.stopCar_CheckSwith)).isChecked());
		// The stand-in camera's empty 8192 MB card: 100 MB a minute of video, 3 MB a photo.
		assertEquals("8192M", text(a, R.id.tf_card_free_text));
		// 8192 MB at 100 MB a minute is 81.92 minutes, shown as 01:21:55; 8192 MB at 3 MB a photo
		// is 2730.67, shown as 2730.
		assertEquals("01:21:55", text(a, R.id.left_recordtime_text));
		assertEquals("2730" + a.getString(R.string.dev_setting_sd_photo_unit), text(a, R.id.left_capturenums_text));
		assertEquals("DV01_V1.0.0", text(a, R.id.versionid_des_text));
	}

	@Test
	public void switchesReachTheCameraAndComeBack() throws Exception {
		DeviceSettingActivity a = start();
		CheckSwitchButton mic = a.findViewById(R.id.yinping_CheckSwith);
		CheckSwitchButton stamp = a.findViewById(R.id.shuiying_CheckSwith);
		CheckSwitchButton parking = a.findViewById(R.id.stopCar_CheckSwith);
		mic.performClick();
		mic.performClick(); // two quick taps: off, then on again
		stamp.performClick();
		parking.performClick();
		// The camera's answers set the switches without being sent back: the main looper idles.
		Looper main = Looper.getMainLooper();
		// Runs queued tasks one at a time, at most 100; if each answer were sent back to the
		// camera, the queue would keep refilling and never go idle.
		for (int i = 0; i < 100 && !shadowOf(main).isIdle(); i++) {
			shadowOf(main).runOneTask();
		}
		assertTrue("answers not sent back", shadowOf(main).isIdle());
		// What the camera must report after the taps: mic 1 after off then on, date stamp 0,
		// parking 1.
		Until.holds("switches on the camera", 5000, () -> "1".equals(deviceValue("VIDEO_MIC", "mic"))
				&& "0".equals(deviceValue("VIDEO_DATE", "dat")) && "1".equals(deviceValue("VIDEO_PAR_CAR", "par")));
		// The camera's answers set the switches as the user left them.
		assertTrue(mic.isChecked());
		assertFalse(stamp.isChecked());
		assertTrue(parking.isChecked());
	}

	@Test
	public void formatAndReset() throws Exception {
		DeviceSettingActivity a = start();
		File video = new File(camera.card(), "DCIM/1/VID_0001.MOV");
		video.getParentFile().mkdirs();
		// A 2 MB file lowers free space from 8192M to 8190M, which must show before formatting.
		Files.write(video.toPath(), new byte[2 * 1024 * 1024]);
		TextView free = a.findViewById(R.id.tf_card_free_text);
		// The screen read the card before this file existed, so TF_CAP is asked for again.
		LuJieLiDataCenter.shareInstance().getParamForTopic("TF_CAP");
		Until.holds("card read", 3000, () -> "8190M".equals(free.getText().toString()));
		a.findViewById(R.id.geshihua_layout).performClick();
		confirm();
		// Format counts as done only when both the success toast and the full 8192M are shown.
		Until.holds("format answered", 3000, () -> a.getString(R.string.tip_setting_success)
				.equals(ShadowToast.getTextOfLatestToast()) && "8192M".equals(free.getText().toString()));
		assertFalse("card emptied", video.exists());

		a.findViewById(R.id.stopCar_CheckSwith).performClick();
		// Parking is switched on so the reset has something to undo; after the reset the camera
		// reports 0.
		assertEquals("1", deviceValue("VIDEO_PAR_CAR", "par"));
		a.findViewById(R.id.resumeSetting_layout).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		confirm();
		// The reset answer opens a new dialog, told apart from ask by identity.
		Until.holds("reset succeeded dialog", 3000, () -> ShadowAlertDialog.getLatestAlertDialog() != ask);
		assertEquals(a.getString(R.string.global_hisi_resetdefault_succeed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("0", deviceValue("VIDEO_PAR_CAR", "par"));
		// Confirming the success dialog closes the settings screen.
		confirm();
		Until.holds("screen closed", 3000, a::isFinishing);
	}

	@Test
	public void backAsksTheCameraToRecordAgain() throws Exception {
		DeviceSettingActivity a = start();
		a.findViewById(R.id.title_bar_left).performClick();
		Until.holds("screen closed", 3000, a::isFinishing);
		// setUp stopped recording, so recording here shows that leaving the screen started it
		// again.
		assertTrue(LuJieLiDataCenter.shareInstance().getDeviceClient().isRecording());
	}

	@Test
	public void carNumberAndMinutesRules() throws Exception {
		DeviceSettingActivity a = start();
		// With a leading 1, the text after "car num:" has its spaces shown as * and is cut to nine
		// characters, so AB 123 4567 becomes AB*123*4567 and then AB*123*45; with a leading 0 it
		// is shown as sent.
		send("VIDEO_CAR_NUM", "num", "1 car num:AB 123 4567");
		assertEquals("AB*123*45", text(a, R.id.carnumber_text));
		send("VIDEO_CAR_NUM", "num", "0 car num:AB 123 CD");
		assertEquals("AB 123 CD", text(a, R.id.carnumber_text));

		// Loop and auto-shutdown share one mapping: 1 to 1 min, 5 to 5 min, 2 to off, and 3 to 3
		// min.
		String[][] minutes = {{"1", a.getString(R.string.setting_describ_1min)},
				{"5", a.getString(R.string.setting_describ_5min)}, {"2", a.getString(R.string.setting_describ_off)},
				{"3", a.getString(R.string.setting_describ_3min)}};
		for (String[] m : minutes) {
			send("VIDEO_LOOP", "cyc", m[0]);
			send("AUTO_SHUTDOWN", "aff", m[0]);
			assertEquals("loop " + m[0], m[1], text(a, R.id.xunhuanluying_text));
			assertEquals("auto shutdown " + m[0], m[1], text(a, R.id.autopoweroff_text));
		}
	}

	@Test
	public void loopPickerSendsMinutesAndTheRowFollows() throws Exception {
		DeviceSettingActivity a = start();
		a.findViewById(R.id.xunhuanluying_layout).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(DeviceRecordCycle.class.getName(), pick.getComponent().getClassName());
		controller.pause();
		DeviceRecordCycle picker = Robolectric.buildActivity(DeviceRecordCycle.class, pick).setup().get();
		// Item 2 is marked, matching the 3 min loop the camera reports after the reset in setUp.
		assertTrue("current item marked", Commend.cycleRecord.get(2).isSelect());
		ListView list = picker.findViewById(R.id.graphiclistview);
		// Item 3 is the 5 min choice, which the camera must then report as 5.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		Until.holds("picker closed", 3000, picker::isFinishing);
		// The settings screen is resumed after the picker closes, and its loop row must then show
		// 5 min.
		controller.resume();
		Until.holds("loop row", 3000,
				() -> a.getString(R.string.setting_describ_5min).equals(text(a, R.id.xunhuanluying_text)));
		assertEquals("5", deviceValue("VIDEO_LOOP", "cyc"));
	}
}
