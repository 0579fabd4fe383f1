package com.solbetro.mstar;

import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.activity.DeviceSettingPwdActivity;
import com.solbetro.roprocam.vo.SDCardFileEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import testutil.CameraRule;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** LuMstarDataCenter's calls against the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class LuMstarDataCenterTest {
	@Rule
	public CameraRule camera = new CameraRule("mstar", 2);

	private File put(String path) throws IOException {
		File f = new File(camera.card(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[16]);
		return f;
	}

	/** Answers the first HTTP request on a new port with body, then closes the port; gives 127.0.0.1:port. */
	private static String answerOnce(String body) throws IOException {
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> {
			try (ServerSocket s = server; Socket c = s.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
				while (!in.readLine().isEmpty()) {
				}
				byte[] data = body.getBytes(StandardCharsets.UTF_8);
				OutputStream out = c.getOutputStream();
				out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n").getBytes());
				out.write(data);
			} catch (IOException ignored) {
			}
		}).start();
		return "127.0.0.1:" + server.getLocalPort();
	}

	/** 120 normal videos come in pages of 50 (0, 50, 100); Event goes to the locked list, Photo to images. */
	@Test
	public void loadFileListPagesOverFiftyAndSortsByFolder() throws IOException {
		for (int i = 0; i < 120; i++) {
			put(String.format("Normal/F/FILE%03d.MP4", i));
		}
		put("Event/F/EVT001.MP4");
		put("Event/F/EVT002.MP4");
		put("Photo/F/IMG001.JPG");

		LuMstarDataCenter.loadFileList();

		Set<String> paths = new HashSet<>();
		for (SDCardFileEntity f : LuMstarDataCenter.videoList) {
			paths.add(f.getPath());
		}
		assertEquals(120, LuMstarDataCenter.videoList.size());
		assertEquals(120, paths.size());
		assertTrue(paths.contains("/SD/Normal/F/FILE119.MP4"));
		assertEquals(2, LuMstarDataCenter.lockVideoList.size());
		assertEquals(1, LuMstarDataCenter.imageList.size());
		assertEquals("IMG001.JPG", LuMstarDataCenter.imageList.get(0).getName());
		assertTrue(camera.stub().requests().contains(
				"/cgi-bin/Config.cgi?action=dir&property=Normal&format=all&count=50&from=100"));
	}

	/** A full page, then the camera goes away: the paging ends with what it had. */
	@Test
	public void loadFileListEndsWhenALaterPageFails() throws Exception {
		StringBuilder page = new StringBuilder("<DCIM>");
		for (int i = 0; i < 50; i++) {
			page.append(String.format("<file><name>/SD/Normal/F/FILE%03d.MP4</name><size>16</size>"
					+ "<time>2024-01-05 07:08:09</time><attr>RW</attr></file>", i));
		}
		System.setProperty("mstar.host", answerOnce(page.append("</DCIM>").toString()));
		Thread load = new Thread(LuMstarDataCenter::loadFileList);
		load.start();
		load.join(10000);
		assertFalse("still paging", load.isAlive());
		assertEquals(50, LuMstarDataCenter.videoList.size());
	}

	/** del removes the card file ('/' sent as '$'); a missing file answers FAIL, which gives -1. */
	@Test
	public void deleteDeviceFileRemovesTheFile() throws IOException {
		File f = put("Normal/F/FILE001.MP4");

		assertEquals(0, LuMstarDataCenter.deleteDeviceFile("/SD/Normal/F/FILE001.MP4"));
		assertFalse(f.exists());
		assertEquals(-1, LuMstarDataCenter.deleteDeviceFile("/SD/Normal/F/FILE001.MP4"));
	}

	/** Time sync (month + 1, zero padded), Wi-Fi key from its screen, version, firmware update; replies without OK and no camera. */
	@Test
	public void settingsAndRepliesWithoutOk() throws Exception {
		assertEquals(0, LuMstarDataCenter.synchroDateTimeToDevice(
				new GregorianCalendar(2024, Calendar.JANUARY, 5, 7, 8, 9)));
		assertEquals("2024$01$05$07$08$09", camera.stub().get("TimeSettings"));

		DeviceSettingPwdActivity pwd = Robolectric.buildActivity(DeviceSettingPwdActivity.class).setup().get();
		((TextView) pwd.findViewById(R.id.pwd_edit)).setText("Road&Trip #2+50%");
		pwd.findViewById(R.id.pwd_save).performClick();
		Until.holds("password sent", 5000, pwd::isFinishing);
		assertEquals("Road&Trip #2+50%", camera.stub().get("Net.WIFI_AP.CryptoKey"));
		assertEquals(0, LuMstarDataCenter.updateFirmware());

		assertEquals("X54R_1.0.3", LuMstarDataCenter.readDeviceVersionInfo(null));
		// the camera answers FAIL (no OK line) for a property it does not have
		assertEquals("", LuMstarDataCenter.getDeviceSSID());
		assertNull(LuMstarDataCenter.serverRequest("get", "Camera.Menu.Nothing", null));

		camera.stub().stop();
		assertNull(LuMstarDataCenter.readDeviceVersionInfo(null));
		assertEquals(-1, LuMstarDataCenter.synchroDateTimeToDevice(new GregorianCalendar()));
		assertEquals(-1, LuMstarDataCenter.updateFirmware());
		// values but no OK line
		System.setProperty("mstar.host", answerOnce("Camera.Menu.FWversion=X54R_1.0.3\n"));
		assertNull(LuMstarDataCenter.readDeviceVersionInfo(null));
	}
}
