package testutil;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waits for work the app hands to its own threads, running the main looper meanwhile. */
public final class Until {
	private Until() {
	}

	/** Runs the main looper until cond holds; fails after ms milliseconds. */
	public static void holds(String what, long ms, BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
