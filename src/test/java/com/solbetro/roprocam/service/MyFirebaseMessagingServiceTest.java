/*
 * Feeds one firmware push message to MyFirebaseMessagingService and checks its two outcomes. With
 * MainMenuActivity_JL.mSelf null, a notification is posted. With a main menu built, that menu's
 * new firmware marker is shown and nothing is posted. setUp clears mSelf before building the
 * service. tearDown clears it again and resets the static device type and model to none and
 * normal.
 */
package com.solbetro.roprocam.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.google.firebase.messaging.RemoteMessage;
import com.solbetro.jieli.ui.MainMenuActivity_JL;
import com.solbetro.roprocam.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message posts a notification, or flags new firmware on the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
	private MyFirebaseMessagingService service;
	private NotificationManager manager;

	@Before
	public void setUp() {
		MainMenuActivity_JL.mSelf = null;
		service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() {
		MainMenuActivity_JL.mSelf = null;
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
	}

	private RemoteMessage message() {
		// The data map carries fw, and the title and body are given separately. The first test
		// expects the body as the notification text but a different, fixed title.
		return new RemoteMessage("push-sender", Collections.singletonMap("fw", "X54R_1.0.4"), "Sender title",
				"New firmware 1.0.4 for your camera");
	}

	@Test
	public void withoutMainMenuPostsNotificationWithBodyAndFixedTitle() {
		service.onMessageReceived(message());
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		// The title comes from the app, not from the message.
		assertEquals("Neoline OnAir Message", shadowOf(posted.get(0)).getContentTitle());
		assertEquals("New firmware 1.0.4 for your camera", shadowOf(posted.get(0)).getContentText());
		// Tapping the notification must open the main menu.
		assertEquals(MainMenuActivity_JL.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
		// on a channel that exists, or Android 8 and up drop it
		assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId()));
	}

	@Test
	public void whileMainMenuExistsShowsNewFirmwareMarkerInstead() throws Exception {
		MainMenuActivity_JL menu = Robolectric.buildActivity(MainMenuActivity_JL.class).setup().get();
		final TextView status = menu.findViewById(R.id.main_status_text);
		final String searching = menu.getString(R.string.main_menu_searching);
		// Waits for the menu's camera search to finish, so its own status updates cannot race the
		// marker check.
		Until.holds("camera search done", 10000, () -> !searching.equals(status.getText().toString()));
		final View marker = menu.findViewById(R.id.main_new_firmware);
		assertEquals(View.GONE, marker.getVisibility());

		service.onMessageReceived(message());
		Until.holds("marker shown", 2000, () -> marker.getVisibility() == View.VISIBLE);
		// While the menu exists, the message must not post any notification.
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}
}
