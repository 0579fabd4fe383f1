/*
 * Starts the stand-ins the app needs in place of the real devices and servers: one camera
 * (CameraStub: nvt, mstar or jieli), the push server (PushServerStub) and the feedback server
 * (FeedbackServerStub), each on a free port of 127.0.0.1, and gives the system properties that
 * point the app at them. Addresses of camera types not running point at a closed local port.
 */
package stub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubMain {

    /** The camera started by the last startAll. */
    public static CameraStub camera;
    public static PushServerStub push;
    public static FeedbackServerStub feedback;

    /**
     * args[0]: camera type, "nvt" (default), "mstar" or "jieli"; args[1]: card folder (default: a
     * temporary folder with a few small sample files). Prints the -D settings, then runs until killed.
     */
    public static void main(String[] args) throws Exception {
        String type = args.length > 0 ? args[0] : "nvt";
        File card = args.length > 1 ? new File(args[1]) : null;
        for (Map.Entry<String, String> e : startAll(type, card).entrySet()) {
            System.out.println("-D" + e.getKey() + "=" + e.getValue());
        }
        System.out.flush();
        Thread.currentThread().join();
    }

    /**
     * Starts the camera of type on card (null: a sample card), the push and the feedback server;
     * returns the system properties (nvt.host, nvt.notify, mstar.host, jieli.http, jieli.ctrl,
     * push.server, feedback.server) pointing at them.
     */
    public static Map<String, String> startAll(String type, File card) {
        try {
            if (card == null) {
                card = sampleCard(type);
            }
            String closed = "127.0.0.1:" + closedPort();
            Map<String, String> props = new LinkedHashMap<>();
            props.put("nvt.host", closed);
            props.put("nvt.notify", closed);
            props.put("mstar.host", closed);
            props.put("jieli.http", closed);
            props.put("jieli.ctrl", closed);
            camera = new CameraStub(type, card);
            String http = "127.0.0.1:" + camera.start(0);
            if ("mstar".equals(type)) {
                props.put("mstar.host", http);
            } else if ("jieli".equals(type)) {
                props.put("jieli.http", http);
                props.put("jieli.ctrl", "127.0.0.1:" + camera.startCtrl(0));
            } else {
                props.put("nvt.host", http);
                props.put("nvt.notify", "127.0.0.1:" + camera.startNotify(0));
            }
            push = new PushServerStub();
            props.put("push.server", "http://127.0.0.1:" + push.start(0) + "/DgsServer/");
            feedback = new FeedbackServerStub();
            props.put("feedback.server", "http://127.0.0.1:" + feedback.start(0) + "/DgsServer/");
            return props;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A temporary card with a video, a locked video and a photo where the camera type keeps them. */
    public static File sampleCard(String type) throws IOException {
        File card = Files.createTempDirectory("card-" + type).toFile();
        String[] names;
        if ("mstar".equals(type)) {
            names = new String[] {"Normal/F/FILE240101-120000F.MP4", "Event/F/FILE240101-120500F.MP4",
                "Photo/F/IMG240101-121000F.JPG"};
        } else if ("jieli".equals(type)) {
            names = new String[] {"DCIM/1/VID_0001.MOV", "DCIM/1/IMG_0002.JPG"};
        } else {
            names = new String[] {"CARDV/MOVIE/2024_0101_120000_001.MOV", "CARDV/MOVIE/RO/2024_0101_120500_002.MOV",
                "CARDV/PHOTO/2024_0101_121000_003.JPG"};
        }
        byte[] data = new byte[4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        for (String name : names) {
            File f = new File(card, name);
            f.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(f)) {
                out.write(data);
            }
        }
        return card;
    }

    /** A local port nothing listens on. */
    private static int closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
