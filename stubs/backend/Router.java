/* Part of the backend stand-in (see BackendServer): path patterns such as v3/x/{id}, matched without the leading slash. */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        Object handle(Req r);
    }

    static final class Route {
        final String[] parts;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.parts = strip(pattern).split("/");
            this.handler = handler;
        }
    }

    static final class Match {
        Route route;
        Map<String, String> params = new HashMap<>();
    }

    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> patterns = new ArrayList<>();

    /** Registers one handler for each of these paths. */
    void on(Handler h, String... paths) {
        for (String p : paths) {
            Route r = new Route(p, h);
            if (p.contains("{")) patterns.add(r);
            else if (exact.put(strip(p), r) != null) throw new IllegalStateException("path twice: " + p);
        }
    }

    Match find(String path) {
        String s = strip(path);
        Match m = new Match();
        m.route = exact.get(s);
        if (m.route != null) return m;
        String[] parts = s.split("/");
        for (Route r : patterns) {
            if (r.parts.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), java.net.URLDecoder.decode(parts[i], java.nio.charset.StandardCharsets.UTF_8));
                else ok = p.equals(parts[i]);
            }
            if (ok) {
                m.route = r;
                m.params = params;
                return m;
            }
        }
        return null;
    }

    private static String strip(String p) {
        String s = p.replaceAll("/+", "/");
        if (s.startsWith("/")) s = s.substring(1);
        if (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }
}
