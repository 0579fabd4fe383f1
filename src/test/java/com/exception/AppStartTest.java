/*
 * Robolectric tests of what the Application does at start: the file paths it sets, the crash
 * handler it installs and chains, and the push-token report it sends to a local PushServerStub.
 * The stub's address reaches the app through the push.server system property, which setUp sets and
 * tearDown restores. Token reports run on other threads, so the tests poll stored preferences and
 * the stub with Until.holds before asserting.
 */
package com.exception;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solbetro.roprocam.service.MyFirebaseInstanceIDService;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.PushServerStub;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application sets the paths, installs the crash handler and reports the push token. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private final PushServerStub push = new PushServerStub();
	/**
	 * The value before the test, put back in tearDown for later tests.
	 */
	private final String closedPush = System.getProperty("push.server");
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the stub pick a free port, which start returns for the URL.
		System.setProperty("push.server", "http://127.0.0.1:" + push.start(0) + "/DgsServer/");
	}

	@After
	public void tearDown() {
		push.stop();
		System.setProperty("push.server", closedPush);
	}

	@Test
	public void startSetsPathsAndCrashHandlerLogsThenPassesOn() throws Exception {
		// Every path must be a directory inside the app's external files dir, ending with a
		// separator.
		String base = app.getExternalFilesDir(null).getAbsolutePath();
		for (String path : new String[] {FileUtil.IMAGE_FILE_PATH, FileUtil.VIDEO_FILE_PATH, FileUtil.LOCAL_FILE_PATH,
				FileUtil.THUMB_FILE_PATH, FileUtil.GPS_FILE_PATH, FileUtil.TRADE_GPS_PATH, FileUtil.FW_UPDATE_PATH,
				FileUtil.APP_LOG_PATH}) {
			assertTrue(path, path.startsWith(base + File.separator) && path.endsWith(File.separator));
		}
		assertTrue(FileUtil.APP_LOG_PATH.endsWith("Logs" + File.separator));
		// The Application has already installed the crash handler before the test touches it.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertSame(app, MainApplication.getContextObject());

		// A handler in place before init gets the exception after the log is written.
		final List<Throwable> passed = new ArrayList<>();
		// Stands in for an earlier handler, which init must remember and pass exceptions on to.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				passed.add(e);
			}
		});
		CrashHandler.getInstance().init(app);
		try {
			RuntimeException boom = new RuntimeException("boom in test");
			// The named thread is never started; it only supplies the name the log must contain.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker-x"), boom);
			assertEquals(1, passed.size());
			assertSame(boom, passed.get(0));
			File[] logs = new File(FileUtil.APP_LOG_PATH).listFiles();
			// Exactly one file means this crash wrote one log and nothing else was written there.
			assertEquals(1, logs.length);
			String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
			assertTrue(text, logs[0].getName().startsWith("crash-") && text.contains("worker-x")
					&& text.contains("boom in test"));
		} finally {
			// Before the first start no handler was installed: put that state back.
			Thread.setDefaultUncaughtExceptionHandler(null);
			CrashHandler.getInstance().init(app);
		}
	}

	/**
	 * The Application's own token report (its Task callback runs on the first pass of the main
	 * looper) registers a new install; a later refresh with the stored id updates that record.
	 */
	@Test
	public void newInstallRegistersTokenThenStoredIdUpdates() throws Exception {
		// The report splits this value at the underscore: X54R_1.0.3 gives firmWareModel X54R and
		// firmWareVersion 1.0.3, as asserted below.
		Utils.setValueToPrefrence(app, Utils.curDeviceVersionPrefence, "X54R_1.0.3");
		// The report runs on another thread, so the test polls for up to 5 seconds until a token
		// is stored.
		Until.holds("push id and token stored", 5000, () -> !"".equals(pref(Utils.pushTokenPrefence)));
		// The token is stored only after this task completed, so its result can be read directly.
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		String id = pref(Utils.pushIdPrefence);
		assertEquals(token, pref(Utils.pushTokenPrefence));
		Map<String, String> user = push.users().get(id);
		assertNotNull(id, user);
		// One user means the report registered once, not again through another path.
		assertEquals(1, push.users().size());
		assertEquals(token, user.get("pushToken"));
		assertEquals("1", user.get("userType"));
		assertEquals("X54R", user.get("firmWareModel"));
		assertEquals("1.0.3", user.get("firmWareVersion"));
		assertEquals("2", user.get("sysLanguage"));

		Utils.setValueToPrefrence(app, Utils.curDeviceVersionPrefence, "X54R_1.0.4");
		// Overwrites the stored token so the wait below passes only once the update stores the
		// real token again.
		Utils.setValueToPrefrence(app, Utils.pushTokenPrefence, "old-token");
		MyFirebaseInstanceIDService.onTokenRefresh();
		Until.holds("token stored by update", 5000, () -> token.equals(pref(Utils.pushTokenPrefence)));
		// Same id and still one user: the refresh updated the existing record instead of
		// registering a new one.
		assertEquals(id, pref(Utils.pushIdPrefence));
		assertEquals(1, push.users().size());
		assertEquals("1.0.4", push.users().get(id).get("firmWareVersion"));
		assertEquals(token, push.users().get(id).get("pushToken"));
	}

	/**
	 * With a stored id the Application's report is an update; one the server rejects (unknown id)
	 * leaves the stored pair as it was.
	 */
	@Test
	public void rejectedUpdateKeepsStoredPair() throws Exception {
		Utils.setValueToPrefrence(app, Utils.curDeviceVersionPrefence, "X54E_2.1");
		Utils.setValueToPrefrence(app, Utils.pushIdPrefence, "999");
		Utils.setValueToPrefrence(app, Utils.pushTokenPrefence, "old-token");
		// lastRequest turns non-null once the stub receives any request.
		Until.holds("update sent", 5000, () -> push.lastRequest() != null);
		assertEquals("999", push.lastRequest().get("id"));
		assertEquals("X54E", push.lastRequest().get("firmWareModel"));
		// Waiting for the thread to end ensures any preference write after the reply has happened
		// before the stored pair is checked.
		Until.holds("update thread done", 5000, () -> !running("updateTokenThread"));
		assertEquals("999", pref(Utils.pushIdPrefence));
		assertEquals("old-token", pref(Utils.pushTokenPrefence));
		// The rejected update did not fall back to registering a new user.
		assertTrue(push.users().isEmpty());
	}

	private String pref(String key) {
		return Utils.getValueFromPrefrence(app, key);
	}

	/**
	 * Finds a live thread by any stack frame of a nested class with this simple name, e.g.
	 * Outer$updateTokenThread, whatever the outer class.
	 */
	private static boolean running(String runnable) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().endsWith("$" + runnable)) {
					return true;
				}
			}
		}
		return false;
	}
}
