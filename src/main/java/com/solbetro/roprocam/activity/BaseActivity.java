package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.solbetro.roprocam.service.SocketService;

import x1.Studio.Xml.ParseXml;

/**
 * Base of the app's screens. While a screen is resumed it hears SocketService's broadcasts and
 * hands the camera's command to doAction: the number read from a notification ("RcvStr"), or 3
 * when the heartbeat reports "disconnect". Other broadcasts are ignored.
 */
public class BaseActivity extends Activity {
	private BroadcastReceiver socketReceiver = null;

	/**
	 * Called on the UI thread with the camera's command; 3 and 6 mean the camera has gone. The
	 * default does nothing.
	 */
	public void doAction(int action) {
	}

	@Override
	protected void onResume() {
		super.onResume();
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
	protected void onPause() {
		if (socketReceiver != null) {
			unregisterReceiver(socketReceiver);
			socketReceiver = null;
		}
		super.onPause();
	}
}
