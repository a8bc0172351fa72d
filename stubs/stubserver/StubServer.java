package stubserver;

// Stands in for the app's API server: every IApiServer path under /actv/, answered with
// HttpResponse JSON {"code", "msg", "data"} computed from the in-memory Store.

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server. Routes live in group classes; each has {@code static void register(StubServer)}
 * and is called from the constructor.
 */
public class StubServer {
    /** Path prefix; the app's base URL ends in "actv/". */
    public static final String BASE = "/actv/";

    /** One path: returns the reply's data (null allowed, or a {@link Raw}), or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused request: code (not "0000") and msg go into the reply. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this("1001", msg);
        }
    }

    /** A reply written as it is, for paths that the app reads as a raw ResponseBody. */
    public static class Raw {
        final String json;

        public Raw(String json) {
            this.json = json;
        }
    }

    /** One request: path, query parameters, JSON body, headers and the user of its token. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject body;
        public final Map<String, List<String>> headers;
        /** The token's user on a {@link #userRoute} path, else null. */
        public Store.User user;
        /** The body as sent (an upload's file). */
        public byte[] bytes;

        Req(String path, Map<String, String> params, JsonObject body, Map<String, List<String>> headers) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
        }

        /** A body field, else a query parameter, else null. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return params.get(name);
        }

        public int num(String name, int def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误: " + name);
            }
        }

        public double dbl(String name, double def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误: " + name);
            }
        }

        /** The page (pageNum from 1, pageSize, default 10) of a list. */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, num("pageSize", 10));
            int from = (Math.max(1, num("pageNum", 1)) - 1) * size;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    public final Store store;
    final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> userPaths = new HashSet<>();

    private StubServer(int port) throws IOException {
        store = new Store();
        // Route groups; a new group adds its register call here.
        AccountRoutes.register(this);
        ClientHomeRoutes.register(this);
        ManagerRoutes.register(this);
        ArticleRoutes.register(this);
        ShopRoutes.register(this);
        MeRoutes.register(this);
        AgentHomeRoutes.register(this);
        AgentChannelRoutes.register(this);
        WithholdRoutes.register(this);
        AgentMeRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext(BASE, this::serve);
        http.start();
    }

    /** Starts a server with a fresh store from the seed; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone, for tests. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** Adds a path that needs no token. */
    public void route(String path, Handler h) {
        if (routes.put(path, h) != null) throw new IllegalStateException("path registered twice: " + path);
    }

    /** Adds a path that sends the token header: a missing or unknown token is refused. */
    public void userRoute(String path, Handler h) {
        route(path, h);
        userPaths.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }
        byte[] sent = ex.getRequestBody().readAllBytes();
        String text = new String(sent, StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        Req req = new Req(path, params, body, ex.getRequestHeaders());
        req.bytes = sent;
        int status = 200;
        String out;
        synchronized (store) {
            JsonObject reply = new JsonObject();
            Handler h = routes.get(path);
            try {
                if (h == null) {
                    status = 404;
                    throw new Refusal("404", "no such path: " + path);
                }
                if (userPaths.contains(path)) {
                    req.user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                    if (req.user == null) throw new Refusal("1003", "请先登录");
                }
                Object data = h.handle(req);
                if (data instanceof Raw) {
                    out = ((Raw) data).json;
                } else {
                    reply.addProperty("code", "0000");
                    reply.addProperty("msg", "成功");
                    reply.add("data", gson.toJsonTree(data));
                    out = gson.toJson(reply);
                }
            } catch (Refusal r) {
                reply.addProperty("code", r.code);
                reply.addProperty("msg", r.getMessage());
                out = gson.toJson(reply);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", "1005");
                reply.addProperty("msg", "服务器错误: " + e);
                out = gson.toJson(reply);
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        lastReply = System.currentTimeMillis();
    }

    /** When the last reply went out (tests wait until the app's requests have quietened). */
    public volatile long lastReply;

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Starts on the port in args[0] (default 8080) and keeps running. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/actv/");
    }
}
