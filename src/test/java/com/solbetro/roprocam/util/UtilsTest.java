/*
 * Checks several static helpers of Utils: the root folder chosen by the current OEM, file copy,
 * int to dotted IP text, content URIs from the app FileProvider, and the confirm dialog.
 * g_current_oem is static, so tearDown sets it back to neoline after each test.
 */
package com.solbetro.roprocam.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** App folders, file copy, IP text, shared file URIs and the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		Utils.g_current_oem = Utils.g_oem_neoline;
	}

	@Test
	public void rootFolderPerOem() {
		// 99 matches no named OEM and gives an empty root path; the named OEMs share folders in
		// pairs.
		int[] oems = {Utils.g_oem_myhdc, Utils.g_oem_ringdc, Utils.g_oem_dashgo, Utils.g_oem_viper, Utils.g_oem_neoline, 99};
		String[] paths = {"/CamPalJL/", "/CamPalJL/", "/CamPal/", "/CamPal/", "/Neoline/", ""};
		for (int i = 0; i < oems.length; i++) {
			Utils.g_current_oem = oems[i];
			assertEquals(paths[i], Utils.getFileRootPath());
		}
	}

	@Test
	public void copyFileCopiesAndIgnoresMissingSource() throws Exception {
		File src = tmp.newFile("a.mov");
		// 5000 bytes of (byte) i, which wraps every 256 values, so a shifted or cut copy fails the
		// comparison.
		byte[] data = new byte[5000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		Files.write(src.toPath(), data);
		File dest = new File(tmp.getRoot(), "b.mov");
		Utils.copyFile(src.getPath(), dest.getPath());
		assertEquals(java.util.Arrays.toString(data), java.util.Arrays.toString(Files.readAllBytes(dest.toPath())));

		File none = new File(tmp.getRoot(), "c.mov");
		// A missing source throws nothing out of copyFile and creates no destination file.
		Utils.copyFile(new File(tmp.getRoot(), "missing").getPath(), none.getPath());
		assertFalse(none.exists());
	}

	@Test
	public void intToIpIsLowByteFirst() {
		// The lowest byte comes first: 0xC0 is 192, 0xA8 is 168, 0x01 is 1 and 0xFE is 254.
		assertEquals("192.168.1.254", Utils.intToIp(0xFE01A8C0));
		assertEquals("10.0.0.1", Utils.intToIp(0x0100000A));
	}

	@Test
	public void fileUriGoesThroughTheAppFileProvider() {
		// FileProvider keeps the roots it read per authority; each test has new app folders
		ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
		// The file need not exist; only the URI built for its path is checked.
		File file = new File(context.getExternalFilesDir("Videos"), "x.mov");
		Uri uri = Utils.getFileUriForPath(context, file.getPath());
		assertEquals("content", uri.getScheme());
		assertEquals(context.getPackageName() + ".fileprovider", uri.getAuthority());
		assertEquals("x.mov", uri.getLastPathSegment());
		// An empty path gives null instead of a URI.
		assertNull(Utils.getFileUriForPath(context, ""));
	}

	@Test
	public void showDialogConfirmsOnlyOnItsNegativeButton() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AtomicInteger confirmed = new AtomicInteger();
		Utils.showDialog(activity, "Format?", confirmed::incrementAndGet);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Format?", shadowOf(dialog).getMessage().toString());
		// Cancelling the dialog does not run the confirm callback.
		dialog.cancel();
		assertEquals(0, confirmed.get());

		Utils.showDialog(activity, "Format?", confirmed::incrementAndGet);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The confirm text sits on the negative button, and only that button runs the callback.
		assertEquals(context.getString(com.garretro.neoline.R.string.confirm),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the main looper's queued work, so the click's handling finishes before the count is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, confirmed.get());
	}
}
