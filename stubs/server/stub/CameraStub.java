/*
 * Stands in for the Wi-Fi dash camera the app talks to, one chip family per instance:
 *  - "nvt":   HTTP commands /?custom=1&cmd=N[&par=P][&str=S] with XML replies, card files by path,
 *             and the notification socket (port 3333 on the real camera);
 *  - "mstar": HTTP /cgi-bin/Config.cgi (get, set, del, dir, reardir, setcamid) with text replies,
 *             /cammenu.xml, and card files under /SD/;
 *  - "jieli": card files over HTTP and a control port that accepts the SDK client's connection and
 *             answers its lines "card" and "format" (which empties the card) with "totalMB freeMB".
 * The card is a folder on disk; settings are kept in memory and change when the app sets them.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraStub {

    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n";
    /** Card size; free space is this minus the sizes of the card folder's files. */
    private static final long CARD_BYTES = 8L * 1024 * 1024 * 1024;
    /** Bytes one second of video takes, and one photo. */
    private static final long VIDEO_BYTES_PER_SECOND = 1250000L;
    private static final long PHOTO_BYTES = 3000000L;

    /** nvt status defaults: command number -> value (the option index of the setting XML). */
    private static final int[][] NVT_DEFAULTS = {
        {1002, 0}, {2002, 0}, {2003, 2}, {2006, 0}, {2007, 1}, {2008, 1}, {3007, 0}, {3008, 0},
        {2011, 2}, {9117, 1}, {9995, 0}, {8115, 0}, {9968, 1}, {9932, 0}, {3103, 0}, {3009, 0},
        {2005, 2}, {2001, 1}, {2015, 1}, {9410, 1}};
    /** nvt movie sizes (command 3030), index = list position. */
    private static final String[] NVT_MOVIE_SIZES = {"1080P", "720P", "WVGA"};

    /** mstar menus of cammenu.xml: menu id -> item ids (the values get/set use). */
    private static final Map<String, String[]> MSTAR_MENUS = new LinkedHashMap<>();
    /** mstar short set properties -> the Camera.Menu key they change. */
    private static final Map<String, String> MSTAR_SHORT = new LinkedHashMap<>();

    static {
        MSTAR_MENUS.put("Videores", new String[] {"1080P30MAX", "1080P30ECO", "720P30"});
        MSTAR_MENUS.put("Imageres", new String[] {"5MP", "3MP", "2MP"});
        MSTAR_MENUS.put("LoopingVideo", new String[] {"1MIN", "3MIN", "5MIN"});
        MSTAR_MENUS.put("PowerSaving", new String[] {"OFF", "1MIN", "3MIN"});
        MSTAR_MENUS.put("GSensor", new String[] {"OFF", "LOW", "MIDDLE", "HIGH"});
        MSTAR_MENUS.put("SpeedcamAlerts", new String[] {"ON", "OFF"});
        MSTAR_MENUS.put("Units", new String[] {"KPH", "MPH"});
        MSTAR_MENUS.put("VolumeLevel", new String[] {"LOUD", "GENTLY", "QUIET", "VERYQUIET"});
        MSTAR_MENUS.put("DistanceOfAlerts", new String[] {"AUTO", "200M", "300M", "400M", "500M", "600M", "700M", "800M", "900M"});
        MSTAR_MENUS.put("WarnFor100m", new String[] {"ON", "OFF"});
        MSTAR_MENUS.put("AllowedOverspeed", new String[] {"10KMH", "20KMH", "30KMH", "40KMH"});
        MSTAR_MENUS.put("SpeedLimit", new String[] {"ON", "OFF"});
        MSTAR_MENUS.put("PolicePost", new String[] {"ON", "OFF"});
        MSTAR_MENUS.put("FakeCamera", new String[] {"ON", "OFF"});
        MSTAR_MENUS.put("PolicePatrol", new String[] {"ON", "OFF"});
        MSTAR_SHORT.put("VideoClipTime", "Camera.Menu.LoopingVideo");
        MSTAR_SHORT.put("GSensor", "Camera.Menu.GSensor");
        MSTAR_SHORT.put("PowerSaving", "Camera.Menu.PowerSaving");
        MSTAR_SHORT.put("Videores", "Camera.Menu.VideoRes");
        MSTAR_SHORT.put("Imageres", "Camera.Menu.ImageRes");
        MSTAR_SHORT.put("HDR", "Camera.Menu.HDR");
        MSTAR_SHORT.put("MTD", "Camera.Menu.MTD");
        MSTAR_SHORT.put("SoundRecord", "Camera.Menu.SoundRecord");
    }

    private final String type;
    private final File card;
    private String version;
    private final Map<Integer, Integer> status = new TreeMap<>();
    private String carNumber = "A000AA";
    private String wifiPassword = "12345678";
    private final Map<String, String> config = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private final List<ServerSocket> listeners = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** type "nvt", "mstar" or "jieli"; cardDir is the camera's card. */
    public CameraStub(String type, File cardDir) {
        this.type = type;
        this.card = cardDir;
        this.version = "mstar".equals(type) ? "X54R_1.0.3" : "NT966X_V1.0";
        resetDefaults();
    }

    /** Starts the HTTP side on port (0 = a free port) of 127.0.0.1; returns the bound port. */
    public int start(int port) throws IOException {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "camera-stub");
            t.setDaemon(true);
            return t;
        });
        // The server listens only on the loopback address, so only the same machine can reach it;
        // the real camera answers the app over its own Wi-Fi network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
        synchronized (clients) {
            for (ServerSocket s : listeners) {
                close(s);
            }
            for (Socket s : clients) {
                close(s);
            }
            listeners.clear();
            clients.clear();
        }
    }

    /** nvt: the notification socket; connected clients get what notifyApp sends. */
    public int startNotify(int port) throws IOException {
        return listen(port);
    }

    /** Writes text (e.g. "<Function><Cmd>3</Cmd><Status>0</Status></Function>") to every connected client. */
    public void notifyApp(String xml) {
        synchronized (clients) {
            for (Socket s : new ArrayList<>(clients)) {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(xml.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    clients.remove(s);
                    close(s);
                }
            }
        }
    }

    /** jieli: the control port; connections (the SDK client finding the camera) are kept open and answered. */
    public int startCtrl(int port) throws IOException {
        return listen(port);
    }

    /**
     * Current value: nvt the status of a command number ("2007"), "carNumber" or "wifiPassword";
     * mstar a config key ("Camera.Menu.SoundRecord"). Null when unknown.
     */
    public synchronized String get(String key) {
        if ("mstar".equals(type)) {
            refreshMstarCard();
            return config.get(key);
        }
        if ("carNumber".equals(key)) {
            return carNumber;
        }
        if ("wifiPassword".equals(key)) {
            return wifiPassword;
        }
        try {
            Integer v = status.get(Integer.valueOf(key));
            return v == null ? null : v.toString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Path and query of each request received, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Firmware version the camera reports (nvt 3012, mstar Camera.Menu.FWversion). */
    public synchronized void setVersion(String version) {
        this.version = version;
        config.put("Camera.Menu.FWversion", version);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            synchronized (requests) {
                requests.add(query == null ? path : path + "?" + query);
            }
            List<String[]> params = params(query);
            if ("nvt".equals(type) && "/".equals(path)) {
                String host = ex.getRequestHeaders().getFirst("Host");
                reply(ex, 200, "text/xml", nvt(params, host));
            } else if ("mstar".equals(type) && "/cgi-bin/Config.cgi".equals(path)) {
                String action = value(params, "action");
                String contentType = "dir".equals(action) || "reardir".equals(action) ? "text/xml" : "text/plain";
                reply(ex, 200, contentType, mstar(action, params));
            } else if ("mstar".equals(type) && "/cammenu.xml".equals(path)) {
                reply(ex, 200, "text/xml", cammenu());
            } else {
                sendFile(ex, "mstar".equals(type) && path.startsWith("/SD/") ? path.substring(3) : path);
            }
        } finally {
            ex.close();
        }
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        File f = cardFile(path);
        if (f == null || !f.isFile()) {
            reply(ex, 404, "text/plain", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    /** The card file at path, or null when path leaves the card folder. */
    private File cardFile(String path) throws IOException {
        File root = card.getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        return f.getPath().startsWith(root.getPath() + File.separator) ? f : null;
    }

    private static void reply(HttpExchange ex, int code, String contentType, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Query pairs in order (a name may repeat, as in mstar's two-property set). */
    private static List<String[]> params(String query) {
        List<String[]> list = new ArrayList<>();
        if (query == null) {
            return list;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            list.add(new String[] {decode(k), decode(v)});
        }
        return list;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String value(List<String[]> params, String name) {
        for (String[] p : params) {
            if (p[0].equals(name)) {
                return p[1];
            }
        }
        return null;
    }

    // ---- nvt ----

    private synchronized String nvt(List<String[]> params, String host) {
        String cmdText = value(params, "cmd");
        String par = value(params, "par");
        String str = value(params, "str");
        int cmd;
        try {
            cmd = Integer.parseInt(cmdText);
        } catch (Exception e) {
            return nvtReply(-1, -256, "");
        }
        long free = freeBytes();
        switch (cmd) {
            case 3014: {
                StringBuilder sb = new StringBuilder(XML_HEAD + "<Function>\n");
                for (Map.Entry<Integer, Integer> e : status.entrySet()) {
                    sb.append("<Cmd>").append(e.getKey()).append("</Cmd>\n<Status>").append(e.getValue()).append("</Status>\n");
                }
                return sb.append("</Function>\n").toString();
            }
            case 3012:
                return nvtReply(cmd, 0, "<String>" + esc(version) + "</String>");
            case 3017:
                return nvtReply(cmd, 0, "<Value>" + free + "</Value>");
            case 2009:
                return nvtReply(cmd, 0, "<Value>" + free / VIDEO_BYTES_PER_SECOND + "</Value>");
            case 1003:
                return nvtReply(cmd, 0, "<Value>" + free / PHOTO_BYTES + "</Value>");
            case 9413:
                return nvtReply(cmd, 0, "<String>" + esc(carNumber) + "</String>");
            case 9414:
                if (str == null) {
                    return nvtReply(cmd, -1, "");
                }
                carNumber = str;
                return nvtReply(cmd, 0, "");
            case 3004:
                if (str == null || str.isEmpty()) {
                    return nvtReply(cmd, -1, "");
                }
                wifiPassword = str;
                return nvtReply(cmd, 0, "");
            case 3010:
                deleteFiles(card);
                return nvtReply(cmd, 0, "");
            case 3011:
                resetDefaults();
                return nvtReply(cmd, 0, "");
            case 3016:
            case 3013:
                return nvtReply(cmd, 0, "");
            case 2019: {
                String link = "rtsp://" + (host == null ? "127.0.0.1" : host) + "/xxx.mov";
                return nvtReply(cmd, 0, "<MovieLiveViewLink>" + link + "</MovieLiveViewLink>\n<PhotoLiveViewLink>"
                        + link + "</PhotoLiveViewLink>");
            }
            case 3030: {
                StringBuilder sb = new StringBuilder(XML_HEAD + "<LIST>\n");
                for (int i = 0; i < NVT_MOVIE_SIZES.length; i++) {
                    sb.append("<Item><Name>").append(NVT_MOVIE_SIZES[i]).append("</Name><Index>").append(i).append("</Index></Item>\n");
                }
                return sb.append("</LIST>\n").toString();
            }
            default:
                if (!status.containsKey(cmd)) {
                    return nvtReply(cmd, -256, "");
                }
                if (par == null) {
                    return nvtReply(cmd, 0, "<Value>" + status.get(cmd) + "</Value>");
                }
                try {
                    status.put(cmd, Integer.valueOf(par));
                } catch (NumberFormatException e) {
                    return nvtReply(cmd, -1, "");
                }
                return nvtReply(cmd, 0, "");
        }
    }

    private static String nvtReply(int cmd, int status, String extra) {
        return XML_HEAD + "<Function>\n<Cmd>" + cmd + "</Cmd>\n<Status>" + status + "</Status>\n"
                + (extra.isEmpty() ? "" : extra + "\n") + "</Function>\n";
    }

    // ---- mstar ----

    private synchronized String mstar(String action, List<String[]> params) {
        String fail = "704\nFAIL\n";
        String ok = "0\nOK\n";
        String property = value(params, "property");
        if (action == null || property == null) {
            return fail;
        }
        refreshMstarCard();
        switch (action) {
            case "get": {
                StringBuilder sb = new StringBuilder();
                if (property.endsWith(".*")) {
                    String prefix = property.substring(0, property.length() - 1);
                    for (Map.Entry<String, String> e : config.entrySet()) {
                        if (e.getKey().startsWith(prefix)) {
                            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                        }
                    }
                } else if (config.containsKey(property)) {
                    sb.append(property).append('=').append(config.get(property)).append('\n');
                }
                return sb.length() == 0 ? fail : ok + sb;
            }
            case "set":
            case "setcamid": {
                // properties and values pair up in order: property=A&value=1&property=B&value=2
                List<String> props = new ArrayList<>();
                List<String> values = new ArrayList<>();
                for (String[] p : params) {
                    if (p[0].equals("property")) {
                        props.add(p[1]);
                    } else if (p[0].equals("value")) {
                        values.add(p[1]);
                    }
                }
                if (props.size() != values.size()) {
                    return fail;
                }
                for (int i = 0; i < props.size(); i++) {
                    mstarSet(props.get(i), values.get(i));
                }
                return ok;
            }
            case "del": {
                String path = property.replace('$', '/');
                try {
                    File f = path.startsWith("/SD/") ? cardFile(path.substring(3)) : null;
                    return f != null && f.isFile() && f.delete() ? ok : fail;
                } catch (IOException e) {
                    return fail;
                }
            }
            case "dir":
            case "reardir":
                return mstarDir(action, property, value(params, "from"), value(params, "count"));
            default:
                return fail;
        }
    }

    private void mstarSet(String property, String value) {
        if (property.equals("FactoryReset")) {
            resetDefaults();
        } else if (property.equals("SD0") && value.equals("format")) {
            deleteFiles(card);
        } else {
            String key = MSTAR_SHORT.get(property);
            config.put(key == null ? property : key, value);
        }
    }

    /** XML list of the files of <card>/<property>/F (dir) or R (reardir), from..from+count. */
    private String mstarDir(String action, String property, String fromText, String countText) {
        int from = fromText == null ? 0 : Integer.parseInt(fromText);
        int count = countText == null ? Integer.MAX_VALUE : Integer.parseInt(countText);
        String side = "dir".equals(action) ? "F" : "R";
        List<File> list = files(new File(card, property + File.separator + side));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = new StringBuilder(XML_HEAD + "<DCIM>\n");
        for (int i = from; i < list.size() && i < from + (long) count; i++) {
            File f = list.get(i);
            String name = f.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            sb.append("<file>\n<name>/SD/").append(property).append('/').append(side).append('/').append(esc(name))
                .append("</name>\n<format>").append(ext).append("</format>\n<size>").append(f.length())
                .append("</size>\n<attr>RW</attr>\n<time>").append(fmt.format(new Date(f.lastModified())))
                .append("</time>\n</file>\n");
        }
        return sb.append("</DCIM>\n").toString();
    }

    private String cammenu() {
        StringBuilder sb = new StringBuilder(XML_HEAD + "<menus>\n");
        for (Map.Entry<String, String[]> e : MSTAR_MENUS.entrySet()) {
            sb.append("<menu id=\"").append(e.getKey()).append("\">");
            for (String item : e.getValue()) {
                sb.append("<item id=\"").append(item).append("\"/>");
            }
            sb.append("</menu>\n");
        }
        return sb.append("</menus>\n").toString();
    }

    /** The card figures mstar reports, from the card folder. */
    private void refreshMstarCard() {
        long free = freeBytes();
        config.put("Camera.Menu.CardInfo.total", String.valueOf(CARD_BYTES / 1024 / 1024));
        config.put("Camera.NormalDBSize", String.valueOf(free / 1024 / 1024));
        config.put("Camera.Menu.CameraRecTime", String.valueOf(free / VIDEO_BYTES_PER_SECOND));
    }

    // ---- state ----

    private synchronized void resetDefaults() {
        status.clear();
        for (int[] d : NVT_DEFAULTS) {
            status.put(d[0], d[1]);
        }
        config.clear();
        String[] menu = {
            "VideoRes", "1080P30MAX", "ImageRes", "2MP", "LoopingVideo", "3MIN", "PowerSaving", "OFF",
            "GSensor", "MIDDLE", "HDR", "OFF", "MTD", "OFF", "SoundRecord", "ON", "TimeStamp", "ON",
            "VideoTimeLapse", "OFF", "Volume", "Middle", "ParkingMode", "OFF", "ParkingDuration", "12H",
            "SoundIndicator", "ON", "GsensorPwrOn", "OFF", "LANGUAGE", "English", "FWversion", version,
            "DatabaseVersion", "EDOG_20240101_1", "SpeedcamAlerts", "ON", "Units", "KPH", "VolumeLevel", "LOUD",
            "DistanceOfAlerts", "AUTO", "WarnFor100m", "ON", "AllowedOverspeed", "10KMH", "SpeedLimit", "ON",
            "PolicePost", "ON", "FakeCamera", "OFF", "PolicePatrol", "ON"};
        for (int i = 0; i < menu.length; i += 2) {
            config.put("Camera.Menu." + menu[i], menu[i + 1]);
        }
        config.put("Camera.Record.Total", "0");
        config.put("Camera.Preview.RTSP.av", "1");
        config.put("Camera.Preview.Source.1.Camid", "front");
        config.put("Net.WIFI_AP.CryptoKey", "12345678");
    }

    private long freeBytes() {
        long used = 0;
        for (File f : files(card)) {
            used += f.length();
        }
        return Math.max(0, CARD_BYTES - used);
    }

    /** The regular files under dir, recursively, sorted by path. */
    private static List<File> files(File dir) {
        List<File> list = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) {
            return list;
        }
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                list.addAll(files(f));
            } else {
                list.add(f);
            }
        }
        return list;
    }

    /** Format: removes every file of the card, keeping its folders. */
    private static void deleteFiles(File dir) {
        for (File f : files(dir)) {
            f.delete();
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- sockets ----

    /** Accepts connections on port in the background; each is kept until the client closes it. */
    private int listen(int port) throws IOException {
        // Like the HTTP side, these sockets accept only loopback connections, where the real
        // camera takes them from the phone over its Wi-Fi network.
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        synchronized (clients) {
            listeners.add(ss);
        }
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    synchronized (clients) {
                        clients.add(s);
                    }
                    Thread d = new Thread(() -> drain(s), "camera-stub-client");
                    d.setDaemon(true);
                    d.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "camera-stub-accept");
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    /** Reads the client's lines; jieli answers "card" and "format" with its card figures, other lines are not needed. */
    private void drain(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if ("jieli".equals(type) && ("card".equals(line) || "format".equals(line))) {
                    if ("format".equals(line)) {
                        deleteFiles(card);
                    }
                    OutputStream out = s.getOutputStream();
                    out.write((CARD_BYTES / 1024 / 1024 + " " + freeBytes() / 1024 / 1024 + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException e) {
            // connection gone
        }
        synchronized (clients) {
            clients.remove(s);
        }
        close(s);
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
