/*
 * Checks how ParseXml reads camera XML replies: single status, value and string results,
 * command-to-status maps, nvt and mstar file listings split into named lists, mstar menus,
 * live-view links, the Wi-Fi dictionary, and setting menus. Tests that need a live camera call
 * startCamera, which runs a CameraStub on a free port and points the nvt.host property at it. The
 * stub's request log shows whether ParseXml contacted the camera. tearDown stops the stub and
 * resets nvt.host, so the next test does not reach a stopped camera.
 */
package x1.Studio.Xml;

import com.solbetro.roprocam.util.DateUtil;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.vo.SDCardFileEntity;
import com.solbetro.roprocam.vo.SettingItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.CameraStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The nvt (and mstar file/menu) replies as ParseXml reads them. */
@RunWith(RobolectricTestRunner.class)
public class ParseXmlTest {
	/**
	 * This XML declaration is put before every reply built here.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private CameraStub camera;

	@After
	public void tearDown() {
		if (camera != null) {
			camera.stop();
		}
		// Runs even when no camera was started, so nvt.host always ends on this port-1 address.
		System.setProperty("nvt.host", "127.0.0.1:1");
	}

	private String startCamera() throws Exception {
		camera = new CameraStub("nvt", tmp.newFolder("card"));
		// Port 0 lets the stub pick a free port, and start returns the port it bound.
		String host = "127.0.0.1:" + camera.start(0);
		System.setProperty("nvt.host", host);
		return host;
	}

	/**
	 * Wraps a body in the Function root used by nvt replies.
	 */
	private static String fn(String body) {
		return HEAD + "<Function>" + body + "</Function>";
	}

	@Test
	public void valueAndStringOnlyAfterStatusZero() {
		ParseXml p = new ParseXml();
		// Status 0 comes before Value, so the value 1250 is returned.
		assertEquals(1250, p.readStringXmlOut(fn("<Cmd>2009</Cmd><Status>0</Status><Value>1250</Value>")));
		// A non-zero status is returned as it is, and the later Value is ignored.
		assertEquals(-256, p.readStringXmlOut(fn("<Cmd>1</Cmd><Status>-256</Status><Value>7</Value>")));
		// A Value that comes before any Status is not taken, so the result is -1.
		assertEquals(-1, p.readStringXmlOut(fn("<Value>7</Value><Cmd>1</Cmd>")));
		// a Value of 0 leaves the state at 0, so a later Value overwrites it
		assertEquals(9, p.readStringXmlOut(fn("<Status>0</Status><Value>0</Value><Value>9</Value>")));
		// Input that is not XML gives -1.
		assertEquals(-1, p.readStringXmlOut("not xml"));

		assertEquals("S61_1.0", p.readStringXmlOutString(fn("<Cmd>3012</Cmd><Status>0</Status><String>S61_1.0</String>")));
		// A String that comes before Status 0 is not kept, so the result is empty. A failed status
		// also gives an empty result.
		assertEquals("", p.readStringXmlOutString(fn("<String>early</String><Status>0</Status>")));
		assertEquals("", p.readStringXmlOutString(fn("<Status>-1</Status><String>x</String>")));
	}

	@Test
	public void statusListMapsEachStatusToItsCmd() {
		// Each Status is stored under the Cmd before it. The leading 5 has no Cmd and goes under
		// -1. Cmd 2007 first gets 1, then 0 overwrites it, and 3007 gets 2, which gives three
		// keys.
		Map<Integer, Integer> m = ParseXml.parse(fn("<Status>5</Status><Cmd>2007</Cmd><Status>1</Status>"
				+ "<Cmd>3007</Cmd><Status>2</Status><Cmd>2007</Cmd><Status>0</Status>"));
		assertEquals(Integer.valueOf(5), m.get(-1));
		assertEquals(Integer.valueOf(0), m.get(2007));
		assertEquals(Integer.valueOf(2), m.get(3007));
		assertEquals(3, m.size());
	}

