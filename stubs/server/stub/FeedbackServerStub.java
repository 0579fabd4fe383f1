/*
 * Stand-in for the camera maker's feedback server. project/api/addFeedback stores the content and
 * mobile it is sent (as DeviceFeedBack sends them) and answers JSON with the new entry's id.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackServerStub {
    private HttpServer server;
    /** Stored feedback, in arrival order: {content, mobile}. */
    private final List<String[]> feedback = new ArrayList<>();

    /** Starts on the given port (0 = a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/DgsServer/project/api/addFeedback", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> query = PushServerStub.parseForm(ex.getRequestURI().getRawQuery());
                String content = query.containsKey("content") ? query.get("content") : "";
                String mobile = query.containsKey("mobile") ? query.get("mobile") : "";
                int id;
                synchronized (FeedbackServerStub.this) {
                    feedback.add(new String[]{content, mobile});
                    id = feedback.size();
                }
                PushServerStub.reply(ex, "{\"retCode\":0,\"data\":{\"id\":" + id + "}}");
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the stored feedback: each entry {content, mobile}. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }
}
