// Stand-in for the app's backend (the real server cannot be had here): answers the app's Retrofit POST paths
// in its envelope {"code","message","data"} from the in-memory tables of Db, and serves uploaded files back.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** Answers one path: returns the envelope's data (any Gson-serializable value, null allowed) or throws a Refusal. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refused request: answered with its code (default "10001") and readable message. */
    public static final class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String message) {
            this("10001", message);
        }

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded multipart file. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One request: form (or multipart) fields, uploaded files, and the logged-in user (null on open paths). */
    public static final class Req {
        public final String path;
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public String token;
        public JsonObject user;
        /** The envelope's message on success. */
        public String message = "操作成功";

        Req(String path) {
            this.path = path;
        }

        /** First value of the field, null when absent. */
        public String str(String key) {
            List<String> v = fields.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** First value, refused when absent or empty. */
        public String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                throw new Refusal("缺少参数：" + key);
            }
            return v.trim();
        }

        /** Every value sent under the key. */
        public List<String> all(String key) {
            List<String> v = fields.get(key);
            return v == null ? Collections.<String>emptyList() : v;
        }

        /** A required whole number ("12" or "12.0"). */
        public long id(String key) {
            String v = need(key);
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refusal("参数格式错误：" + key);
            }
        }

        /** An optional whole number, def when absent or not a number. */
        public long num(String key, long def) {
            String v = str(key);
            try {
                return v == null || v.trim().isEmpty() ? def : (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Every number inside the values of the key ("1,2", "[1, 2]", or repeated fields). */
        public List<Long> ids(String key) {
            List<Long> out = new ArrayList<>();
            for (String v : all(key)) {
                Matcher m = NUMBER.matcher(v);
                while (m.find()) {
                    out.add(Long.parseLong(m.group()));
                }
            }
            return out;
        }

        public long userId() {
            return user.get("id").getAsLong();
        }
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Db db;
    private final AtomicInteger inFlight = new AtomicInteger();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Upload> stored = new HashMap<>();

    private StubServer(HttpServer http, Db db) {
        this.http = http;
        this.db = db;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, Db.load());
            SessionApi.register(server);
            HomeApi.register(server);
            ListingApi.register(server);
            CustomerApi.register(server);
            ChannelApi.register(server);
            ContractApi.register(server);
            WorkOrderApi.register(server);
            WorkbenchApi.register(server);
            MineApi.register(server);
            http.createContext("/", server::exchange);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Routes a POST path (as written in the Retrofit interface, leading "/" optional) that needs a valid token. */
    public void post(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** Routes a POST path that answers without a token. */
    public void open(String path, Handler handler) {
        post(path, handler);
        open.add(path);
    }

    public synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public synchronized void endToken(String token) {
        tokens.remove(token);
    }

    /** Keeps an uploaded file and answers the url it is served at. */
    public synchronized String keep(String id, Upload file) {
        String name = file.fileName == null ? "" : file.fileName;
        int dot = name.lastIndexOf('.');
        String key = id + (dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "");
        stored.put(key, file);
        return baseUrl() + "files/" + key;
    }

    /** Pages rows by the request's page (from 1) and size (-1 = all) into {records, total, size, current, pages}. */
    public static JsonObject page(List<JsonObject> rows, Req r) {
        int size = (int) r.num("size", 10);
        int current = (int) Math.max(1, r.num("page", 1));
        int total = rows.size();
        if (size <= 0) {
            size = Math.max(total, 1);
            current = 1;
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", total);
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (total + size - 1) / size);
        return page;
    }

    /** True while a request is being answered (tests wait for quiet). */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void exchange(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                Upload file;
                synchronized (this) {
                    file = path.startsWith("files/") ? stored.get(path.substring(6)) : null;
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType == null ? "application/octet-stream" : file.contentType, file.data);
                }
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Req req = read(ex, path);
                Object data;
                synchronized (db) {
                    data = handle(req);
                }
                answer.addProperty("code", "10000");
                answer.addProperty("message", req.message);
                answer.add("data", GSON.toJsonTree(data));
            } catch (Refusal refusal) {
                answer.addProperty("code", refusal.code);
                answer.addProperty("message", refusal.getMessage());
                answer.add("data", null);
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "10500");
            answer.addProperty("message", "服务器内部错误：" + e);
            send(ex, 500, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private Object handle(Req req) {
        Handler handler = routes.get(req.path);
        if (handler == null) {
            throw new Refusal("接口不存在：" + req.path);
        }
        if (!open.contains(req.path)) {
            Long userId;
            synchronized (this) {
                userId = req.token == null ? null : tokens.get(req.token);
            }
            req.user = userId == null ? null : db.find("users", userId);
            if (req.user == null) {
                throw new Refusal("10008", "登录已失效，请重新登录");
            }
        }
        return handler.handle(req);
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path);
        req.token = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(req, body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    add(req.fields, decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return req;
    }

    private static void multipart(Req req, byte[] body, byte[] boundary) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name");
            String fileName = param(head, "filename");
            if (name != null) {
                if (fileName == null) {
                    add(req.fields, name, new String(content, StandardCharsets.UTF_8));
                } else {
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    req.files.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new Upload(fileName, ct.find() ? ct.group(1).trim() : null, content));
                }
            }
            at = next;
        }
    }

    private static String param(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void add(Map<String, List<String>> fields, String key, String value) {
        fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + server.baseUrl());
        String password = Db.s(server.db.one("_about"), "password");
        for (JsonObject user : server.db.table("users")) {
            System.out.println("  login " + Db.s(user, "phone") + " / " + password + "  " + Db.s(user, "nickName")
                    + (user.getAsJsonObject("menu").get("workbench").getAsInt() == 1 ? "" : " (no workbench permission)"));
        }
    }
}
