/*
 * Drives a camera over HTTP. Nearly every getter and setter goes through serverRequest, which
 * builds a Config.cgi query from action, property and value, sends it with OkHttp while holding a
 * shared lock, and turns the plain-text reply into a key/value map. Callers treat a map as a
 * success only when its "result" entry is "ok". Many getters take a map already fetched, for
 * example by getAllMenuValue, and send their own request only when their key is missing from it.
 * Menu values travel between device strings and integer ids through the GraphicItem lists in
 * Commend, and loadFileList pages through deviceFilesRequest to fill the three static file lists.
 */
package com.solbetro.mstar;

import android.net.Uri;

import com.solbetro.hisi.LuSDInfoModel;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.vo.GraphicItem;
import com.solbetro.roprocam.vo.SDCardFileEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import x1.Studio.Xml.ParseXml;

public class LuMstarDataCenter {


    private final static String TAG = "LuMstarDataCenter";
	/**
	 * Page size for loadFileList. A page that returns at least this many entries makes it ask for
	 * the next page.
	 */
	public final static int g_mstar_max_page_file_count = 50;
	/**
	 * Holds Normal files from both the dir and reardir listings. loadFileList clears and refills
	 * it on each call.
	 */
	public static ArrayList<SDCardFileEntity> videoList = new ArrayList<>();
	/**
	 * Holds Event files, plus Parking files on the models that list them. loadFileList clears and
	 * refills it on each call.
	 */
	public static ArrayList<SDCardFileEntity> lockVideoList = new ArrayList<>();
	/**
	 * Holds Photo files from both directories. loadFileList clears and refills it on each call.
	 */
	public static ArrayList<SDCardFileEntity> imageList = new ArrayList<>();
	private static boolean isDisconnect = false;

	/** The camera address, host[:port]: system property mstar.host, read at each use. */
	private static String host() {
		return System.getProperty("mstar.host", "192.72.1.1");
	}


