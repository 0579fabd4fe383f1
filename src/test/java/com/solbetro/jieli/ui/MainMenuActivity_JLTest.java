/*
 * Runs MainMenuActivity_JL under Robolectric and checks what it shows in three cases: a CameraStub
 * speaking nvt, one speaking mstar, or no camera at all. Each test points the nvt.host or
 * mstar.host system property at the stub's loopback port before start() builds the activity. The
 * tests then check the status text, the global device type and model in Utils, the saved
 * preferences and which screen each row opens. setUp and tearDown reset the static fields of Utils
 * and Commend. tearDown also restores both properties and clears MainMenuActivity_JL.mSelf, so
 * each test starts from the same global state whatever ran before it in the JVM.
 */
package com.solbetro.jieli.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.activity.DeviceSettingActivity;
import com.solbetro.roprocam.activity.MoreActivity;
import com.solbetro.roprocam.activity.PlayerActivity;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.vo.SettingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import stub.CameraStub;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the camera found, and its rows. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivity_JLTest {
	/**
	 * A fresh folder for each test, handed to CameraStub as the root of its card; JUnit deletes it
	 * after the test.
	 */
	@Rule
	public TemporaryFolder card = new TemporaryFolder();

	/**
	 * Read when the test object is made, before any test changes them; tearDown writes both back
	 * so a port set by one test does not carry into the next.
	 */
	private final String nvtHost = System.getProperty("nvt.host");
	private final String mstarHost = System.getProperty("mstar.host");
	/**
	 * Stays null in the no-camera test, so tearDown stops a stub only when one was made.
	 */
	private CameraStub camera;

	@Before
	public void setUp() {
		// Cleared before each test so the values a test asserts cannot be left over from an
		// earlier run in the same JVM.
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
		Commend.settingItemMap = new HashMap<String, SettingItem>();
		Commend.mstarMenuMap = new HashMap<String, ArrayList<String>>();
	}

	@After
	public void tearDown() {
		if (camera != null) {
			camera.stop();
		}
		System.setProperty("nvt.host", nvtHost);
		System.setProperty("mstar.host", mstarHost);
		// start() asserts that the new activity has stored itself in mSelf, so a leftover
		// reference must not remain.
		MainMenuActivity_JL.mSelf = null;
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
		Commend.settingItemMap = new HashMap<String, SettingItem>();
		Commend.mstarMenuMap = new HashMap<String, ArrayList<String>>();
	}

	/** Starts the launcher and waits until its search for the camera has shown a result. */
	private ActivityController<MainMenuActivity_JL> start() throws Exception {
		// setup() takes the activity through create, start and resume, which begins the search;
		// its result comes later, hence the wait below.
		ActivityController<MainMenuActivity_JL> c = Robolectric.buildActivity(MainMenuActivity_JL.class).setup();
		final TextView status = c.get().findViewById(R.id.main_status_text);
		final String searching = c.get().getString(R.string.main_menu_searching);
		// The search counts as done once the status text has left the searching string, whether
		// for a found message or the no-camera one; the limit passed is 10000.
		Until.holds("camera search done", 10000, () -> !searching.equals(status.getText().toString()));
		assertEquals(c.get(), MainMenuActivity_JL.mSelf);
		return c;
	}

	private String status(Activity a) {
		return ((TextView) a.findViewById(R.id.main_status_text)).getText().toString();
	}

	private String pref(String key) {
		return Utils.getValueFromPrefrence(RuntimeEnvironment.getApplication(), key);
	}

	/** Clicks a row; the class name of the activity it started, or null. */
	private String clickOpens(Activity a, int row) {
		a.findViewById(row).performClick();
		// getNextStartedActivity takes the oldest unread started intent off Robolectric's list, so
		// successive calls never see the same intent twice.
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void findsNvtCameraAndRowsOpenScreens() throws Exception {
		camera = new CameraStub("nvt", card.getRoot());
		// start(0) lets the stub pick a free port and returns it.
		System.setProperty("nvt.host", "127.0.0.1:" + camera.start(0));
		MainMenuActivity_JL menu = start().get();

		// The found message is formatted with the protocol name and the firmware version the stub
		// reports.
		assertEquals(menu.getString(R.string.main_menu_camera_found, "nvt", "NT966X_V1.0"), status(menu));
		assertEquals(Utils.LuDeviceType_nvt, Utils.g_deviceType);
		assertEquals(Utils.LuDeviceModel_normal, Utils.g_deviceModel);
		assertEquals("NT966X_V1.0", pref(Utils.curDeviceVersionPrefence));
		// The last device type is stored as text: 1 after an nvt camera here, 3 after an mstar one
		// below.
		assertEquals("1", pref(Utils.lastDeviceTypePrefence));
		// The nvt settings read fills Commend.settingItemMap, and the photo-size item must come
		// back with at least one option.
		SettingItem photo = Commend.settingItemMap.get(HttpUtils.g_photo_size);
		assertTrue(photo != null && !photo.getOptions().isEmpty());

		assertEquals(PlayerActivity.class.getName(), clickOpens(menu, R.id.main_live_view_row));
		assertEquals(DeviceSettingActivity.class.getName(), clickOpens(menu, R.id.main_setting_row));
		assertEquals(MoreActivity.class.getName(), clickOpens(menu, R.id.main_more_row));
	}

	/** mstar camera; the model comes from the firmware version's part before "_". */
	@Test
	public void findsMstarCameraWithModelFromVersion() throws Exception {
		camera = new CameraStub("mstar", card.getRoot());
		System.setProperty("mstar.host", "127.0.0.1:" + camera.start(0));
		// Each pair holds a firmware version and the expected Utils.g_deviceModel: X54R gives 2,
		// X54E 7, X54P 8, and X54 alone gives 0.
		String[][] cases = {{"X54R_1.0.3", "2"}, {"X54E_1.1", "7"}, {"X54P_2.0", "8"}, {"X54_3.0", "0"}};
		for (String[] c : cases) {
			camera.setVersion(c[0]);
			ActivityController<MainMenuActivity_JL> menu = start();
			assertEquals(menu.get().getString(R.string.main_menu_camera_found, "mstar", c[0]), status(menu.get()));
			assertEquals(Utils.LuDeviceType_mstar, Utils.g_deviceType);
			// The version string is the assertion message, so a failure names its case.
			assertEquals(c[0], Integer.parseInt(c[1]), Utils.g_deviceModel);
			assertEquals(c[0], pref(Utils.curDeviceVersionPrefence));
			assertEquals("3", pref(Utils.lastDeviceTypePrefence));
			// The activity is destroyed before the next round builds a fresh one against the same
			// stub.
			menu.pause().stop().destroy();
		}
		// Checked once, after the loop: the mstar menu left in Commend.mstarMenuMap must list
		// these three video sizes under Videores, in this order.
		assertEquals(Arrays.asList("1080P30MAX", "1080P30ECO", "720P30"), Commend.mstarMenuMap.get("Videores"));
	}

	@Test
	public void noCameraShownAndSettingsStayClosed() throws Exception {
		// No stub is started, so the search must end on the no-camera text.
		MainMenuActivity_JL menu = start().get();
		assertEquals(menu.getString(R.string.main_menu_no_camera), status(menu));
		assertEquals(Utils.LuDeviceType_none, Utils.g_deviceType);
		// With no camera, the settings row starts nothing and shows a toast with the no-camera
		// text instead.
		assertNull(clickOpens(menu, R.id.main_setting_row));
		assertEquals(menu.getString(R.string.main_menu_no_camera), ShadowToast.getTextOfLatestToast());
	}
}
