package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps method + path pattern to a handler. Patterns are relative paths split at "/": a literal
 * segment must match exactly, "%s" matches any one segment (passed to the handler as an argument),
 * and a trailing "**" matches the rest of the path (one argument, may contain "/"). Routes are
 * tried in the order they were added, so catch-all routes are registered last.
 */
public class Router {

    /** A handler answers with a JsonObject envelope (see Json) or a Raw body; it may throw Json.ApiError. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    public Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    /**
     * Finds the handler for the request and fills req.args; null when no route matches.
     */
    public Handler match(Req req) {
        String[] path = req.path.split("/", -1);
        for (Route route : routes) {
            if (!route.method.equals(req.method)) {
                continue;
            }
            List<String> args = matchSegments(route.segments, path);
            if (args != null) {
                req.args = args;
                return route.handler;
            }
        }
        return null;
    }

    private static List<String> matchSegments(String[] pattern, String[] path) {
        List<String> args = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if ("**".equals(pattern[i])) {
                if (i >= path.length) {
                    return null;
                }
                args.add(String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                return args;
            }
            if (i >= path.length) {
                return null;
            }
            if ("%s".equals(pattern[i])) {
                args.add(path[i]);
            } else if (!pattern[i].equals(path[i])) {
                return null;
            }
        }
        return pattern.length == path.length ? args : null;
    }
}
