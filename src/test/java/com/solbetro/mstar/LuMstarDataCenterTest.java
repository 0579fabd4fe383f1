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

import java.io.File;
import java.io.IOException;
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

/** Job 15 (mstar part): LuMstarDataCenter's calls against the stand-in camera. */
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
	public void settingsAndRepliesWithoutOk() throws InterruptedException {
		assertEquals(0, LuMstarDataCenter.synchroDateTimeToDevice(
				new GregorianCalendar(2024, Calendar.JANUARY, 5, 7, 8, 9)));
		assertEquals("2024$01$05$07$08$09", camera.stub().get("TimeSettings"));

		DeviceSettingPwdActivity pwd = Robolectric.buildActivity(DeviceSettingPwdActivity.class).setup().get();
		((TextView) pwd.findViewById(R.id.pwd_edit)).setText("Road&Trip+2024");
		pwd.findViewById(R.id.pwd_save).performClick();
		Until.holds("password sent", 5000, pwd::isFinishing);
		assertEquals("Road&Trip+2024", camera.stub().get("Net.WIFI_AP.CryptoKey"));
		assertEquals(0, LuMstarDataCenter.updateFirmware());

		assertEquals("X54R_1.0.3", LuMstarDataCenter.readDeviceVersionInfo(null));
		// the camera answers FAIL (no OK line) for a property it does not have
		assertEquals("", LuMstarDataCenter.getDeviceSSID());
		assertNull(LuMstarDataCenter.serverRequest("get", "Camera.Menu.Nothing", null));

		camera.stub().stop();
		assertNull(LuMstarDataCenter.readDeviceVersionInfo(null));
		assertEquals(-1, LuMstarDataCenter.synchroDateTimeToDevice(new GregorianCalendar()));
		assertEquals(-1, LuMstarDataCenter.updateFirmware());
	}
}
