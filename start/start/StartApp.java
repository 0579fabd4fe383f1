package start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetro.jieli.ui.MainMenuActivity_JL;
import com.solbetro.roprocam.util.Utils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in camera (of the type given as the first argument)
 * and the stand-in push and feedback servers from stubs/server, points the address settings at
 * them, then starts the launcher in Robolectric through the real Application and prints what the
 * main screen shows. An example, not a test.
 */
public class StartApp {

	public static void main(String[] args) throws Exception {
		String type = args.length > 0 ? args[0] : "nvt";
		File card = Files.createTempDirectory("card").toFile();
		Map<String, String> props = stub.StubMain.startAll(type, card);
		for (Map.Entry<String, String> e : props.entrySet()) {
			System.setProperty(e.getKey(), e.getValue());
			System.out.println("-D" + e.getKey() + "=" + e.getValue());
		}
		Result result = new JUnitCore().run(MainScreen.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class MainScreen {
		@Test
		public void show() throws Exception {
			Activity menu = Robolectric.buildActivity(MainMenuActivity_JL.class).setup().get();
			// The camera is looked for on a worker thread; its result reaches the screen through
			// the main looper.
			long end = System.currentTimeMillis() + 20000;
			while (Utils.g_deviceType == Utils.LuDeviceType_none && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				shadowOf(menu.getMainLooper()).idle();
			}
			Thread.sleep(500);
			shadowOf(menu.getMainLooper()).idle();
			System.out.println("=== main screen ===");
			print(menu.getWindow().getDecorView());
		}

		private static void print(View v) {
			if (v.getVisibility() != View.VISIBLE) {
				return;
			}
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
				System.out.println(((TextView) v).getText());
			}
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					print(((ViewGroup) v).getChildAt(i));
				}
			}
		}
	}
}
