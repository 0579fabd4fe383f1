package com.solbetro.roprocam.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The nvt camera's HTTP API. Commands are GET requests on 192.168.1.254 with the query
 * custom=1&cmd=NNNN[&par=P][&str=S]; the camera answers XML that ParseXml reads. Card files are
 * fetched from the same host by path. A URL on the camera's default address goes to the address
 * in the system property nvt.host (host[:port]), read at each request.
 */
public class HttpUtils {

	private static final String TAG = "HttpUtils";
	private static final String CAMERA = "http://192.168.1.254/";
	private static final String CMD = CAMERA + "?custom=1&cmd=";

	/** Template of a setting command: XCMD is the command number, XPAR the value. */
	public static String settingNomal = CMD + "XCMD&par=XPAR";
	/** Every status as Cmd/Status pairs. */
	public static String getStatus = CMD + "3014";
	/** Firmware version in the String element. */
	public static String getCurrVersion = CMD + "3012";
	public static String HeartStack = CMD + "3016";
	public static String Format = CMD + "3010&par=1";
	public static String SetReset = CMD + "3011";
	public static String PreviewStart = CMD + "2015&par=1";
	public static String PreviewStop = CMD + "2015&par=0";
	public static String RecordStart = CMD + "2001&par=1";
	public static String setMotionDetectionON = CMD + "2006&par=1";
	public static String setMotionDetectionOFF = CMD + "2006&par=0";
	/**
	 * Command 2007: the settings screen shows its switch on for a non-zero value and sends
	 * setYinpingOFF when the switch is turned on, so OFF carries 1 and ON carries 0.
	 */
	public static String setYinpingON = CMD + "2007&par=0";
	public static String setYinpingOFF = CMD + "2007&par=1";
	public static String setShuiYingON = CMD + "2008&par=1";
	public static String setShuiYingOFF = CMD + "2008&par=0";
	public static String setGPSStampON = CMD + "9117&par=1";
	public static String setGPSStampOFF = CMD + "9117&par=0";
	public static String ShutUpScreen = CMD + "9410&par=0";
	public static String StartUpScreen = CMD + "9410&par=1";
	/** Free card space in bytes. */
	public static String getFreeCapacity = CMD + "3017";
	/** Remaining record time in seconds. */
	public static String leftRecordTime = CMD + "2009";
	/** Remaining photo count. */
	public static String leftCaptuerNums = CMD + "1003";
	public static String getCarNumber = CMD + "9413";
	/** XSTR is the new car number. */
	public static String setCarNumber = CMD + "9414&str=XSTR";
	/** Movie sizes the camera supports, as Item elements. */
	public static String getResolutionCapacityCmd = CMD + "3030";
	/** XSTR is the new Wi-Fi password. */
	public static String setWifiPassword = CMD + "3004&str=XSTR";
	public static String FWUpdate = CMD + "3013";
	/** MovieLiveViewLink and PhotoLiveViewLink. */
	public static String getLiveViewUrl = CMD + "2019";
	/** FileNameXXX is the card path, e.g. CARDV/MOVIE/x.MOV. */
	public static String downLoadImageFile = CAMERA + "FileNameXXX";
	public static String downLoadVideoFile = CAMERA + "FileNameXXX";
	public static String downLoadLockVideoFile = CAMERA + "FileNameXXX";

	/* Setting names: the Name texts of assets/DashGo_NT966X_DefaultSetting.xml. */
	public static String g_photo_size = "g_photo_size";
	public static String g_movie_size = "g_movie_size";
	public static String g_movie_cycle_rec = "g_movie_cycle_rec";
	public static String g_autopoweroff = "g_autopoweroff";
	public static String g_gpsstamp = "g_gpsstamp";
	public static String g_parking_guard = "g_parking_guard";
	public static String g_rear_mirror = "g_rear_mirror";
	public static String g_parking_duration = "g_parking_duration";
	public static String g_tvmode = "g_tvmode";
	public static String g_exposure = "g_exposure";
	public static String g_gsensor = "g_gsensor";
	public static String g_parking = "g_parking";
	public static String g_frequency = "g_frequency";

	/** A URL on the camera's default address is pointed at nvt.host; others are kept. */
	private static String target(String url) {
		if (url != null && url.startsWith(CAMERA)) {
			return "http://" + System.getProperty("nvt.host", "192.168.1.254") + "/" + url.substring(CAMERA.length());
		}
		return url;
	}

	/** GET; the reply body, or "" on any failure. */
	public static String submitGetData(String url) {
		return get(url, 5000, 20000);
	}

	/** GET with short timeouts; the reply body, or "" on any failure. */
	public static String submitGetDataTimeOut(String url) {
		return get(url, 3000, 3000);
	}

	private static String get(String url, int connectMs, int readMs) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(target(url)).openConnection();
			conn.setConnectTimeout(connectMs);
			conn.setReadTimeout(readMs);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			return read(conn.getInputStream(), "UTF-8");
		} catch (Exception e) {
			LuLog.e(TAG, "GET " + url + " failed: " + e);
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Form POST (application/x-www-form-urlencoded) of params, encoded with encoding; the reply
	 * body, or "" on any failure.
	 */
	public static String submitPostData(String url, Map<String, String> params, String encoding) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), encoding)).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), encoding));
			}
			byte[] data = body.toString().getBytes(encoding);
			conn = (HttpURLConnection) new URL(target(url)).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			return read(conn.getInputStream(), encoding);
		} catch (Exception e) {
			LuLog.e(TAG, "POST " + url + " failed: " + e);
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The body of a GET as a stream for the caller to read and close, or null on failure. */
	public static InputStream getInptStream(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			return conn.getInputStream();
		} catch (Exception e) {
			LuLog.e(TAG, "stream " + url + " failed: " + e);
			return null;
		}
	}

	private static String read(InputStream in, String encoding) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString(encoding);
		} finally {
			in.close();
		}
	}
}
