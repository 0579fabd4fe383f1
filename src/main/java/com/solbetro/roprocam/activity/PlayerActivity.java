package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.Window;

import com.brasario.ctl.IVideoDataCallCack;
import com.brasario.ctl.liveRtsp;
import com.garretro.neoline.R;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.xToast;
import com.ui.displayview.xDisplayManagerView;

import java.nio.ByteBuffer;

import x1.Studio.Xml.ParseXml;

/**
 * Live view: plays the camera's RTSP stream through liveRtsp into the xDisplayManagerView while
 * the screen exists.
 */
public class PlayerActivity extends BaseActivity implements IVideoDataCallCack {

	/**
	 * The live view while it exists; the settings screens close it.
	 */
	public static PlayerActivity instance = null;

	private xDisplayManagerView liveView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_player);
		initCommonTitleBar(R.string.main_menu_live_view);

		liveView = (xDisplayManagerView) findViewById(R.id.live_view);
		liveRtsp.getInstance().setCallBackData(this, liveView);
		new StartPlayThread().start();
	}

	@Override
	protected void onDestroy() {
		liveRtsp.getInstance().stopVideoPlay();
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/** Called after each frame is decoded into the view; liveRtsp hands on no data, so nothing to do. */
	@Override
	public void OnCallbackFunForDataServer(String pFormat, ByteBuffer buffer, int nBufLen,
			int channel, int streamId, int typec) {
	}

	@Override
	public void rtspPlayFailed() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				xToast.makeText(PlayerActivity.this, getString(R.string.player_play_failed)).show();
			}
		});
	}

	/**
	 * Asks the camera for its stream URL and starts playing it.
	 */
	class StartPlayThread extends Thread {
		@Override
		public void run() {
			String url = null;
			if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {
				url = LuMstarDataCenter.httpPlayURL();
			} else if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
				url = ParseXml.parsePlayUrl(HttpUtils.submitGetData(HttpUtils.getLiveViewUrl)).get("MovieLiveViewLink");
			}
			if (url == null || url.length() == 0) {
				rtspPlayFailed();
				return;
			}
			liveRtsp.getInstance().startVideoPlay(url.getBytes());
		}
	}
}