	@Test
	public void fileListSortedByAttrPathAndSuffix() {
		// Files go into lists by folder and ATTR. MOVIE with attribute 32 goes to the video list
		// and RO to the lock list. MOVIE_VIEW takes both MP4 and TS whatever the attribute, PHOTO
		// goes to the image list and GPS to the GPS list. N.MOV has no SIZE, TIME or ATTR and
		// lands in none of the lists checked.
		String xml = HEAD + "<LIST><ALLFile>"
				+ file("A.MOV", "A:\\CARDV\\MOVIE\\A.MOV", "32")
				+ file("L.MOV", "A:\\CARDV\\RO\\L.MOV", "33")
				+ file("V.MP4", "A:\\CARDV\\MOVIE_VIEW\\V.MP4", "33")
				+ file("W.TS", "A:\\CARDV\\MOVIE_VIEW\\W.TS", "32")
				+ file("P.JPG", "A:\\CARDV\\PHOTO\\P.JPG", "33")
				+ file("G.RAW", "A:\\CARDV\\GPS\\G.RAW", "32")
				+ "<File><NAME>N.MOV</NAME><FPATH>A:\\CARDV\\MOVIE\\N.MOV</FPATH></File>"
				+ "</ALLFile></LIST>";
		Map<String, ArrayList<SDCardFileEntity>> m = new ParseXml().readDownLoadFileFromXml(xml);
		assertEquals(Arrays.asList("A.MOV"), names(m.get("videoList")));
		assertEquals(Arrays.asList("L.MOV"), names(m.get("lockList")));
		assertEquals(Arrays.asList("V.MP4", "W.TS"), names(m.get("videoViewList")));
		assertEquals(Arrays.asList("P.JPG"), names(m.get("imageList")));
		assertEquals(Arrays.asList("G.RAW"), names(m.get("gpslist")));
		// The lock list entry has type "2" and the image entry has type "1".
		assertEquals("2", m.get("lockList").get(0).getType());
		assertEquals("1", m.get("imageList").get(0).getType());

		// a broken reply still gives all five keys
		assertEquals(5, new ParseXml().readDownLoadFileFromXml("<LIST>").size());
	}

	/**
	 * Builds a complete File entry with a size of 10, a timecode of 1 and a fixed time.
	 */
	private static String file(String name, String path, String attr) {
		return "<File><NAME>" + name + "</NAME><FPATH>" + path + "</FPATH><SIZE>10</SIZE><TIMECODE>1</TIMECODE>"
				+ "<TIME>2024/01/02 03:04:05</TIME><ATTR>" + attr + "</ATTR></File>";
	}

	/**
	 * Keeps list order, so the assertions also check how each list is sorted.
	 */
	private static List<String> names(List<SDCardFileEntity> list) {
		List<String> out = new ArrayList<>();
		for (SDCardFileEntity e : list) {
			out.add(e.getName());
		}
		return out;
	}

	@Test
	public void mstarFileListAndMenu() {
		String xml = HEAD + "<DCIM><file><name>/SD/Normal/F/FILE0001.MP4</name><size>100</size><attr>RW</attr>"
				+ "<time>2024-01-02 03:04:05</time></file><file><name>/SD/Photo/F/IMG1.JPG</name><size>9</size>"
				+ "<attr>RO</attr><time>2024-01-02 03:04:06</time></file></DCIM>";
		Map<String, ArrayList<SDCardFileEntity>> m = new ParseXml().parseMSTARDeviceFilesXML(xml, true);
		SDCardFileEntity v = m.get("videoList").get(0);
		assertEquals("FILE0001.MP4", v.getName());
		assertEquals("/SD/Normal/F/FILE0001.MP4", v.getPath());
		// The timecode is the parsed time in epoch milliseconds, written as a string.
		assertEquals(String.valueOf(DateUtil.parseStrToDate("2024-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss").getTime()),
				v.getTimecode());
		assertEquals("IMG1.JPG", m.get("imageList").get(0).getName());
		// a file without its time ends parsing: neither key
		assertTrue(new ParseXml().parseMSTARDeviceFilesXML(HEAD + "<DCIM><file><name>a.MP4</name></file></DCIM>", true).isEmpty());

		// The menu without an id is dropped, so two keys remain.
		HashMap<String, ArrayList<String>> menu = new ParseXml().readMstarSettingStrFromXml(HEAD
				+ "<menus><menu id=\"Videores\"><item id=\"1080P30MAX\"/><item id=\"720P30\"/></menu>"
				+ "<menu id=\"Units\"><item id=\"KPH\"/></menu><menu><item id=\"X\"/></menu></menus>");
		assertEquals(Arrays.asList("1080P30MAX", "720P30"), menu.get("Videores"));
		assertEquals(Arrays.asList("KPH"), menu.get("Units"));
		assertEquals(2, menu.size());
	}

