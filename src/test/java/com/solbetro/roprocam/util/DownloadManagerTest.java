/*
 * Runs CameraStub servers on free ports over temporary card folders, points the nvt, mstar and
 * jieli address properties at them, and drives the DownloadManager1, 2 and 3 singletons. One
 * Recorder is the handler of all three managers, so every state message lands in a single ordered
 * list of state:size strings. awaitEnd waits for a final state with every message delivered, and
 * the tests compare those lists and the files that reach the app folders. Properties, device type
 * and stubs outlive a test, so setUp saves them and tearDown restores or stops them.
 */
package com.solbetro.roprocam.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solbetro.roprocam.vo.DownloadFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import stub.CameraStub;
import testutil.Until;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Downloads from the camera stand-in with DownloadManager1 (photos), 2 (videos) and 3 (locked). */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<CameraStub> stubs = new ArrayList<>();
	/**
	 * These are the properties the tests overwrite; saved holds their earlier values at the same
	 * index.
	 */
	private final String[] props = {"nvt.host", "mstar.host", "jieli.http"};
	private final String[] saved = new String[props.length];
	private File card;
	private Recorder recorder;

	/**
	 * Records state:downloadSize of every message at the moment the manager posts it (the manager
	 * keeps changing the same object), and counts the messages the main looper delivers.
	 */
	static class Recorder extends Handler {
		/**
		 * Guarded by its own lock, because sendMessageAtTime runs on whichever thread posts while
		 * the test thread reads.
		 */
		final List<String> posted = new ArrayList<>();
		/**
		 * Counts deliveries on the main looper; awaitEnd compares it with the number posted.
		 */
		int handled;
		/**
		 * A hook run on the posting thread at each state 2 message, after the message is recorded
		 * and before it is queued.
		 */
		Runnable onDownloading;

		Recorder() {
			super(Looper.getMainLooper());
		}

		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			// Assumes obj is a DownloadFile; any other payload throws ClassCastException here.
			DownloadFile f = (DownloadFile) msg.obj;
			synchronized (posted) {
				// Stored as a string snapshot, because the same DownloadFile is changed again
				// before the message is handled.
				posted.add(f.downloadState + ":" + f.downloadSize);
			}
			if (f.downloadState == 2 && onDownloading != null) {
				onDownloading.run();
			}
			return super.sendMessageAtTime(msg, uptimeMillis);
		}

		@Override
		public void handleMessage(Message msg) {
			handled++;
		}

		void reset() {
			synchronized (posted) {
				posted.clear();
			}
			handled = 0;
		}

		/**
		 * Returns a copy, so callers can read it while the manager keeps posting.
		 */
		List<String> posted() {
			synchronized (posted) {
				return new ArrayList<>(posted);
			}
		}
	}

	@Before
	public void setUp() throws IOException {
		for (int i = 0; i < props.length; i++) {
			saved[i] = System.getProperty(props[i]);
		}
		card = tmp.newFolder("card");
		Utils.g_deviceType = Utils.LuDeviceType_nvt;
		// Port 0 lets the stub pick a free port, and the property then names the port it actually
		// bound.
		System.setProperty("nvt.host", "127.0.0.1:" + startStub("nvt", card));
		// The managers are made once per process; each test's Application has new folders.
		DownloadManager1.getInstance().rootPath = FileUtil.IMAGE_FILE_PATH;
		DownloadManager2.getInstance().rootPath = FileUtil.VIDEO_FILE_PATH;
		DownloadManager3.getInstance().rootPath = FileUtil.LOCAL_FILE_PATH;
		recorder = new Recorder();
		DownloadManager1.getInstance().setHandler(recorder);
		DownloadManager2.getInstance().setHandler(recorder);
		DownloadManager3.getInstance().setHandler(recorder);
	}

	@After
	public void tearDown() {
		for (CameraStub s : stubs) {
			s.stop();
		}
		// A property that was unset before the test is cleared, because System.setProperty rejects
		// a null value.
		for (int i = 0; i < props.length; i++) {
			if (saved[i] == null) {
				System.clearProperty(props[i]);
			} else {
				System.setProperty(props[i], saved[i]);
			}
		}
		Utils.g_deviceType = Utils.LuDeviceType_none;
	}

	private int startStub(String type, File dir) throws IOException {
		CameraStub s = new CameraStub(type, dir);
		stubs.add(s);
		return s.start(0);
	}

	/**
	 * Writes size bytes at a nested card path. Since i * 31 wraps in a byte (for example i = 9
	 * gives 279, stored as 23), a shifted or cut copy fails the byte comparison.
	 */
	private static byte[] cardFile(File dir, String path, int size) throws IOException {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++) {
			data[i] = (byte) (i * 31);
		}
		File f = new File(dir, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), data);
		return data;
	}

	/**
	 * filepath is the path on the camera, and filename is the name the file gets in the local
	 * folder.
	 */
	private static DownloadFile file(int id, String path, String name, int size) {
		DownloadFile f = new DownloadFile();
		f.downloadID = id;
		f.filepath = path;
		f.filename = name;
		f.totalSize = size;
		return f;
	}

	/** Waits until the manager has posted its last state (3 or 0) and every message was handled. */
	private List<String> awaitEnd() throws InterruptedException {
		// The wait ends only when the last post is state 0 or 3 and handled equals the posted
		// count, so no message is still waiting on the main looper.
		Until.holds("download end", 10000, () -> {
			List<String> p = recorder.posted();
			return !p.isEmpty() && p.get(p.size() - 1).matches("[03]:.*") && recorder.handled == p.size();
		});
		return recorder.posted();
	}

	/** Waits for the final name, then checks the bytes and that no .temp is left. */
	private static void assertLanded(String dir, String name, byte[] data) throws Exception {
		File f = new File(dir, name);
		Until.holds(name + " renamed", 5000, f::exists);
		assertArrayEquals(data, Files.readAllBytes(f.toPath()));
		assertFalse(new File(dir, name + ".temp").exists());
	}

	@Test
	public void photoVideoAndLockedVideoLandInTheirFolders() throws Exception {
		// The A:\ paths below, written with backslashes, name these same card files.
		byte[] photo = cardFile(card, "CARDV/PHOTO/P1.JPG", 30000);
		byte[] video = cardFile(card, "CARDV/MOVIE/V1.MOV", 50000);
		byte[] locked = cardFile(card, "CARDV/MOVIE/RO/L1.MOV", 40000);

		DownloadManager1.getInstance().startDownload(file(1, "A:\\CARDV\\PHOTO\\P1.JPG", "P1.JPG", photo.length));
		// Each download posts 2:0, then 2:100, then 3:100; at these sizes no progress step is
		// posted in between.
		assertEquals(Arrays.asList("2:0", "2:100", "3:100"), awaitEnd());
		assertLanded(FileUtil.IMAGE_FILE_PATH, "P1.JPG", photo);

		recorder.reset();
		DownloadManager2.getInstance().startDownload(file(2, "A:\\CARDV\\MOVIE\\V1.MOV", "V1.MOV", video.length));
		assertEquals(Arrays.asList("2:0", "2:100", "3:100"), awaitEnd());
		assertLanded(FileUtil.VIDEO_FILE_PATH, "V1.MOV", video);
		// The video manager also leaves an empty V1.txt in the GPS folder, named after the video
		// without its extension.
		File gps = new File(FileUtil.GPS_FILE_PATH, "V1.txt");
		assertTrue(gps.exists());
		assertEquals(0, gps.length());

		recorder.reset();
		DownloadManager3.getInstance().startDownload(file(3, "A:\\CARDV\\MOVIE\\RO\\L1.MOV", "L1.MOV", locked.length));
		assertEquals(Arrays.asList("2:0", "2:100", "3:100"), awaitEnd());
		assertLanded(FileUtil.LOCAL_FILE_PATH, "L1.MOV", locked);
		assertTrue(new File(FileUtil.GPS_FILE_PATH, "L1.txt").exists());
	}

	@Test
	public void cancelDeletesThePartialFileAndTheNextDownloadStillRuns() throws Exception {
		// The file is 4 MiB, large enough that the transfer is still running when the hook cancels
		// it.
		cardFile(card, "CARDV/MOVIE/BIG.MOV", 4 * 1024 * 1024);
		byte[] small = cardFile(card, "CARDV/MOVIE/S1.MOV", 20000);
		DownloadManager2 manager = DownloadManager2.getInstance();
		// the user cancels as soon as the manager reports the download running
		recorder.onDownloading = manager::stopIngDownload;
		manager.startDownload(file(4, "A:\\CARDV\\MOVIE\\BIG.MOV", "BIG.MOV", 4 * 1024 * 1024));
		// The cancel shows up as state 5 and then state 0, both at size 0.
		assertEquals(Arrays.asList("2:0", "5:0", "0:0"), awaitEnd());
		assertFalse(new File(FileUtil.VIDEO_FILE_PATH, "BIG.MOV.temp").exists());
		assertFalse(new File(FileUtil.VIDEO_FILE_PATH, "BIG.MOV").exists());

		// the cancel flag was reset: the next download is not cancelled too
		recorder.onDownloading = null;
		recorder.reset();
		manager.startDownload(file(5, "A:\\CARDV\\MOVIE\\S1.MOV", "S1.MOV", small.length));
		// Index 2 is the final state of an uninterrupted run: 2:0, 2:100, 3:100.
		assertEquals("3:100", awaitEnd().get(2));
		assertLanded(FileUtil.VIDEO_FILE_PATH, "S1.MOV", small);

		// a stop while nothing runs does not cancel the next download either
		recorder.reset();
		DownloadManager1.getInstance().stopIngDownload();
		DownloadManager1.getInstance().startDownload(file(10, "A:\\CARDV\\MOVIE\\S1.MOV", "S1.MOV", small.length));
		assertEquals("3:100", awaitEnd().get(2));
	}

	/** Starts a big video; while it runs, queues a small one, stops all and then starts next, if any. */
	private void stopAllWhileQueued(Consumer<DownloadFile> start, Runnable stopAll, DownloadFile next) throws IOException {
		cardFile(card, "CARDV/MOVIE/BIG.MOV", 4 * 1024 * 1024);
		cardFile(card, "CARDV/MOVIE/Q.MOV", 20000);
		recorder.reset();
		// The hook clears itself first, so the state 2 posts of Q and next do not run it again.
		recorder.onDownloading = () -> {
			recorder.onDownloading = null;
			// Q is queued while BIG runs and is stopped along with it; next is started only after
			// the stop.
			start.accept(file(12, "A:\\CARDV\\MOVIE\\Q.MOV", "Q.MOV", 20000));
			stopAll.run();
			if (next != null) {
				start.accept(next);
			}
		};
		start.accept(file(11, "A:\\CARDV\\MOVIE\\BIG.MOV", "BIG.MOV", 4 * 1024 * 1024));
	}

	@Test
	public void stopAllEndsTheQueuedDownloadsAlsoWhenANewOneStarts() throws Exception {
		DownloadManager1 photos = DownloadManager1.getInstance();
		stopAllWhileQueued(photos::startDownload, photos::stopAllDownloadTask, null);
		// Four messages arrive: the 2:0 that ran the hook, then 5:0 and two 0:0. Q's download
		// never posts state 2.
		Until.holds("both stopped", 10000, () -> recorder.handled == 4);
		assertEquals(Arrays.asList("2:0", "5:0", "0:0", "0:0"), recorder.posted());
		assertFalse(DownloadManager1.isDownloading);

		byte[] next = cardFile(card, "CARDV/MOVIE/N.MOV", 20000);
		// The same steps again, this time with a download started right after stop all. That
		// download is not swept up by the stop and lands in full.
		stopAllWhileQueued(photos::startDownload, photos::stopAllDownloadTask, file(13, "A:\\CARDV\\MOVIE\\N.MOV", "N.MOV", next.length));
		assertLanded(FileUtil.IMAGE_FILE_PATH, "N.MOV", next);
		DownloadManager2 videos = DownloadManager2.getInstance();
		stopAllWhileQueued(videos::startDownload, videos::stopAllDownloadTask, file(13, "A:\\CARDV\\MOVIE\\N.MOV", "N.MOV", next.length));
		assertLanded(FileUtil.VIDEO_FILE_PATH, "N.MOV", next);
		// Neither the cancelled big file nor the stopped queued one is left under its final name
		// in either folder.
		for (String dir : new String[] {FileUtil.IMAGE_FILE_PATH, FileUtil.VIDEO_FILE_PATH}) {
			assertFalse(new File(dir, "BIG.MOV").exists());
			assertFalse(new File(dir, "Q.MOV").exists());
		}
	}

	@Test
	public void missingCameraFileEndsInStateZeroWithNoFileLeft() throws Exception {
		// No file exists at this path on the card, so the stub cannot serve it.
		DownloadFile photo = file(6, "A:\\CARDV\\PHOTO\\NONE.JPG", "NONE.JPG", 1000);
		DownloadManager1.getInstance().startDownload(photo);
		assertEquals(Arrays.asList("2:0", "0:0"), awaitEnd());
		assertTrue(DownloadManager1.getInstance().errorFiles.contains(photo));
		assertFalse(new File(FileUtil.IMAGE_FILE_PATH, "NONE.JPG.temp").exists());
		assertFalse(new File(FileUtil.IMAGE_FILE_PATH, "NONE.JPG").exists());

		// once the file is on the card, the same photo downloads when started again
		byte[] data = cardFile(card, "CARDV/PHOTO/NONE.JPG", 1000);
		recorder.reset();
		DownloadManager1.getInstance().startDownload(photo);
		// The same DownloadFile object can be started again after its failure.
		assertEquals("3:100", awaitEnd().get(2));
		assertLanded(FileUtil.IMAGE_FILE_PATH, "NONE.JPG", data);

		recorder.reset();
		DownloadManager2.getInstance().startDownload(file(7, "A:\\CARDV\\MOVIE\\NONE.MOV", "NONE.MOV", 1000));
		assertEquals(Arrays.asList("2:0", "0:0"), awaitEnd());

		recorder.reset();
		DownloadManager3.getInstance().startDownload(file(7, "A:\\CARDV\\MOVIE\\RO\\NONE.MOV", "NONE.MOV", 1000));
		assertEquals(Arrays.asList("2:0", "0:0"), awaitEnd());
		assertFalse(new File(FileUtil.LOCAL_FILE_PATH, "NONE.MOV.temp").exists());
		assertFalse(new File(FileUtil.LOCAL_FILE_PATH, "NONE.MOV").exists());
		// a name with no extension fails before the transfer and ends the same way
		recorder.reset();
		DownloadManager3.getInstance().startDownload(file(8, "A:\\CARDV\\MOVIE\\RO\\NONE", "NONE", 1000));
		assertEquals(Arrays.asList("2:0", "0:0"), awaitEnd());
	}

	@Test
	public void mstarAndJieliDownloadsUseTheirAddressSettings() throws Exception {
		File mstarCard = tmp.newFolder("mstar");
		// The mstar card keeps videos under Normal/F, and the request path begins with /SD.
		byte[] video = cardFile(mstarCard, "Normal/F/M1.MP4", 20000);
		System.setProperty("mstar.host", "127.0.0.1:" + startStub("mstar", mstarCard));
		// Switching the device type makes the manager use the mstar address set just above.
		Utils.g_deviceType = Utils.LuDeviceType_mstar;
		DownloadManager2.getInstance().startDownload(file(8, "/SD/Normal/F/M1.MP4", "M1.MP4", video.length));
		assertEquals("3:100", awaitEnd().get(2));
		assertLanded(FileUtil.VIDEO_FILE_PATH, "M1.MP4", video);

		File jieliCard = tmp.newFolder("jieli");
		byte[] photo = cardFile(jieliCard, "DCIM/1/J1.JPG", 20000);
		System.setProperty("jieli.http", "127.0.0.1:" + startStub("jieli", jieliCard));
		Utils.g_deviceType = Utils.LuDeviceType_jieli;
		recorder.reset();
		// The photo manager fetches /DCIM/1/J1.JPG from the card's DCIM/1 folder, using the
		// jieli.http address.
		DownloadManager1.getInstance().startDownload(file(9, "/DCIM/1/J1.JPG", "J1.JPG", photo.length));
		assertEquals("3:100", awaitEnd().get(2));
		assertLanded(FileUtil.IMAGE_FILE_PATH, "J1.JPG", photo);
	}
}
