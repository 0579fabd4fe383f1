/*
 * Opens a video file from FileUtil.VIDEO_FILE_PATH in PlayBackActivity_H and checks delete, share
 * and snapshot. A shadow TextureView gives the player a 64x36 frame, so the snapshot has something
 * to save. enterType decides which static hand-back a delete fills:
 * DownLoadFileActivity.playBackDeleteFile or LocalFileActivity.selectedImgPaths. Both are cleared
 * before and after each test.
 */
package com.solbetro.roprocam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import androidx.core.content.FileProvider;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local playback of a downloaded video (PlayBackActivity_H): delete, share, cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBackActivity_HTest.ShadowFrameTextureView.class)
public class PlayBackActivity_HTest {

	/** The player's TextureView has no picture under Robolectric: it hands back one frame. */
	@Implements(TextureView.class)
	public static class ShadowFrameTextureView extends ShadowView {
		@Implementation
		protected Bitmap getBitmap() {
			// Any non-null bitmap will do; the snapshot test only checks that the saved file is
			// not empty.
			return Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
		}
	}

	private File video;

	@Before
	public void setUp() throws Exception {
		// FileProvider keeps the roots it read per authority; each test has new app folders
		ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
		video = video("2024_0101_120000_001.MOV");
		DownLoadFileActivity.playBackDeleteFile = null;
		LocalFileActivity.selectedImgPaths.clear();
	}

	@After
	public void tearDown() {
		DownLoadFileActivity.playBackDeleteFile = null;
		LocalFileActivity.selectedImgPaths.clear();
	}

	private static File video(String name) throws Exception {
		File f = new File(FileUtil.VIDEO_FILE_PATH, name);
		// 1 KiB of zeros is enough, since only the file's existence, name and path are checked.
		Files.write(f.toPath(), new byte[1024]);
		return f;
	}

	private PlayBackActivity_H start(int enterType) {
		// The extra keys must match the activity's spelling exactly.
		Intent intent = new Intent()
				.putExtra("vedioPath", video.getAbsolutePath())
				.putExtra("vedioName", video.getName())
				.putExtra("enterType", enterType);
		return Robolectric.buildActivity(PlayBackActivity_H.class, intent).setup().get();
	}

	private static void clickDialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work the button posted before the assertions look at
		// files and fields.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteRemovesTheFileAndRecordsItAndCancelKeepsIt() throws Exception {
		// from the download list (enterType 1): cancel (positive button) keeps file and screen
		PlayBackActivity_H activity = start(1);
		activity.findViewById(R.id.deleteImg).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(video.exists());
		assertNull(DownLoadFileActivity.playBackDeleteFile);
		assertFalse(activity.isFinishing());
		// confirm (negative button) deletes it and hands the name back
		activity.findViewById(R.id.deleteImg).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(video.exists());
		assertEquals(video.getName(), DownLoadFileActivity.playBackDeleteFile);
		assertTrue(activity.isFinishing());

		// from the local files (any other enterType): the path is handed back
		assertTrue(LocalFileActivity.selectedImgPaths.isEmpty());
		// A new file is needed because the first one was deleted above.
		video = video("2024_0101_120500_002.MOV");
		activity = start(0);
		activity.findViewById(R.id.deleteImg).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(video.exists());
		assertTrue(LocalFileActivity.selectedImgPaths.contains(video.getAbsolutePath()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareStartsAChooserWithTheFilesContentUri() {
		PlayBackActivity_H activity = start(0);
		activity.findViewById(R.id.shareImg).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		// FileProvider resolves this authority to its configured roots; the sCache reset in setUp
		// keeps roots read by an earlier test out of the way.
		assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
		// Only the end of the path is checked, because its prefix depends on the provider's root
		// name.
		assertTrue(uri.getPath().endsWith(video.getName()));
	}

	@Test
	public void snapshotSavesTheShownFrameAsAPhoto() throws Exception {
		LocalFileActivity.localImgUpdate = false;
		PlayBackActivity_H activity = start(0);
		activity.findViewById(R.id.captureImg).performClick();
		Until.holds("snapshot toast", 5000,
				() -> activity.getString(R.string.photosaved).equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one file ending in _001.JPG must exist in the image folder after the snapshot.
		File[] photos = new File(FileUtil.IMAGE_FILE_PATH).listFiles((d, n) -> n.endsWith("_001.JPG"));
		assertEquals(1, photos.length);
		assertTrue(photos[0].length() > 0);
		// The snapshot must set the static localImgUpdate flag; the flag is cleared again because
		// it outlives the test.
		assertTrue(LocalFileActivity.localImgUpdate);
		LocalFileActivity.localImgUpdate = false;
	}
}
