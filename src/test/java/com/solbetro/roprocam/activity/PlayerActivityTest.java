/*
 * Runs live view against the "mstar" camera from CameraRule. A shadow replaces liveRtsp's native
 * start and stop and records the URL and the stop. Frames are pushed through
 * liveRtsp.RespVideoDate as the native side would push them. A ShadowMediaCodec decoder for
 * video/avc records each input buffer's size, so the test sees how frames are grouped before
 * decoding. setUp resets the liveRtsp singleton and the shadow's fields. tearDown stops the sender
 * thread and restores nvt.host, which the second test changes.
 */
package com.solbetro.roprocam.activity;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.brasario.ctl.liveRtsp;
import com.garretro.neoline.R;
import com.solbetro.roprocam.util.Utils;
import com.ui.displayview.xDisplayManagerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testutil.CameraRule;
import testutil.Until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Live view. PlayerActivity asks the camera for its stream and decodes what liveRtsp hands on into its view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerActivityTest.ShadowLiveRtsp.class)
public class PlayerActivityTest {

	/** liveRtsp's native RTSP calls do nothing here; this records what they were asked. */
	@Implements(liveRtsp.class)
	public static class ShadowLiveRtsp {
		/**
		 * Volatile, so a write from another thread is seen by the Until checks on the test thread.
		 */
		static volatile String playing;
		static volatile boolean stopped;

		@Implementation
		protected int StartVideo(byte[] url) {
			// Records the URL bytes as text in the platform default charset.
			playing = new String(url);
			// Every start reports 0.
			return 0;
		}

		@Implementation
		protected void StopVideo() {
			stopped = true;
		}
	}

	@Rule
	public CameraRule camera = new CameraRule("mstar");

	private String savedNvt;

	@Before
	public void setUp() {
		savedNvt = System.getProperty("nvt.host");
		ShadowLiveRtsp.playing = null;
		ShadowLiveRtsp.stopped = false;
		// a new liveRtsp per test, as in a new process
		ReflectionHelpers.setStaticField(liveRtsp.class, "liveAPI", null);
	}

	@After
	public void tearDown() {
		// liveRtsp's sender thread spins until told to stop
		ReflectionHelpers.setField(liveRtsp.getInstance(), "isVideoStop", true);
		System.setProperty("nvt.host", savedNvt);
	}

	/**
	 * Builds an Annex B NAL unit. Bytes 0 to 3 are 00 00 00 01, the start code, and byte 4 is the
	 * header, whose low five bits give the type: 0x67 is 7 (SPS), 0x68 is 8 (PPS), 0x65 is 5 (IDR)
	 * and 0x41 is 1 (non-IDR slice). The rest is zero padding, and size must be at least 5.
	 */
	private static byte[] nal(int type, int size) {
		byte[] data = new byte[size];
		data[3] = 1;
		data[4] = (byte) type;
		return data;
	}

	/** The view on screen: the decoder renders into its Surface. */
	private static void onScreen(PlayerActivity activity) {
		// A Surface over a SurfaceTexture gives the decoder an output target under Robolectric.
		Surface surface = new Surface(new SurfaceTexture(0));
		xDisplayManagerView view = activity.findViewById(R.id.live_view);
		view.surfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return surface;
			}
		});
	}

	private static void feed(byte[] data) {
		liveRtsp.getInstance().RespVideoDate(data, 4, 0, data.length);
	}

	@Test
	public void mstarStreamIsPlayedAndFramesReachTheDecoder() throws Exception {
		ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
		PlayerActivity activity = controller.get();
		assertEquals(activity, PlayerActivity.instance);
		Until.holds("stream started", 5000, () -> ShadowLiveRtsp.playing != null);
		assertEquals("rtsp://" + camera.host() + "/liveRTSP/av1", ShadowLiveRtsp.playing);
		assertTrue(camera.stub().requests().contains("/cgi-bin/Config.cgi?action=get&property=Camera.Preview.RTSP.av"));

		// as the native side would: SPS, PPS, a slice before any key frame (dropped), IDR, a slice
		onScreen(activity);
		List<Integer> decoded = new CopyOnWriteArrayList<>();
		// The codec records in.remaining() for each queued input, which is the size of each unit
		// the player passed on for decoding.
		ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
				(in, out) -> decoded.add(in.remaining())));
		feed(nal(0x67, 12));
		feed(nal(0x68, 8));
		feed(nal(0x41, 300));
		feed(nal(0x65, 2000));
		feed(nal(0x41, 300));
		// the key frame with SPS and PPS in front, then the slice after it
		Until.holds("frames decoded", 5000, () -> decoded.size() >= 2);
		// A short pause lets any extra, unexpected input arrive before the exact list comparison.
		Thread.sleep(100);
		// 12 + 8 + 2000 = 2020: SPS and PPS are held and sent in front of the IDR. The 300-byte
		// slice that came before it never reaches the decoder.
		assertEquals(Arrays.asList(12 + 8 + 2000, 300), decoded);

		// Reports a play failure the way the native side would, which must show the failure toast.
		liveRtsp.getInstance().RespPlayFail(0);
		Until.holds("failure toast", 5000,
				() -> activity.getString(R.string.player_play_failed).equals(ShadowToast.getTextOfLatestToast()));

		controller.pause().stop().destroy();
		// Destroying the screen must stop the video and clear the static instance.
		assertTrue(ShadowLiveRtsp.stopped);
		assertNull(PlayerActivity.instance);

		// the sender thread ends; a new live view decodes again
		Until.holds("sender thread ended", 5000, () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().endsWith("liveRtsp$sendDataThread")));
		ShadowLiveRtsp.playing = null;
		PlayerActivity again = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		Until.holds("stream started again", 5000, () -> ShadowLiveRtsp.playing != null);
		onScreen(again);
		feed(nal(0x67, 12));
		feed(nal(0x68, 8));
		feed(nal(0x65, 2000));
		// 3 is the 2 inputs from the first view plus one 2020-byte key frame, because the decoded
		// list is shared across both views.
		Until.holds("decoded again", 5000, () -> decoded.size() == 3);
	}

	@Test
	public void noNvtCameraTellsTheUserAndPlaysNothing() throws Exception {
		// Port 1 on loopback leaves no nvt camera to reach.
		System.setProperty("nvt.host", "127.0.0.1:1");
		Utils.g_deviceType = Utils.LuDeviceType_nvt;
		PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		Until.holds("failure toast", 10000,
				() -> activity.getString(R.string.player_play_failed).equals(ShadowToast.getTextOfLatestToast()));
		// No URL was ever handed to StartVideo.
		assertNull(ShadowLiveRtsp.playing);
	}
}
