/*
 * Starts, for the start command (start/start/StartApp), the stand-ins the app needs in place of
 * the real devices and servers: one camera (CameraStub: nvt, mstar or jieli), the push server
 * (PushServerStub) and the feedback server (FeedbackServerStub), each on a free port of
 * 127.0.0.1, and gives the system properties that point the app at them. Addresses of camera
 * types not running point at a closed local port.
 */
package stub;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubMain {

    /** The camera started by the last startAll. */
    public static CameraStub camera;
    public static PushServerStub push;
    public static FeedbackServerStub feedback;

    /**
     * Starts the camera of type on card, the push and the feedback server; returns the system
     * properties (nvt.host, nvt.notify, mstar.host, jieli.http, jieli.ctrl, push.server,
     * feedback.server) pointing at them.
     */
    public static Map<String, String> startAll(String type, File card) {
        try {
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

    /** A local port nothing listens on. */
    private static int closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
