// Stand-in for the ad SDK's own server (com.elvazo.ltsdk: site init, ad request, show/click/stats reports), whose
// production hosts are unknown. A plain JDK HTTP server on this machine: it answers a known site's init with that
// site's configuration, every ad request with "no fill", and every report with "success"; it keeps each request.
package ltsdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LtSdkServer {
    /** The reason an ad request gets: no ad. */
    public static final int NO_FILL_NBR = 204;

    private final HttpServer server;
    private final Map<String, String> sites;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LtSdkServer(HttpServer server, Map<String, String> sites) {
        this.server = server;
        this.sites = sites;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one); sites maps a site id to its configuration JSON. */
    public static LtSdkServer start(int port, Map<String, String> sites) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LtSdkServer s = new LtSdkServer(http, new java.util.concurrent.ConcurrentHashMap<>(sites));
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** Adds or replaces a site's configuration. */
    public void putSite(String siteId, String configJson) {
        sites.put(siteId, configJson);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request so far, as "METHOD path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The site ids the init requests asked for, decoded from their args. */
    public List<String> initSiteIds() {
        List<String> ids = new ArrayList<>();
        for (String r : requests()) {
            if (r.startsWith("GET /sdk/site/init?")) {
                String id = siteId(query(r.substring(r.indexOf('?') + 1)).get("args"));
                if (id != null) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        readAll(ex.getRequestBody());
        if (path.equals("/sdk/site/init")) {
            String config = sites.get(siteId(query(query).get("args")));
            if (config == null) {
                reply(ex, 404, "{\"msg\":\"unknown site\"}");
            } else {
                reply(ex, 200, "{\"data\":\"" + encode(config) + "\"}");
            }
        } else if (path.equals("/sdk/ad")) {
            reply(ex, 200, "{\"code\":200,\"adResponse\":{\"seatbid\":[],\"nbr\":" + NO_FILL_NBR + ",\"msg\":\"无填充\"}}");
        } else {
            reply(ex, 200, "success");
        }
    }

    /** The SDK sends its init argument as URL-safe Base64 of JSON; the answer's data comes back the same way. */
    static String encode(String plain) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String encoded) {
        return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    private static String siteId(String args) {
        if (args == null) {
            return null;
        }
        Matcher m = Pattern.compile("\"siteId\"\\s*:\\s*\"([^\"]*)\"").matcher(decode(args));
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                try {
                    map.put(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }
        return map;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
