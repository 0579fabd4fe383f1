/*
 * Takes an mstar model 2 camera from CameraRule through DeviceSettingActivity into
 * DeviceEDOGSettingActivity and its units picker. It checks the values shown, the value written to
 * the camera, and that both screens close when a disconnect heartbeat arrives. setUp swaps in the
 * menu read from the camera as Commend.mstarMenuMap, and tearDown puts the earlier map back, so
 * the test's removals stay inside the test. Screens are driven by hand: each started intent is
 * taken from the previous screen's shadow to build the next activity, and the picker's result is
 * passed back with receiveResult.
 */
package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;

import testutil.CameraRule;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The EDOG screen of an mstar model 2 camera, opened from the settings screen, and its picker. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEDOGSettingActivityTest {
	@Rule
	public CameraRule camera = new CameraRule("mstar", 2);

	/**
	 * The global map in place before the test, restored in tearDown.
	 */
	private HashMap<String, ArrayList<String>> oldMenu;

	@Before
	public void setUp() throws Exception {
		oldMenu = Commend.mstarMenuMap;
		// JUnit applies the rule before @Before methods run, so the camera is already answering
		// when the menu is read here.
		Commend.mstarMenuMap = LuMstarDataCenter.readSupportCommandMenu();
	}

	@After
	public void tearDown() {
		Commend.mstarMenuMap = oldMenu;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsCameraValuesAndPickerRoundTripSetsUnits() throws Exception {
		// a camera whose menu has no volume or police patrol options
		Commend.mstarMenuMap.remove("VolumeLevel");
		// With both entries gone from the menu and both option lists emptied, the police-patrol
		// row must end up hidden.
		Commend.mstarMenuMap.remove("PolicePatrol");
		Commend.edogVolumeArr.clear();
		Commend.edogPolicePatrolArr.clear();
		ActivityController<DeviceSettingActivity> settingsScreen;
		// The screen is built and its row is tapped before the lock is released, so the first tap
		// happens before any camera value has arrived.
		synchronized (camera.stub()) { // the stand-in camera answers nothing while the test holds its lock
			settingsScreen = Robolectric.buildActivity(DeviceSettingActivity.class).setup();
			// tapped before the camera's values are read, the row opens the EDOG screen all the same
			settingsScreen.get().findViewById(R.id.layout_edog_section).performClick();
		}
		DeviceSettingActivity settings = settingsScreen.get();
		// This first intent is only checked; the EDOG screen is built from the second one, taken
		// after the values are shown.
		assertEquals(DeviceEDOGSettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		Until.holds("camera values shown", 10000, () -> "X54R_1.0.3".equals(text(settings, R.id.versionid_des_text)));
		settings.findViewById(R.id.layout_edog_section).performClick();
		Intent open = shadowOf(settings).getNextStartedActivity();
		assertEquals(DeviceEDOGSettingActivity.class.getName(), open.getComponent().getClassName());

		settingsScreen.pause();
		ActivityController<DeviceEDOGSettingActivity> edogScreen = Robolectric.buildActivity(DeviceEDOGSettingActivity.class, open).setup();
		DeviceEDOGSettingActivity edog = edogScreen.get();
		assertEquals("km/h", text(edog, R.id.tv_units));
		assertEquals("Off", text(edog, R.id.tv_fake_camera));
		assertEquals("Auto", text(edog, R.id.tv_distance_alert));
		assertEquals("20240101", text(edog, R.id.tv_db_version));
		assertEquals(View.GONE, edog.findViewById(R.id.rl_police_patrol).getVisibility());

		edog.findViewById(R.id.rl_units).performClick();
		ShadowActivity.IntentForResult forResult = shadowOf(edog).getNextStartedActivityForResult();
		// The units row asks for a result with request code 119110; the same record later carries
		// the picker's answer back.
		assertEquals(119110, forResult.requestCode);
		edogScreen.pause();
		LuDeviceSettiongOptionActivity picker =
				Robolectric.buildActivity(LuDeviceSettiongOptionActivity.class, forResult.intent).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.graphiclistview);
		// Position 1 of the units list is the MPH choice the camera must then hold.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Until.holds("picker closed", 5000, picker::isFinishing);
		assertEquals("MPH", camera.stub().get("Camera.Menu.Units"));

		// Robolectric does not hand a finished activity's result to its caller by itself, so it is
		// passed here; the row then shows the lower-case mph.
		shadowOf(edog).receiveResult(forResult.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		assertEquals("mph", text(edog, R.id.tv_units));

		// the camera goes while the screens are beneath another one: both close with result 22
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SocketService.SOCKER_RCV)
				.putExtra("action", "HeartBeat").putExtra("content", "disconnect"));
		// Running the main looper's queue delivers the broadcast before the checks below.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(edog.isFinishing());
		assertTrue(settings.isFinishing());
		assertEquals(22, shadowOf(edog).getResultCode());
		assertEquals(22, shadowOf(settings).getResultCode());
	}
}
