/*
 * Stand-in for the app's backend server (not part of the app): it answers the paths that the app
 * calls, keeping its records in memory, seeded from stubs/server/data.json. Tests start it
 * in-process with Backend.start(port); alone it runs from main (see the README). It listens on
 * 127.0.0.1 on the port of the app's setting server_base_url (src/main/res/values/strings.xml).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A file: uploaded, seeded or served back. */
    static final class Blob {
        final String name;
        final String type;
        final byte[] bytes;

        Blob(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Map<String, Handler> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    static final Gson gson = new Gson();
    /** The records, one array per collection of data.json. */
    static JsonObject data;
    /** "Bearer ..." values handed out by GetToken. */
    static final Set<String> appTokens = ConcurrentHashMap.newKeySet();
    /** The lists (a path with its filters) whose callers count pages from 0. */
    static final Set<String> zeroCounted = ConcurrentHashMap.newKeySet();
    private static HttpServer server;
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswer;

    private Backend() {
    }

    /** Listens at the port of args[0] (a base address) or else of the app's setting. */
    public static void main(String[] args) throws IOException {
        String url = args.length > 0 ? args[0] : setting();
        start(URI.create(url).getPort());
    }

    /** The app's setting server_base_url, read from its string resources. */
    static String setting() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"server_base_url\"[^>]*>([^<]+)<").matcher(xml);
        if (!m.find()) {
            throw new IOException("server_base_url is not in strings.xml");
        }
        return m.group(1).trim();
    }

    /** Starts the server once; later calls return at once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        reseed();
        Accounts.register();
        Records.register();
        Work.register();
        Authentication.register();
        Settings.register();
        Safety.register();
        WeChat.register();
        Lookups.register();
        Faq.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on http://127.0.0.1:" + port + "/");
    }

    /** The text of the latest captcha image, as the log shows it; null when none is pending. */
    public static String lastCaptcha() {
        return Lookups.lastCaptcha();
    }

    /** Puts back the seeded records of data.json, dropping every change made since. */
    public static synchronized void reseed() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        zeroCounted.clear();
    }

    /** The records as they stand now: data.json's, with the changes made since (tests set up their cases in them). */
    public static JsonObject records() {
        return data;
    }

    /** The latest SMS code issued for phone, as the log shows it; null when none is pending. */
    public static String lastCode(String phone) {
        return Accounts.lastCode(phone);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Every path under api/ and Base_AffairCloud/ wants the token that GetToken hands out. */
    private static boolean needsToken(String path) {
        String p = path.toLowerCase();
        return (p.startsWith("api/") || p.startsWith("base_affaircloud/")) && !p.equals("api/base_manage/home/gettoken");
    }

    private static void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** True when no request is being answered and none was for the last millis milliseconds. */
    public static boolean quiet(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    private static void answer(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            Req req = new Req(ex, path);
            Handler handler = routes.get(path);
            if (handler == null && path.contains("/")) {
                handler = routes.get(path.substring(0, path.indexOf('/')) + "/*");
            }
            if (needsToken(path) && !appTokens.contains(String.valueOf(req.header("Authorization")))) {
                status = 401;
                reply = fail(401, "缺少token");
            } else if (handler == null) {
                status = 404;
                reply = fail(404, "没有这个接口: " + path);
            } else {
                synchronized (Backend.class) {
                    Accounts.settleFaceOrders();
                    reply = handler.handle(req);
                }
                if (reply == null) {
                    status = 404;
                    reply = fail(404, "文件不存在");
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = fail(500, String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (reply instanceof Blob) {
            bytes = ((Blob) reply).bytes;
            type = ((Blob) reply).type;
        } else {
            bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        log(ex.getRequestMethod() + " /" + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request: its query, form, JSON or multipart fields in one case-insensitive map. */
    static final class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Blob> files = new TreeMap<>();
        final String path;
        /** A JSON array sent as the body (a list of records), else null. */
        JsonArray array;
        private final HttpExchange ex;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    fields(json.getAsJsonObject());
                } else if (json.isJsonArray()) {
                    array = json.getAsJsonArray();
                }
            } else if (type.contains("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Nested objects (the "Search" of the list calls) are read as fields of the request. */
        private void fields(JsonObject json) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    fields(e.getValue().getAsJsonObject());
                } else {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString()
                            : e.getValue().isJsonNull() ? "" : e.getValue().toString());
                }
            }
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headerEnd < 0) {
                    return;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = match(headers, " name=\"([^\"]*)\"");
                String fileName = match(headers, "filename=\"([^\"]*)\"");
                if (fileName == null) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(fileName);
                    files.put(name, new Blob(fileName, type == null ? "application/octet-stream" : type, content));
                }
                at = next;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The field, or "" when the request has none. */
        String get(String key) {
            return p.getOrDefault(key, "");
        }

        int num(String key, int fallback) {
            String v = get(key);
            return v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        }

        private String indexField() {
            return p.containsKey("pageNum") ? "pageNum" : "PageIndex";
        }

        /** The page index as the caller sent it (1 when it sent none). */
        int pageIndex() {
            return num(indexField(), 1);
        }

        /**
         * The first row of the requested page, counted as the caller counts: a list whose first
         * page was asked for as page 0 (PageInfo's screens) counts from 0, any other from 1.
         */
        int firstRow() {
            Map<String, String> rest = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            rest.putAll(p);
            rest.remove(indexField());
            String list = path + rest;
            if (pageIndex() == 0) {
                zeroCounted.add(list);
            }
            return (zeroCounted.contains(list) ? pageIndex() : Math.max(1, pageIndex()) - 1) * pageSize();
        }

        int pageSize() {
            return Math.max(1, p.containsKey("PageRows") ? num("PageRows", 10) : num("pageSize", 10));
        }
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    // ----- records -----

    static JsonArray coll(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    static List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : coll(name)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject first(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(name, filter);
        return list.isEmpty() ? null : list.get(0);
    }

    /** A field as text, "" when absent or null. */
    static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True when value is empty or "0" (the app's "all"), or equals the field. */
    static boolean is(JsonObject o, String field, String value) {
        return value.isEmpty() || value.equals("0") || s(o, field).equals(value);
    }

    /** True when keyword is empty or some field's text contains it. */
    static boolean has(JsonObject o, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The address that the request came to, the setting's: "http://<host>:<port>/". */
    static String base(Req r) {
        return "http://" + r.header("Host") + "/";
    }

    /**
     * A path under this server as a full address under base, for the fields that the app hands as
     * they come to Glide, DownloadManager or a web view; "" and full addresses stay as they are.
     */
    static String address(Req r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base(r) + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Copies of rows whose fields are answered as full addresses (address). */
    static List<JsonObject> addressed(List<JsonObject> rows, Req r, String... fields) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject copy = o.deepCopy();
            for (String field : fields) {
                if (o.has(field)) {
                    copy.addProperty(field, address(r, s(o, field)));
                }
            }
            copies.add(copy);
        }
        return copies;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ----- replies -----

    static JsonObject ok(Object data) {
        return reply(true, 0, "成功", data);
    }

    static JsonObject fail(int code, String msg) {
        return reply(false, code, msg, null);
    }

    static JsonObject reply(boolean success, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("ErrorCode", code);
        o.addProperty("Msg", msg);
        if (data != null) {
            o.add("Data", data instanceof String ? new JsonPrimitive((String) data) : gson.toJsonTree(data));
        }
        return o;
    }

    /** One page of list, by the request's page index and size. */
    static JsonArray page(List<JsonObject> list, Req r) {
        JsonArray page = new JsonArray();
        int from = r.firstRow();
        for (int i = from; i < Math.min(list.size(), from + r.pageSize()); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** A page with its counts: {Total, PageIndex, PageSize, Pages, List}. */
    static JsonObject paged(List<JsonObject> list, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("Total", list.size());
        o.addProperty("PageIndex", r.pageIndex());
        o.addProperty("PageSize", r.pageSize());
        o.addProperty("Pages", (list.size() + r.pageSize() - 1) / r.pageSize());
        o.add("List", page(list, r));
        return o;
    }
}
