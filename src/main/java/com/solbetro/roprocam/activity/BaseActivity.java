package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.garretro.neoline.R;
import com.solbetro.roprocam.service.SocketService;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.view.TitleBarView;

import x1.Studio.Xml.ParseXml;

/**
 * Base of the app's screens. From onCreate to onDestroy, also while another screen is on top, a
 * screen hears SocketService's broadcasts and hands the camera's command to doAction: the number
 * read from a notification ("RcvStr"), or 3 when the heartbeat reports "disconnect". Other
 * broadcasts are ignored.
 */
public class BaseActivity extends Activity {
	private BroadcastReceiver socketReceiver = null;

	/**
	 * Called on the UI thread with the camera's command; 3 and 6 mean the camera has gone. The
	 * default does nothing.
	 */
	public void doAction(int action) {
	}

	/**
	 * Sets up the title bar (view title_bar) of a screen, as MoreActivity does: the title, a
	 * back button that closes the screen, and the bar moved below
	 * the translucent status bar.
	 */
	protected void initCommonTitleBar(int titleResId) {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(titleResId);
		titleBar.setBtnLeftImage(R.mipmap.back_cicle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			titleBar.setTitleTopMaging(ScreenUtil.getStatusBarHeight(this));
		}
		titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		socketReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getStringExtra("action");
				if ("RcvStr".equals(action)) {
					String content = intent.getStringExtra("content");
					doAction(new ParseXml().readStringXmlOut(content));
				} else if ("HeartBeat".equals(action) && "disconnect".equals(intent.getStringExtra("content"))) {
					doAction(3);
				}
			}
		};
		IntentFilter filter = new IntentFilter(SocketService.SOCKER_RCV);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(socketReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(socketReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(socketReceiver);
		super.onDestroy();
	}
}
