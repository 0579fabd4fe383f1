/*
 * Stand-in for the camera maker's jieli device SDK, which is not served: the client that talks to
 * the camera. Connecting opens a TCP socket to the camera's address (a successful connect means a
 * camera is there). The camera's settings are kept here in memory, as a plain stand-in device; its
 * card figures and the format are asked of the camera over that socket, one line each way:
 * "card" or "format" answers "totalMB freeMB". Gets and puts are answered through the registered
 * NotifyListeners on the calling thread.
 */
package com.jieli.lib.dv.control;

import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client of one camera. Requests answer 0 through their SendResponse when a camera is connected,
 * else -1 and nothing is notified.
 */
public class DeviceClient {

	/** Receives every answer of the camera: the topic and its params. */
	public interface NotifyListener {
		void onNotify(String topic, Map<String, String> params);
	}

	/** Topic that formats the card. */
	public static final String TOPIC_FORMAT = "FORMAT";
	/** Topic that restores the default settings. */
	public static final String TOPIC_RESET_DEFAULT = "RESET_DEFAULT";

	private static final String FIRMWARE_VERSION = "DV01_V1.0.0";
	private static final int CONNECT_TIMEOUT_MS = 3000;

	private final List<NotifyListener> listeners = new CopyOnWriteArrayList<NotifyListener>();
	private final Map<String, Map<String, String>> settings = defaults();
	private boolean recording = false;
	private Socket socket;
	private BufferedReader reader;

	/**
	 * Opens a TCP connection to the camera, closing any earlier one.
	 *
	 * @return true when the camera accepted the connection
	 */
	public synchronized boolean connect(String host, int port) {
		close();
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
			s.setSoTimeout(CONNECT_TIMEOUT_MS);
			socket = s;
			reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			try {
				s.close();
			} catch (IOException ignored) {
			}
			return false;
		}
	}

	public synchronized boolean isConnected() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	public synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			socket = null;
		}
	}

	public void registerNotifyListener(NotifyListener listener) {
		listeners.add(listener);
	}

	/** The camera's firmware version. */
	public String getFirmwareVersion() {
		return FIRMWARE_VERSION;
	}

	/** The video sizes the camera can record, as "WxH". */
	public List<String> getVideoSizes() {
		return Arrays.asList("1920x1080", "1280x720", "640x480");
	}

	/** True after tryToRecordVideo(true) while connected, until tryToRecordVideo(false). */
	public synchronized boolean isRecording() {
		return recording;
	}

	/** Starts or stops recording. */
	public void tryToRecordVideo(boolean record, SendResponse response) {
		synchronized (this) {
			if (isConnected()) {
				recording = record;
			}
		}
		reply(response);
	}

	/** Asks for the params of a topic; they are notified under the same topic. */
	public void tryToGetParam(String topic, SendResponse response) {
		if (!reply(response)) {
			return;
		}
		notifyListeners(topic, read(topic));
	}

	/**
	 * Sends params for a topic. Settings are stored and notified with their new values; FORMAT
	 * asks the camera to empty its card and RESET_DEFAULT restores the default settings, each
	 * notified with no params.
	 */
	public void tryToPut(String topic, Map<String, String> params, SendResponse response) {
		if (!reply(response)) {
			return;
		}
		Map<String, String> answer;
		synchronized (this) {
			if (TOPIC_FORMAT.equals(topic)) {
				askCard("format");
				answer = new HashMap<String, String>();
			} else if (TOPIC_RESET_DEFAULT.equals(topic)) {
				settings.clear();
				settings.putAll(defaults());
				answer = new HashMap<String, String>();
			} else {
				Map<String, String> stored = settings.get(topic);
				if (stored == null) {
					stored = new HashMap<String, String>();
					settings.put(topic, stored);
				}
				stored.putAll(params);
				answer = new HashMap<String, String>(stored);
			}
		}
		notifyListeners(topic, answer);
	}

	/** Current params of a topic; card numbers follow the free space the camera reports. */
	private synchronized Map<String, String> read(String topic) {
		Map<String, String> answer = new HashMap<String, String>();
		if ("TF_CAP".equals(topic)) {
			long[] card = askCard("card");
			answer.put("total", String.valueOf(card[0]));
			answer.put("left", String.valueOf(card[1]));
		} else if ("LAST_RECTIME".equals(topic)) {
			// About 100 MB per minute of video.
			answer.put("rec_cnt", String.valueOf(askCard("card")[1] * 60 / 100));
		} else if ("LAST_PHOTONUM".equals(topic)) {
			// About 3 MB per photo.
			answer.put("photo num", String.valueOf(askCard("card")[1] / 3));
		} else if (settings.containsKey(topic)) {
			answer.putAll(settings.get(topic));
		}
		return answer;
	}

	/**
	 * Sends request ("card" or "format") over the connection and returns the camera's answer,
	 * {total MB, free MB}; {0, 0} when the camera does not answer.
	 */
	private synchronized long[] askCard(String request) {
		try {
			socket.getOutputStream().write((request + "\n").getBytes(StandardCharsets.UTF_8));
			String[] answer = reader.readLine().split(" ");
			return new long[] {Long.parseLong(answer[0]), Long.parseLong(answer[1])};
		} catch (IOException | RuntimeException e) {
			return new long[] {0, 0};
		}
	}

	/** Answers the response; returns whether a camera is connected. */
	private boolean reply(SendResponse response) {
		boolean connected = isConnected();
		if (response != null) {
			response.onResponse(connected ? 0 : -1);
		}
		return connected;
	}

	private void notifyListeners(String topic, Map<String, String> params) {
		for (NotifyListener listener : listeners) {
			listener.onNotify(topic, params);
		}
	}

	private static Map<String, Map<String, String>> defaults() {
		Map<String, Map<String, String>> d = new HashMap<String, Map<String, String>>();
		put(d, "VIDEO_PARAM", "w", "1920", "h", "1080");
		put(d, "PHOTO_QUALITY", "qua", "2");
		put(d, "VIDEO_LOOP", "cyc", "3");
		put(d, "GRA_SEN", "gra", "2");
		put(d, "AUTO_SHUTDOWN", "aff", "0");
		put(d, "VIDEO_MIC", "mic", "1");
		put(d, "VIDEO_DATE", "dat", "1");
		put(d, "VIDEO_PAR_CAR", "par", "0");
		put(d, "VIDEO_CAR_NUM", "num", "1 car num:AB123CD");
		return d;
	}

	private static void put(Map<String, Map<String, String>> d, String topic, String... keyValues) {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		d.put(topic, params);
	}
}
