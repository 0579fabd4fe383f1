package com.solbetro.jieli.stream.dv.running2.util;

import android.content.Context;
import android.content.Intent;

import com.exception.MainApplication;
import com.jieli.lib.dv.control.DeviceClient;
import com.solbetro.roprocam.util.LuLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to a jieli camera through the device SDK client. Requests only send; every answer of the
 * camera is sent as a "g_jieliParamBroadcast" broadcast to this app, with extra "topic" and one
 * String extra per param key.
 */
public class LuJieLiDataCenter {

	private static final String TAG = "LuJieLiDataCenter";
	public static final String ACTION_PARAM_BROADCAST = "g_jieliParamBroadcast";

	private static LuJieLiDataCenter instance;

	/** The camera's video sizes ("WxH"), filled when the camera connects. */
	public ArrayList<String> videoResList = new ArrayList<String>();

	private final DeviceClient deviceClient = new DeviceClient();

	private LuJieLiDataCenter() {
		deviceClient.registerNotifyListener(new DeviceClient.NotifyListener() {
			@Override
			public void onNotify(String topic, Map<String, String> params) {
				sendParamBroadcast(topic, params);
			}
		});
	}

	public static synchronized LuJieLiDataCenter shareInstance() {
		if (instance == null) {
			instance = new LuJieLiDataCenter();
		}
		return instance;
	}

	public DeviceClient getDeviceClient() {
		return deviceClient;
	}

	/**
	 * Connects the client to the camera at property jieli.ctrl (host:port, default
	 * 192.168.1.1:3335).
	 *
	 * @return true when the camera accepted the connection
	 */
	public boolean connect() {
		String address = System.getProperty("jieli.ctrl", "192.168.1.1:3335");
		int colon = address.lastIndexOf(':');
		String host = colon < 0 ? address : address.substring(0, colon);
		int port = colon < 0 ? 3335 : Integer.parseInt(address.substring(colon + 1));
		boolean connected = deviceClient.connect(host, port);
		LuLog.d(TAG, "connect " + address + " : " + connected);
		if (connected) {
			videoResList.clear();
			videoResList.addAll(deviceClient.getVideoSizes());
		}
		return connected;
	}

	/** The camera's firmware version, "" when no camera is connected. */
	public String getFirmwareVersion() {
		return deviceClient.isConnected() ? deviceClient.getFirmwareVersion() : "";
	}

	/** Asks the camera for the params of a topic; they arrive as a broadcast. */
	public void getParamForTopic(String topic) {
		deviceClient.tryToGetParam(topic, null);
	}

	/**
	 * Sends one param of a topic; a null key sends the topic alone (e.g. FORMAT). The new values
	 * arrive as a broadcast.
	 */
	public void setParamForTopic(String topic, String key, String value) {
		Map<String, String> params = new HashMap<String, String>();
		if (key != null) {
			params.put(key, value);
		}
		deviceClient.tryToPut(topic, params, null);
	}

	/** Asks the camera to restore its default settings. */
	public void resetDefault() {
		setParamForTopic(DeviceClient.TOPIC_RESET_DEFAULT, null, null);
	}

	/** HTTP URL of a card file; the host:port is property jieli.http, default ip:port. */
	public static String formatUrl(String ip, int port, String path) {
		return "http://" + System.getProperty("jieli.http", ip + ":" + port) + path;
	}

	private void sendParamBroadcast(String topic, Map<String, String> params) {
		Context context = MainApplication.getContextObject();
		Intent intent = new Intent(ACTION_PARAM_BROADCAST);
		intent.setPackage(context.getPackageName());
		intent.putExtra("topic", topic);
		for (Map.Entry<String, String> param : params.entrySet()) {
			intent.putExtra(param.getKey(), param.getValue());
		}
		context.sendBroadcast(intent);
	}
}