	@Test
	public void liveUrlAndWifiDict() {
		// Only the two link elements are kept, not Cmd or Status.
		Map<String, String> urls = ParseXml.parsePlayUrl(fn("<Cmd>2019</Cmd><Status>0</Status>"
				+ "<MovieLiveViewLink>rtsp://h/a.mov</MovieLiveViewLink><PhotoLiveViewLink>rtsp://h/p</PhotoLiveViewLink>"));
		assertEquals("rtsp://h/a.mov", urls.get("MovieLiveViewLink"));
		assertEquals("rtsp://h/p", urls.get("PhotoLiveViewLink"));
		assertEquals(2, urls.size());

		// A repeated SSID keeps the last value, CAM. Unknown elements such as X are skipped.
		Map<String, String> wifi = ParseXml.parseToDict(fn("<SSID>a</SSID><SSID>CAM</SSID><PASSPHRASE>12345678</PASSPHRASE><X>1</X>"));
		assertEquals("CAM", wifi.get("SSID"));
		assertEquals("12345678", wifi.get("PASSPHRASE"));
		assertEquals(2, wifi.size());
		assertFalse(ParseXml.parseToDict(fn("<SSID>CAM</SSID>")).containsKey("PASSPHRASE"));
	}

	@Test
	public void shippedSettingMenuHasTheMovieSize() throws Exception {
		// The camera is started only so that its request log can show that no request was made.
		startCamera();
		HashMap<String, SettingItem> map = new ParseXml().readSettingStrFromXml(FileUtil.readLocalSettingFile());
		assertEquals("2002", map.get(HttpUtils.g_movie_size).getCmd());
		// the movie size is in the file: the camera is not asked
		assertTrue(camera.requests().isEmpty());
	}

	@Test
	public void missingMovieSizeIsAskedFromTheCamera() throws Exception {
		// This menu has only the photo size, so the movie size item must be fetched.
		String menu = HEAD + "<Function><Item><Cmd>1002</Cmd><Name>g_photo_size</Name><MenuList>"
				+ "<Option><Index>0</Index><Id>12M</Id></Option></MenuList></Item></Function>";
		// camera unreachable: no movie-size item
		assertFalse(new ParseXml().readSettingStrFromXml(menu).containsKey(HttpUtils.g_movie_size));

		startCamera();
		HashMap<String, SettingItem> map = new ParseXml().readSettingStrFromXml(menu);
		assertEquals("1002", map.get(HttpUtils.g_photo_size).getCmd());
		SettingItem size = map.get(HttpUtils.g_movie_size);
		assertEquals("2002", size.getCmd());
		// The stub's reply to command 3030 gives three options. The second option has index 1 and
		// the value 720P.
		assertEquals(3, size.getOptions().size());
		assertEquals("720P", size.getOptions().get(1).getValue());
		assertEquals("1", size.getOptions().get(1).getIndex());
		// Exactly one request is made: command 3030.
		assertEquals(Arrays.asList("/?custom=1&cmd=3030"), camera.requests());
	}

	@Test
	public void externalEntityAndDtdAreNotFetched() throws Exception {
		String host = startCamera();
		File secret = tmp.newFile("secret.txt");
		Files.write(secret.toPath(), "secret".getBytes("UTF-8"));
		// The DOCTYPE points at a DTD on the stub's own host and at an entity that names the local
		// secret file. The empty result and the empty request log show that neither was fetched or
		// expanded.
		String xml = HEAD + "<!DOCTYPE Function SYSTEM \"http://" + host + "/ext.dtd\" [<!ENTITY x SYSTEM \""
				+ secret.toURI() + "\">]><Function><Status>0</Status><String>&x;</String></Function>";
		assertEquals("", new ParseXml().readStringXmlOutString(xml));
		assertTrue(camera.requests().isEmpty());
	}
}