	/**
	 * Fetches cammenu.xml with a 2 second connect timeout and hands the XML to ParseXml. It does
	 * not go through serverRequest, so it neither takes the request lock nor parses key=value
	 * text. On IOException it returns an empty map instead of null, so callers can iterate the
	 * result directly.
	 */
	public static HashMap<String, ArrayList<String>> readSupportCommandMenu(){
		try {

			Request req = new Request.Builder().url("http://" + host() + "/cammenu.xml").get().build();
			LuLog.d(TAG, "will send request to url " + req.url());
			String result = new OkHttpClient()
					.newBuilder()
					.connectTimeout(2, TimeUnit.SECONDS)
					.build()
					.newCall(req)
					.execute()
					.body()
					.string();
			LuLog.d(TAG, "=====result: " + result);

			if (result != null) {
				return new ParseXml().readMstarSettingStrFromXml(result);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new HashMap<>();
	}


	/**
	 * Reads the version from the passed map when that map has the key; otherwise it sends its own
	 * request. Returns null when the request fails or the reply lacks an OK line.
	 */
	public static String readDeviceVersionInfo(Map<String, String> result) {
		if(result == null || !result.containsKey("Camera.Menu.FWversion")){
			result = serverRequest("get", "Camera.Menu.FWversion", null);
		}
		// buildResultDictionary puts a "result" entry into every map it returns, so this get does
		// not come back null for a parsed reply.
		if (result != null && result.get("result").equals("ok")) {
			return result.get("Camera.Menu.FWversion");
		}
		return null;
	}

	/**
	 * Sends app_exit only while isDisconnect is false. The reply is ignored.
	 */
	public static void disconnectDevice(){
		if(!isDisconnect){
			serverRequest("set", "APPInterface", "app_exit");
		}
	}

	/**
	 * Returns an empty string on any failure, so callers cannot tell a failure from an empty SSID.
	 */
	public static String getDeviceSSID(){
		Map<String,String> result = serverRequest("get", "Net.WIFI_AP.SSID", null);
		if (result != null && result.get("result").equals("ok")) {
			return result.get("Net.WIFI_AP.SSID");
		} else {
			return "";
		}
	}

	/**
	 * Sends two requests and ignores both replies, so the method returns 0 even when they fail.
	 * The first request stores the key, and serverRequest URL-encodes it. The second is a
	 * ready-made URL that sets Net.Dev.1.Type to AP and sets Net to reset.
	 */
	public static int setWiFiPassword(String pass) {
		serverRequest("set", "Net.WIFI_AP.CryptoKey", pass);
		// This overload sends the URL as given, without the request lock.
		serverRequest("http://" + host() + "/cgi-bin/Config.cgi?action=set&property=Net.Dev.1.Type&value=AP&property=Net&value=reset", 3);
		return 0;
	}

	/**
	 * Uses integer division. For example, a reported 65500 becomes 65. Integer.valueOf throws
	 * NumberFormatException if the value is not numeric. Returns -1 on failure.
	 */
	public static int readRecordState() {

		Map<String,String>  result = serverRequest("get", "Camera.Record.Total", null);
		if (result != null && result.get("result").equals("ok")) {
			return Integer.valueOf(result.get("Camera.Record.Total")) / 1000;
		}

		return -1;
	}

	public static LuSDInfoModel readSDInfo(){
		int freeSpace = 0;
		int totalSpace = 0;
		// The value read here is passed to the model as the free-space figure.
		Map<String,String> result = serverRequest("get", "Camera.NormalDBSize", null);
		if (result != null && result.get("result").equals("ok")) {
			freeSpace = Integer.valueOf(result.get("Camera.NormalDBSize"));
		}
		result = serverRequest("get", "Camera.Menu.CardInfo.total", null);
		if (result != null && result.get("result").equals("ok")) {
			totalSpace = Integer.valueOf(result.get("Camera.Menu.CardInfo.total"));
		}
		// The constructor takes the total size first, then Camera.NormalDBSize. Each value stays 0
		// if its own request fails.
		return new LuSDInfoModel(totalSpace, freeSpace);
	}

	/**
	 * Returns the raw Camera.SDTotalSpace number. A failed request also gives 0.
	 */
	public static int hasSDCard() {
		Map<String,String> result = serverRequest("get", "Camera.SDTotalSpace", null);
		if (result != null && result.get("result").equals("ok")) {
			return Integer.valueOf(result.get("Camera.SDTotalSpace"));
		}
		return 0;
	}

	/**
	 * A failed request gives 0, the same as a real count of zero.
	 */
	public static int getFreePhotoNum() {
		Map<String,String> result = serverRequest("get", "Camera.Capture.Remaining", null);
		if (result != null && result.get("result").equals("ok")) {
			return Integer.valueOf(result.get("Camera.Capture.Remaining"));
		}
		return 0;
	}

	/**
	 * A failed request gives 0, the same as a real remaining time of zero.
	 */
	public static int getFreeVideoDuration() {
		Map<String,String> result = serverRequest("get", "Camera.Menu.CameraRecTime", null);
		if (result != null && result.get("result").equals("ok")) {
			return Integer.valueOf(result.get("Camera.Menu.CameraRecTime"));
		}
		return 0;
	}

	/**
	 * The reply is discarded.
	 */
	public static void getDefMode() {
		serverRequest("get", "Camera.Menu.DefMode", null);
	}

	/**
	 * The wildcard property asks for every Camera.Menu value in one round trip. Pass the returned
	 * map to the getters that accept one, and each reads its own key from it without a request.
	 * Returns null on failure.
	 */
	public static Map<String,String> getAllMenuValue() {
		return serverRequest("get", "Camera.Menu.*", null);
	}

	public static void startRecord(boolean start) {
		serverRequest("set", "Video", "record");
	}

	public static void doCapture() {
		serverRequest("set", "Video", "capture");
	}

	/**
	 * Maps the device string to an id by finding the Commend.cycleRecord item whose cmdName equals
	 * it, then parsing that item's id. For example, if the device reports a string whose item has
	 * id "2", the method returns 2. It returns 0 when the request fails or nothing matches.
	 */
	public static int getCycleRecordLevel(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.LoopingVideo")) {
			result = serverRequest("get", "Camera.Menu.LoopingVideo", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String clipMinStr= result.get("Camera.Menu.LoopingVideo");

			// Stops at the first item whose cmdName matches.
			for (GraphicItem m:Commend.cycleRecord) {
				if (m.getCmdName().equals(clipMinStr)) {
					return Integer.valueOf(m.getId());
				}
			}
		}
		return 0;
	}

	/**
	 * Reverse lookup: finds the cmdName for the given id. The loop has no break, so the last item
	 * with that id wins. An unknown id sends "Off". Note that the set goes to property
	 * VideoClipTime, while getCycleRecordLevel reads Camera.Menu.LoopingVideo.
	 */
	public static int changeCycleRecord(int type) {

		String typeStr = "Off";
		for (GraphicItem m:Commend.cycleRecord) {
			if (m.getId().equals(Integer.valueOf(type).toString()))
				typeStr = m.getCmdName();
		}
	    Map<String,String> result = serverRequest("set", "VideoClipTime", typeStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Same string-to-id lookup as getCycleRecordLevel, over Commend.HS_Gsensor. Returns 0 on
	 * failure or no match.
	 */
	public static int getGSensorLevel(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.GSensor")) {
			result = serverRequest("get", "Camera.Menu.GSensor", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get("Camera.Menu.GSensor");
			for (GraphicItem m:Commend.HS_Gsensor) {
				if (m.getCmdName().equals(levelStr)) {
					return Integer.valueOf(m.getId());
				}
			}
		}
		return 0;
	}

	/**
	 * An id not found in Commend.HS_Gsensor sends "Off". The set uses the short property GSensor.
	 */
	public static int changeGSensorLevel(int level) {
		String levelStr = "Off";
		for (GraphicItem m:Commend.HS_Gsensor) {
			if (m.getId().equals(Integer.valueOf(level).toString()))
				levelStr = m.getCmdName();
		}
		Map<String,String> result = serverRequest("set", "GSensor", levelStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Same string-to-id lookup, over Commend.autoPowerOff.
	 */
	public static int getAutoPoweroffLevel(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.PowerSaving")) {
			result = serverRequest("get", "Camera.Menu.PowerSaving", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get("Camera.Menu.PowerSaving");
			for (GraphicItem m:Commend.autoPowerOff) {
				if (m.getCmdName().equals(levelStr)) {
					return Integer.valueOf(m.getId());
				}
			}
		}
		return 0;
	}

	/**
	 * The fallback here is uppercase "OFF", unlike the "Off" fallback in the other change methods.
	 */
	public static int changeAutoPoweroffLevel(int level) {
		String levelStr = "OFF";
		for (GraphicItem m:Commend.autoPowerOff) {
			if (m.getId().equals(Integer.valueOf(level).toString()))
				levelStr = m.getCmdName();
		}
		Map<String,String> result = serverRequest("set", "PowerSaving", levelStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Unlike most getters, this one takes no cached map and always sends a request.
	 */
	public static int getMovieSize() {
		Map<String,String> result = serverRequest("get", "Camera.Menu.VideoRes", null);
		if (result != null && result.get("result").equals("ok")) {
			String sizeStr= result.get("Camera.Menu.VideoRes");
			for (GraphicItem m:Commend.recordResolutiondatalist) {
				if (m.getCmdName().equals(sizeStr)) {
					return Integer.valueOf(m.getId());
				}
			}
		}
		return 0;
	}

	/**
	 * An id not found in Commend.recordResolutiondatalist sends "1080P30".
	 */
	public static int changeMovieSize(int videoSize) {
		String videoSizeStr = "1080P30";
		for (GraphicItem m:Commend.recordResolutiondatalist) {
			if (m.getId().equals(Integer.valueOf(videoSize).toString()))
				videoSizeStr = m.getCmdName();
		}
		Map<String,String> result = serverRequest("set", "Videores", videoSizeStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Same string-to-id lookup, over Commend.photoResolutiondataList.
	 */
	public static int getPhotoSize(Map<String,String> result) {
		if (result == null || !result.containsKey("Camera.Menu.ImageRes")) {
			result = serverRequest("get", "Camera.Menu.ImageRes", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String sizeStr = result.get("Camera.Menu.ImageRes");
			for (GraphicItem m : Commend.photoResolutiondataList) {
				if (m.getCmdName().equals(sizeStr)) {
					return Integer.valueOf(m.getId());
				}
			}
		}
		return 0;
	}

	/**
	 * An id not found in Commend.photoResolutiondataList sends "2MP".
	 */
	public static int changePhotoSize(int type) {
		String typeStr = "2MP";
		for (GraphicItem m:Commend.photoResolutiondataList) {
			if (m.getId().equals(Integer.valueOf(type).toString()))
				typeStr = m.getCmdName();
		}
		Map<String,String> result = serverRequest("set", "Imageres", typeStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}

		return -1;
	}

	/**
	 * The WDR state lives under the HDR key. Only the exact string "ON" counts as on.
	 */
	public static boolean getWDRState() {
		Map<String,String> result = serverRequest("get", "Camera.Menu.HDR", null);
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.HDR").equals("ON");
		return false;
	}

	/**
	 * The set uses the short property HDR, while getWDRState reads Camera.Menu.HDR.
	 */
	public static int setWDRState(boolean wdrOpen) {
		Map<String,String> result = serverRequest("set", "HDR", wdrOpen ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Reads the same Camera.Menu.MTD key as getMotionPower.
	 */
	public static boolean getMotionState() {
		Map<String,String> result = serverRequest("get", "Camera.Menu.MTD", null);
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.MTD").equals("ON");
		return false;
	}

	/**
	 * Sets the short property MTD. setMotionPower sets the full Camera.Menu.MTD key instead.
	 */
	public static int setMotionState(boolean motionOpen) {
		Map<String,String> result = serverRequest("set", "MTD", motionOpen ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Only the exact string "ON" counts as on. A failed request gives false.
	 */
	public static boolean getMicroPhoneState(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.SoundRecord")) {
			result = serverRequest("get", "Camera.Menu.SoundRecord", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.SoundRecord").equals("ON");
		return false;
	}
	public static int openMicroPhone(boolean open) {
		Map<String,String> result = serverRequest("set", "SoundRecord", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}
	public static boolean getTimeStampState(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.TimeStamp")) {
			result = serverRequest("get", "Camera.Menu.TimeStamp", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.TimeStamp").equals("ON");
		return false;
	}
	/**
	 * Unlike openMicroPhone, this sets the full Camera.Menu key rather than a short property name.
	 */
	public static int openTimestamp(boolean open) {
		Map<String,String> result = serverRequest("set", "Camera.Menu.TimeStamp", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}
	/**
	 * index, 0 to 3, points into the state array, and getTimelapse returns the same index. A
	 * value outside 0 to 3 throws ArrayIndexOutOfBoundsException before any request is sent.
	 */
	public static int setTimelapse(int index) {
		String[] state = {"OFF", "0.5SEC", "1SEC", "2SEC"};
		String ret = state[index];
		Map<String,String> result = serverRequest("set", "Camera.Menu.VideoTimeLapse", ret);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Inverse of setTimelapse. Any value other than the three listed strings, including OFF, gives
	 * 0.
	 */
	public static int getTimelapse(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.VideoTimeLapse")) {
			result = serverRequest("get", "Camera.Menu.VideoTimeLapse", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String state= result.get("Camera.Menu.VideoTimeLapse");
			if (state.equals("0.5SEC")) {
				return 1;
			} else if (state.equals("1SEC")) {
				return 2;
			} else if (state.equals("2SEC")) {
				return 3;
			}
		}
		return 0;
	}

	/**
	 * index must be 0 to 2, or levels[index] throws ArrayIndexOutOfBoundsException before a
	 * request is sent. getSoundLevel returns the same index.
	 */
	public static int setSoundLevel(int index) {
		String[] levels = {"Low", "Middle", "High"};
		Map<String,String> result = serverRequest("set", "Camera.Menu.Volume", levels[index]);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * An unknown value gives 0, the same index as Low.
	 */
	public static int getSoundLevel(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.Volume")) {
			result = serverRequest("get", "Camera.Menu.Volume", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get("Camera.Menu.Volume");
			if (levelStr.equals("Low")) {
				return 0;
			} else if (levelStr.equals("Middle")) {
				return 1;
			} else if (levelStr.equals("High")) {
				return 2;
			}
		}
		return 0;
	}
	public static int setParkingMode(boolean open) {
		Map<String,String> result = serverRequest("set", "Camera.Menu.ParkingMode", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}
	/**
	 * Only the exact string "ON" counts as on. A failed request gives false.
	 */
	public static boolean getParkingMode(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.ParkingMode")) {
			result = serverRequest("get", "Camera.Menu.ParkingMode", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.ParkingMode").equals("ON");
		return false;
	}

	public static int setSoundIndicator(boolean open) {
		Map<String,String> result = serverRequest("set", "Camera.Menu.SoundIndicator", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Only the exact string "ON" counts as on. A failed request gives false.
	 */
	public static boolean getSoundIndicator(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.SoundIndicator")) {
			result = serverRequest("get", "Camera.Menu.SoundIndicator", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.SoundIndicator").equals("ON");
		return false;
	}
	public static int setGsensorPower(boolean open) {
		Map<String,String> result = serverRequest("set", "Camera.Menu.GsensorPwrOn", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Only the exact string "ON" counts as on. A failed request gives false.
	 */
	public static boolean getGsensorPower(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.GsensorPwrOn")) {
			result = serverRequest("get", "Camera.Menu.GsensorPwrOn", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.GsensorPwrOn").equals("ON");
		return false;
	}
	/**
	 * Writes the same Camera.Menu.MTD key that getMotionState and getMotionPower read.
	 */
	public static int setMotionPower(boolean open) {
		Map<String,String> result = serverRequest("set", "Camera.Menu.MTD", open ? "ON" : "OFF");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	public static boolean getMotionPower(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.MTD")) {
			result = serverRequest("get", "Camera.Menu.MTD", null);
		}
		if (result != null && result.get("result").equals("ok"))
			return result.get("Camera.Menu.MTD").equals("ON");
		return false;
	}
	/**
	 * Picks the two-entry language list by Utils.g_deviceModel. Index 0 is always "English", and
	 * the second entry depends on the model. Any model not tested here uses the default list,
	 * "English" and "Russia". An index outside 0 to 1 throws IndexOutOfBoundsException before a
	 * request is sent.
	 */
	public static int setSoundLanguage(int index) {
		List<String> levels = Arrays.asList("English","Russia");
		if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R)
			levels = Arrays.asList("English","Russia");
		else if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E)
		    levels = Arrays.asList("English","Spain");
		else if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P)
		    levels = Arrays.asList("English","Poland");
		Map<String,String> result = serverRequest("set", "Camera.Menu.LANGUAGE", levels.get(index));
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Mirrors setSoundLanguage: "English" maps to 0, and that model's second language maps to 1.
	 * Any other value, or a failed request, gives 0.
	 */
	public static int getSoundLanguage(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.LANGUAGE")) {
			result = serverRequest("get", "Camera.Menu.LANGUAGE", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get("Camera.Menu.LANGUAGE");
			if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R) {
				if (levelStr.equals("English")) {
					return 0;
				} else if (levelStr.equals("Russia")) {
					return 1;
				} else {
					return 0;
				}
			} else if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E) {
				if (levelStr.equals("English")) {
					return 0;
				} else if (levelStr.equals("Spain")) {
					return 1;
				} else {
					return 0;
				}
			} else if (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P) {
				if (levelStr.equals("English")) {
					return 0;
				} else if (levelStr.equals("Poland")) {
					return 1;
				} else {
					return 0;
				}
			} else {
				if (levelStr.equals("English")) {
					return 0;
				} else if (levelStr.equals("Russia")) {
					return 1;
				}
			}
		}

		return 0;
	}
	/**
	 * index must be 0 to 3, or levels[index] throws ArrayIndexOutOfBoundsException before a
	 * request is sent. getParkingDuration returns the same index.
	 */
	public static int setParkingDuration(int index) {
		String[] levels = {"6H", "12H", "24H", "48H"};
		Map<String,String> result = serverRequest("set", "Camera.Menu.ParkingDuration", levels[index]);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}
	/**
	 * An unknown value gives 0, the same index as 6H.
	 */
	public static int getParkingDuration(Map<String,String> result) {

		if (result == null || !result.containsKey("Camera.Menu.ParkingDuration")) {
			result = serverRequest("get", "Camera.Menu.ParkingDuration", null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get("Camera.Menu.ParkingDuration");
			if (levelStr.equals("6H")) {
				return 0;
			} else if (levelStr.equals("12H")) {
				return 1;
			} else if (levelStr.equals("24H")) {
				return 2;
			} else if (levelStr.equals("48H")) {
				return 3;
			}
		}
		return 0;
	}
	/**
	 * The property is Camera.Menu plus the item's menu id, and the value is the item's cmdName.
	 */
	public static int setEdogParam(GraphicItem item) {
		Map<String,String> result = serverRequest("set", "Camera.Menu." + item.getMenuId(), item.getCmdName());
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}
	/**
	 * Uses the first item's menu id as the key for the whole list, so every item in items is
	 * expected to share one menu id. A null or empty list returns 0 without a request. Otherwise
	 * the method returns the parsed id of the first item whose cmdName equals the device value, or
	 * 0.
	 */
	public static int getEdogParam(Map<String,String> result, List<GraphicItem> items) {
		if(items == null){
			return 0;
		}
		if(items.size()==0){
			return 0;
		}

		String key = "Camera.Menu." + items.get(0).getMenuId();
		if (result == null || !result.containsKey(key)) {
			result = serverRequest("get", key, null);
		}
		if (result != null && result.get("result").equals("ok")) {
			String levelStr= result.get(key);

			for (GraphicItem m:items) {
				if (m.getCmdName().equals(levelStr)) {
					return Integer.parseInt(m.getId());
				}
			}

		}
		return 0;
	}


	/**
	 * Uses a 6 second connect timeout instead of the default 3.
	 */
	public static int formatSDCard() {
		Map<String,String> result = serverRequest("set", "SD0", "format", 6);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	public static int restoreDefault() {
		Map<String,String> result = serverRequest("set", "FactoryReset", "Camera");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	public static void enterSettingMode(boolean open) {
		serverRequest("set", "APPInterface", open ? "setting" :  "normal");
	}

	public static void enterLiveingMode(boolean open) {
		serverRequest("set", "APPInterface", open ? "setting" :  "normal");
	}

	/**
	 * Sends "enter" or "exit" for the Playback property. The reply is ignored.
	 */
	public static void enterPlaybackMode(boolean open) {
		serverRequest("set", "Playback", open ? "enter" :  "exit");
	}

	/**
	 * Rebuilds the three static lists from scratch. For each file type and each directory, it
	 * pages with from equal to the number of entries collected so far. For example, pages of 50,
	 * 50 and 12 entries mean requests from 0, 50 and 100; the loop stops after the 12 because 12
	 * is below 50. A listing of exactly 100 costs a third request that returns nothing. Front and
	 * rear files of the same type land in the same list.
	 */
	public static void loadFileList(){
		videoList.clear();
		lockVideoList.clear();
		imageList.clear();
		List<String> vArr = new ArrayList<>();
		List<String> types = new ArrayList<>();
		vArr.add("dir");
		vArr.add("reardir");
		types.add("Normal");
		types.add("Event");
		types.add("Photo");
		// Parking is listed only for the three device models named here.
		if ((Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R) || (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E) || (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P))
			types.add("Parking");
		// Types form the outer loop and directories the inner one, so each list gets its dir
		// entries before its reardir entries.
		for (String type:types){
			for(String vidir:vArr){
				int totalCount = 0;
				List<SDCardFileEntity> files = new ArrayList<>();
				do {
					// totalCount first serves as the next request's offset. It is then reset and
					// reused as the size of the page just received.
					totalCount = files.size();
					Map<String, ArrayList<SDCardFileEntity>> result = deviceFilesRequest(vidir,type, totalCount,g_mstar_max_page_file_count);
					// A page that fails or has no list ends the paging too.
					totalCount = 0;
					if (result != null) {
						List<SDCardFileEntity> cur_files = null;
						// Photo listings come back under the imageList key, and every other type
						// under videoList.
						if (type.equals("Photo")) {
							cur_files = result.get("imageList");
						} else {
							cur_files = result.get("videoList");
						}
						if(cur_files!=null){
							files.addAll(cur_files);
							totalCount = cur_files.size();
						}
					}
				}while (totalCount >= g_mstar_max_page_file_count);

				if (files.size() > 0) {
					// Event and Parking files both go into lockVideoList.
					if (type.equals("Event") || type.equals("Parking")) {
						lockVideoList.addAll(files);
					} else if (type.equals("Photo")) {
						imageList.addAll(files);
					} else {
						videoList.addAll(files);
					}
				}
			}
		}
	}

	/**
	 * Replaces every '/' in the path with '$' and sends the result as the property of a del
	 * action. For example, "/SD/Normal/a.mp4" becomes "$SD$Normal$a.mp4". The property is not
	 * URL-encoded.
	 */
	public static int deleteDeviceFile(String file){
		 Map<String,String> result = serverRequest("del", file.replace("/","$"), null);
		 if(result != null && result.get("result").equals("ok")){
			 return 0;
		 }
		 return -1;
	}

	/**
	 * Uses the setcamid action rather than set.
	 */
	public static int changePipView(boolean isFront){
		Map<String,String> result = serverRequest("setcamid","Camera.Preview.Source.1.Camid",isFront ? "front" :  "rear");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}

		return -1;
	}

	/**
	 * Also checks that the key is present, so a reply with an OK line but no
	 * Camera.Preview.Source.1.Camid entry gives false.
	 */
	public static boolean isFrontPipe(){
		Map<String,String> result = serverRequest("get","Camera.Preview.Source.1.Camid",null);
		if (result != null && result.get("result").equals("ok") && result.containsKey("Camera.Preview.Source.1.Camid"))
			return result.get("Camera.Preview.Source.1.Camid").equals("front");

		return false;
	}

	public static int synchroDateTimeToDevice(GregorianCalendar gc){

		// Calendar.MONTH is zero-based, hence the +1. The fields are zero-padded and joined with
		// '$', four digits for the year and two for the rest. serverRequest then URL-encodes each
		// '$' as %24.
		String valueStr = String.format("%04d$%02d$%02d$%02d$%02d$%02d", gc.get(Calendar.YEAR), gc.get(Calendar.MONTH) + 1, gc.get(Calendar.DAY_OF_MONTH), gc.get(Calendar.HOUR_OF_DAY), gc.get(Calendar.MINUTE), gc.get(Calendar.SECOND));
		Map<String,String> result = serverRequest("set", "TimeSettings", valueStr);
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}

	/**
	 * A failed request gives 0. A non-numeric value throws NumberFormatException.
	 */
	public static int getDeviceBattery(){
		Map<String,String> result = serverRequest("get", "Camera.Battery.Level", null);
		if (result != null && result.get("result").equals("ok")) {
			return Integer.valueOf(result.get("Camera.Battery.Level"));
		}
		return 0;
	}

	/**
	 * The Camera.Preview.RTSP.av value picks the stream path: 1 gives av1, 2 gives v1 and 3 gives
	 * av2. Any other number, or a failed request, falls through to av4. A non-numeric value throws
	 * NumberFormatException.
	 */
	public static String httpPlayURL(){
		Map<String,String> result = serverRequest("get", "Camera.Preview.RTSP.av", null);
		if (result != null && result.get("result").equals("ok")) {
			int type = Integer.valueOf(result.get("Camera.Preview.RTSP.av"));
			if (type == 1) {
				return "rtsp://" + host() + "/liveRTSP/av1" ;
			} else if (type == 2) {
				return "rtsp://" + host() + "/liveRTSP/v1";
			} else if (type == 3) {
				return "rtsp://" + host() + "/liveRTSP/av2";
			}
		}
		return "rtsp://" + host() + "/liveRTSP/av4";
	}

	public static int updateFirmware() {
		Map<String,String> result = serverRequest("set", "FWUpdate", "SUCCESS");
		if (result != null && result.get("result").equals("ok")) {
			return 0;
		}
		return -1;
	}



	/**
	 * Applies the default connect timeout of 3 seconds.
	 */
	public static Map<String,String> serverRequest(String action, String property, String value){
        return serverRequest(action,property,value,3);
	}

	/**
	 * Builds a Config.cgi query from whichever of action, property and value are non-null, in that
	 * order, and sends it. The value is URL-encoded; action and property go in as given. For
	 * example, ("get", "Camera.Menu.GSensor", null) becomes
	 * ...Config.cgi?action=get&property=Camera.Menu.GSensor.
	 * The timeout is only the connect timeout, in seconds. Returns null on IOException or on an
	 * unparsable reply.
	 */
	public static Map<String,String> serverRequest(String action, String property, String value, int timeout){
	    // Serializes every call through this overload, so only one Config.cgi request from here is
	    // in flight at a time. The URL overload, deviceFilesRequest and readSupportCommandMenu do
	    // not take this lock. g_mstarRequestDoing is true while a call holds the lock.
	    synchronized (g_mstarRequestLock){
            g_mstarRequestDoing = true;
            String path = "http://" + host() + "/cgi-bin/Config.cgi?";
            if(action != null){
                path += String.format("action=%s&", action);
            }
            if(property != null){
                path += String.format("property=%s&", property);
            }
            if(value != null){
                path += String.format("value=%s&", Uri.encode(value));
            }
            // Trims the trailing '&' left by the last parameter. If all three parameters are null,
            // the path ends with '?'.
            if (path.endsWith("&")) {
                path = path.substring(0, path.length() - 1);
            }
            try {
                Request req = new Request.Builder().url(path).get().build();
                LuLog.d(TAG, "will send request to url " + req.url());
                // Builds a new OkHttpClient for each call. Only the connect timeout is changed, so
                // the read timeout keeps OkHttp's default.
                String result = new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(timeout, TimeUnit.SECONDS)
                        .build()
                        .newCall(req)
                        .execute()
                        .body()
                        .string();
                LuLog.d(TAG, "=====result: " + result);

                if (result != null) {
                    g_mstarRequestDoing = false;
                    return buildResultDictionary(result);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clears the flag on the failure path as well, after an IOException.
            g_mstarRequestDoing = false;
            return null;
        }
	}


    /**
     * Sends a ready-made URL and parses the reply like the other overload, but without the lock
     * and without touching g_mstarRequestDoing.
     */
    public static Map<String,String> serverRequest(String url, int timeout){
        try {
            Request req = new Request.Builder().url(url).get().build();
            LuLog.d(TAG, "will send request to url " + req.url());
            String result = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .build()
                    .newCall(req)
                    .execute()
                    .body()
                    .string();
            LuLog.d(TAG, "=====result: " + result);

            if (result != null) {
                return buildResultDictionary(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Guards the four-argument serverRequest. It is package-private, so other classes in this
     * package can synchronize on it too.
     */
    static final Object g_mstarRequestLock = new Object();
    /**
     * Set while the four-argument serverRequest holds the lock, and cleared before it returns.
     */
    static boolean g_mstarRequestDoing = false;
	/**
	 * The action slot carries the directory (dir or reardir) and the property slot the file type,
	 * as loadFileList passes them. Uses a 5 second connect timeout, takes no lock, and hands the
	 * reply to ParseXml. loadFileList reads the videoList or imageList entry of the returned map.
	 * Returns null on IOException.
	 */
	public static Map<String,ArrayList<SDCardFileEntity>> deviceFilesRequest(String action, String property, int from, int count){

			String path = String.format("http://" + host() + "/cgi-bin/Config.cgi?action=%s&property=%s&format=all&count=%d&from=%d",action,property,count,from);
			try {
				Request req = new Request.Builder().url(path).get().build();
				LuLog.d(TAG, "will send request to url " + req.url());
				String result = new OkHttpClient()
						.newBuilder()
						.connectTimeout(5, TimeUnit.SECONDS)
						.build()
						.newCall(req)
						.execute()
						.body()
						.string();
				LuLog.d(TAG, "result: " + result);

				if(result != null){
					return new ParseXml().parseMSTARDeviceFilesXML(result,false);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
	}

    /**
     * Turns the plain-text reply into a map. Each line of the form key=value becomes an entry, and
     * a line that is exactly "OK" becomes result=ok. Every other line is dropped, including any
     * line with more than one '='. Callers test result.get("result"), so a reply that has values
     * but no "OK" line gives a map with result=fail.
     */
    private static Map<String,String> buildResultDictionary(String xml){
        // Parallel lists: the key and value at the same index come from one reply line.
        List<String> keyArr = new ArrayList<String>();
        List<String> valArr = new ArrayList<String>();
        String [] paras = xml.split("\n");
        if (paras == null){
			LuLog.i(TAG, "buildResultDictionary is null");
        	return null;
		}
        for (String info : paras){
            // A line with more than one '=' gives more than two parts and is dropped. So is a line
            // like "a=", because split removes the trailing empty string and leaves one part.
            String[] parm = info.split("=");
            if (parm.length != 2) {
                if (info.equals("OK")) {
                    keyArr.add("result");
                    valArr.add("ok");
                }
            } else {
                keyArr.add(parm[0]);
                valArr.add(parm[1]);
            }
        }
        // A reply with no usable line gives null, the same as a network failure.
        if(keyArr.size() == 0){
            return null;
        }
        Map<String,String> resultsDict = new HashMap<>();
        // The default goes in first, so an OK line's result=ok overwrites it. For a key repeated
        // in the reply, the later line wins.
        resultsDict.put("result", "fail");
        for (int i=0; i < keyArr.size(); i++){
            resultsDict.put(keyArr.get(i), valArr.get(i));
        }
		LuLog.i(TAG, "buildResultDictionary is " + resultsDict);
        return resultsDict;
    }
    

}
