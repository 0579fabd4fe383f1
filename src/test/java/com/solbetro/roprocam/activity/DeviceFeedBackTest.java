/*
 * Drives DeviceFeedBack's form against FeedbackServerStub. Empty content sends nothing. A filled
 * form reaches the server and closes the screen with the success toast. When the test starts no
 * server, the failure toast shows and the screen stays open. The server address comes from the
 * feedback.server property, which is set before open() builds the screen; tearDown stops the stub
 * and restores the property's earlier value.
 */
package com.solbetro.roprocam.activity;

import android.widget.EditText;

import com.garretro.neoline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.FeedbackServerStub;
import testutil.Until;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback reaches the feedback server; empty content sends nothing; a failing server is told. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFeedBackTest {
	/**
	 * Only the first test starts it, but tearDown stops it after both tests.
	 */
	private final FeedbackServerStub server = new FeedbackServerStub();
	private final String closed = System.getProperty("feedback.server");

	@After
	public void tearDown() {
		server.stop();
		System.setProperty("feedback.server", closed);
	}

	/** The address is read when the screen is made, so the property is set first. */
	private DeviceFeedBack open() {
		return Robolectric.buildActivity(DeviceFeedBack.class).setup().get();
	}

	private void type(DeviceFeedBack screen, String content, String mobile) {
		((EditText) screen.findViewById(R.id.feed_text_content)).setText(content);
		((EditText) screen.findViewById(R.id.feed_text_mobile)).setText(mobile);
	}

	@Test
	public void sendsContentAndMobileButNothingWhenEmpty() throws Exception {
		// The port picked by start(0) goes into the base URL, path included.
		System.setProperty("feedback.server", "http://127.0.0.1:" + server.start(0) + "/DgsServer/");
		final DeviceFeedBack screen = open();

		type(screen, "", "+7 900 000");
		screen.findViewById(R.id.subtn).performClick();
		// Empty content is refused before any request: the dialog is not showing and no toast has
		// appeared, even though a mobile number was typed.
		assertFalse(screen.dialog.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());

		// Cyrillic text, an ampersand and a percent sign check that the content arrives exactly as
		// typed.
		String content = "Экран гаснет & 100% ok?";
		type(screen, content, "+7 900 000");
		screen.findViewById(R.id.subtn).performClick();
		final String succeed = screen.getString(R.string.feedback_succeed);
		Until.holds("success toast", 5000, () -> succeed.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.isFinishing());
		assertFalse(screen.dialog.isShowing());
		// The server keeps one content and mobile pair per submission, and exactly one must have
		// arrived, in that order.
		List<String[]> stored = server.feedback();
		assertEquals(1, stored.size());
		assertArrayEquals(new String[] {content, "+7 900 000"}, stored.get(0));
	}

	@Test
	public void failingServerShowsFailureToast() throws Exception {
		final DeviceFeedBack screen = open();
		type(screen, "Sound is too quiet", "");
		screen.findViewById(R.id.subtn).performClick();
		final String failed = screen.getString(R.string.feedback_failed);
		Until.holds("failure toast", 5000, () -> failed.equals(ShadowToast.getTextOfLatestToast()));
		// On failure the screen stays open, so the typed text is not lost.
		assertFalse(screen.isFinishing());
		assertFalse(screen.dialog.isShowing());
	}
}
