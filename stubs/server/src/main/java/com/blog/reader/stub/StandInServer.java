// Stand-in for the blog, push and IBE servers: plain HTTP on 127.0.0.1, state in memory, seeded from stub/seed.json.
package com.blog.reader.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the blog API under /api/, the IBE files under /ibe/ and the push API at the root, plus the
 * pages and images those answers link to (/book/{type}, /posts/{id}, /images/post-{id}.png).
 * Requests are handled one at a time on the server's dispatcher thread.
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern ALARM_PATH = Pattern.compile("/api/travel-alarms/(device/|update/|delete/)?(\\d+)(/posts)?");
    private static final Pattern SEARCH_BOOK = Pattern.compile("/(api/urls/search-book|book)/([^/]+)");
    private static final Pattern IMAGE = Pattern.compile("/images/post-(\\d+)\\.png");
    private static final Pattern POST_PAGE = Pattern.compile("/posts/(\\d+)");
    private static final int IMAGE_WIDTH = 320, IMAGE_HEIGHT = 180;

    private final HttpServer server;
    private final JsonObject seed;
    /** Newest first. */
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> alarms = new LinkedHashMap<>();
    private int nextCommentId = 1, nextDeviceId = 1, nextAlarmId = 1;
    private volatile boolean showTabs;

    /** Starts at once; port 0 picks a free port. show_tabs comes from the system property standin.showTabs (default true). */
    public StandInServer(int port) {
        this(port, Boolean.parseBoolean(System.getProperty("standin.showTabs", "true")));
    }

    public StandInServer(int port, boolean showTabs) {
        this.showTabs = showTabs;
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("/stub/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement p : seed.getAsJsonArray("posts")) {
                posts.add(p.getAsJsonObject());
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("comments")) {
                    nextCommentId = Math.max(nextCommentId, c.getAsJsonObject().get("id").getAsInt() + 1);
                }
            }
            posts.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Same as the constructor. */
    public static StandInServer start(int port) {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    public boolean isShowTabs() {
        return showTabs;
    }

    public synchronized int deviceCount() {
        return devices.size();
    }

    /** The identifier (push registration id) that the device was created with. */
    public synchronized String identifierOf(int deviceId) {
        return devices.get(deviceId).get("identifier").getAsString();
    }

    /** Copies of the device's alarms as stored (without posts_unread). */
    public synchronized List<JsonObject> alarmsOf(int deviceId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : alarms.values()) {
            if (a.get("device_id").getAsInt() == deviceId) list.add(a.deepCopy());
        }
        return list;
    }

    /** Copies of the comments of a post that wait for approval; empty for an unknown post. */
    public synchronized List<JsonObject> pendingComments(int postId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject post = post(String.valueOf(postId));
        if (post != null) {
            for (JsonElement c : post.getAsJsonArray("comments")) {
                if (!approved(c.getAsJsonObject())) list.add(c.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    /** Publishes a post dated now, so it is the newest, with no terms, price 0 and no comments; returns its id. */
    public synchronized int publishPost(String title, String content) {
        int id = 0;
        for (JsonObject p : posts) id = Math.max(id, p.get("id").getAsInt());
        JsonObject post = new JsonObject();
        post.addProperty("id", ++id);
        post.addProperty("title", title);
        post.addProperty("date", now());
        post.addProperty("content", content);
        for (String key : new String[]{"departures", "destinations", "periods", "comments"}) post.add(key, new JsonArray());
        post.addProperty("price", 0);
        posts.add(0, post);
        return id;
    }

    /** Approves a pending comment, so it is listed and counted from then on; false for an unknown id. */
    public synchronized boolean approveComment(int commentId) {
        for (JsonObject p : posts) {
            for (JsonElement c : p.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("id").getAsInt() == commentId) {
                    c.getAsJsonObject().addProperty("approved", true);
                    return true;
                }
            }
        }
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (NumberFormatException e) {
            reply = Reply.json(400, error("bad number: " + e.getMessage()));
        } catch (Exception e) {
            reply = Reply.json(500, error(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        boolean get = "GET".equals(ex.getRequestMethod()), post = "POST".equals(ex.getRequestMethod());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host;
        Matcher m;
        switch (path) {
            case "/api/taxonomy/get_departures":
            case "/api/taxonomy/get_destinations":
                if (!get) return notAllowed();
                String kind = path.endsWith("departures") ? "departures" : "destinations";
                JsonObject taxonomy = status("ok");
                taxonomy.add(kind, seed.get(kind));
                return Reply.json(200, taxonomy);
            case "/api/get_recent_posts":
                return get ? recentPosts(q, base) : notAllowed();
            case "/api/get_post":
                if (!get) return notAllowed();
                JsonObject found = post(q.get("id"));
                if (found == null) return Reply.json(404, status("error"));
                JsonObject answer = status("ok");
                answer.add("post", postJson(found, base, Collections.emptySet()));
                return Reply.json(200, answer);
            case "/api/respond/submit_comment":
                return post ? submitComment(q) : notAllowed();
            case "/ibe/data/destinations.json":
                return get ? Reply.json(200, seed.get("ibe_destinations")) : notAllowed();
            case "/ibe/data/departures.json":
                return get ? Reply.json(200, seed.get("ibe_departures")) : notAllowed();
            case "/app/android/config.json":
                if (!get) return notAllowed();
                JsonObject home = new JsonObject(), config = new JsonObject();
                home.addProperty("show_tabs", showTabs);
                config.add("home", home);
                return Reply.json(200, config);
            case "/api/devices/create":
                return post ? createDevice(q) : notAllowed();
            case "/api/travel-alarms/create":
                return post ? createAlarm(q) : notAllowed();
            default:
        }
        if ((m = ALARM_PATH.matcher(path)).matches() && (m.group(1) == null) == (m.group(3) != null)) {
            int id = Integer.parseInt(m.group(2));
            String action = m.group(1) == null ? "posts" : m.group(1);
            if (!(action.equals("device/") || action.equals("posts") ? get : post)) return notAllowed();
            if (action.equals("device/")) {
                JsonArray list = new JsonArray();
                for (JsonObject a : alarms.values()) {
                    if (a.get("device_id").getAsInt() == id) list.add(alarmJson(a, base, false));
                }
                return Reply.json(200, list);
            }
            JsonObject alarm = alarms.get(id);
            if (action.equals("delete/")) {
                JsonObject deleted = new JsonObject();
                deleted.addProperty("status", alarms.remove(id) != null ? 1 : 0);
                return Reply.json(200, deleted);
            }
            if (alarm == null) return Reply.json(404, error("unknown travel alarm " + id));
            if (action.equals("update/")) updateAlarm(alarm, multipart(ex, q));
            JsonArray one = new JsonArray();
            one.add(alarmJson(alarm, base, action.equals("posts")));
            return Reply.json(200, one);
        }
        if ((m = SEARCH_BOOK.matcher(path)).matches()) {
            if (!get) return notAllowed();
            return m.group(1).equals("book") ? bookPage(m.group(2), q) : searchBook(m.group(2), q, base);
        }
        if ((m = IMAGE.matcher(path)).matches() && get && post(m.group(1)) != null) {
            JsonObject image = post(m.group(1));
            String color = image.has("color") ? image.get("color").getAsString().substring(1) : "808080";
            return new Reply(200, "image/png", png(Integer.parseInt(color, 16), IMAGE_WIDTH, IMAGE_HEIGHT));
        }
        JsonObject p = (m = POST_PAGE.matcher(path)).matches() && get ? post(m.group(1)) : null;
        if (p != null) {
            return Reply.html("<h1>" + escape(p.get("title").getAsString()) + "</h1>" + p.get("content").getAsString());
        }
        return Reply.json(404, error("not found: " + path));
    }

    private Reply recentPosts(Map<String, String> q, String base) {
        Integer departure = filter(q.get("departure_id")), destination = filter(q.get("destination_id"));
        Integer period = filter(q.get("travelperiod_id")), priceMax = filter(q.get("price_max"));
        List<JsonObject> matching = matching(departure, destination, period, priceMax);
        int count = number(q.get("count"), 10);
        if (count < 1) count = 10;
        int page = Math.max(1, number(q.get("page"), 1));
        Set<String> exclude = new HashSet<>();
        for (String field : q.getOrDefault("exclude", "").split(",")) exclude.add(field.trim());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(matching.size(), page * count); i++) {
            list.add(postJson(matching.get(i), base, exclude));
        }
        JsonObject answer = status("ok");
        answer.addProperty("count", list.size());
        answer.addProperty("count_total", matching.size());
        answer.addProperty("pages", (matching.size() + count - 1) / count);
        answer.add("posts", list);
        return Reply.json(200, answer);
    }

    /** Errors come with HTTP 200, so that the app shows its error text. */
    private Reply submitComment(Map<String, String> q) {
        String name = q.getOrDefault("name", "").trim(), content = q.getOrDefault("content", "").trim();
        JsonObject target = post(q.get("post_id"));
        if (target == null) return Reply.json(200, error("unknown post"));
        if (name.isEmpty() || content.isEmpty()) return Reply.json(200, error("name and content are required"));
        int parent = number(q.get("parent"), 0);
        boolean parentFound = parent == 0;
        for (JsonElement c : target.getAsJsonArray("comments")) {
            parentFound |= c.getAsJsonObject().get("id").getAsInt() == parent;
        }
        if (!parentFound) return Reply.json(200, error("unknown parent comment"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextCommentId++);
        comment.addProperty("name", name);
        comment.addProperty("content", "<p>" + escape(content) + "</p>");
        comment.addProperty("date", now());
        comment.addProperty("parent", parent);
        comment.addProperty("approved", false);
        target.getAsJsonArray("comments").add(comment);
        return Reply.json(200, status("pending"));
    }

    private Reply createDevice(Map<String, String> q) {
        JsonObject device = new JsonObject();
        device.addProperty("device_id", nextDeviceId++);
        device.addProperty("identifier", q.get("identifier"));
        device.addProperty("operating_system", q.get("operating_system"));
        device.addProperty("name", q.get("name"));
        device.addProperty("created_at", seconds());
        devices.put(device.get("device_id").getAsInt(), device);
        return Reply.json(200, device);
    }

    private Reply createAlarm(Map<String, String> q) {
        int deviceId = number(q.get("device_id"), 0);
        if (!devices.containsKey(deviceId)) return Reply.json(404, error("unknown device " + deviceId));
        JsonObject alarm = new JsonObject();
        alarm.addProperty("travel_alarm_id", nextAlarmId++);
        alarm.addProperty("device_id", deviceId);
        alarm.addProperty("name", q.getOrDefault("name", ""));
        alarm.add("last_seen_at", null);
        alarm.addProperty("created_at", seconds());
        for (String key : new String[]{"departure_id", "destination_id", "price_max", "travelperiod_id"}) q.putIfAbsent(key, "-1");
        q.putIfAbsent("send_notifications", "1");
        q.putIfAbsent("is_enabled", "1");
        updateAlarm(alarm, q);
        alarms.put(alarm.get("travel_alarm_id").getAsInt(), alarm);
        JsonArray one = new JsonArray();
        one.add(alarmJson(alarm, null, false));
        return Reply.json(200, one);
    }

    /** Takes over every field that is present; travelperiod_id is stored under "travelperiod". */
    private void updateAlarm(JsonObject alarm, Map<String, String> fields) {
        if (fields.containsKey("name")) alarm.addProperty("name", fields.get("name"));
        if (fields.containsKey("last_seen_at")) alarm.addProperty("last_seen_at", unquote(fields.get("last_seen_at")));
        for (String key : new String[]{"departure_id", "destination_id", "price_max", "travelperiod_id", "send_notifications", "is_enabled"}) {
            if (fields.containsKey(key)) alarm.addProperty(key.equals("travelperiod_id") ? "travelperiod" : key, number(fields.get(key), 0));
        }
        alarm.addProperty("updated_at", seconds());
    }

    /** The alarm with posts_unread, and with its matching posts when asked. */
    private JsonObject alarmJson(JsonObject alarm, String base, boolean withPosts) {
        List<JsonObject> matching = matching(none(alarm, "departure_id"), none(alarm, "destination_id"),
                none(alarm, "travelperiod"), none(alarm, "price_max"));
        JsonElement seen = alarm.get("last_seen_at");
        int unread = 0;
        for (JsonObject p : matching) {
            if (seen.isJsonNull() || p.get("date").getAsString().compareTo(seen.getAsString()) > 0) unread++;
        }
        JsonObject json = alarm.deepCopy();
        json.addProperty("posts_unread", unread);
        if (withPosts) {
            JsonArray list = new JsonArray();
            for (JsonObject p : matching) list.add(postJson(p, base, Collections.emptySet()));
            json.add("posts", list);
        }
        return json;
    }

    private Reply searchBook(String type, Map<String, String> q, String base) throws IOException {
        StringBuilder url = new StringBuilder(base).append("/book/").append(URLEncoder.encode(type, "UTF-8").replace("+", "%20"));
        String sep = "?";
        for (Map.Entry<String, String> e : q.entrySet()) {
            url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            sep = "&";
        }
        String regions = q.getOrDefault("region_list", ""), destinationName = "";
        for (String region : regions.split(",")) {
            for (JsonElement d : seed.getAsJsonArray("ibe_destinations")) {
                if (destinationName.isEmpty() && d.getAsJsonObject().get("id").getAsString().equals(region.trim())) {
                    destinationName = d.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        String earliest = q.getOrDefault("date_earliest", ""), latest = q.getOrDefault("date_latest", "");
        JsonObject params = new JsonObject();
        params.addProperty("adults", q.getOrDefault("adults", ""));
        params.addProperty("children", q.getOrDefault("children", ""));
        params.addProperty("departureAirportList", q.getOrDefault("departure_airport_list", ""));
        params.addProperty("destinationName", destinationName);
        params.addProperty("minBoardType", q.getOrDefault("board_min", ""));
        params.addProperty("minCategory", number(q.get("category_min"), 0));
        params.addProperty("regionList", regions);
        params.addProperty("searchDate", latest.isEmpty() ? earliest : earliest + " - " + latest);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url.toString());
        answer.add("params", params);
        return Reply.json(200, answer);
    }

    private Reply bookPage(String type, Map<String, String> q) {
        StringBuilder html = new StringBuilder("<h1>Offers: ").append(escape(type)).append("</h1><table>");
        for (Map.Entry<String, String> e : q.entrySet()) {
            html.append("<tr><th>").append(escape(e.getKey())).append("</th><td>").append(escape(e.getValue())).append("</td></tr>");
        }
        return Reply.html(html.append("</table>").toString());
    }

    /** Posts newest first carrying the given term ids and period, with a price up to priceMax; null means no filter. */
    private List<JsonObject> matching(Integer departure, Integer destination, Integer period, Integer priceMax) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts) {
            if (carries(p, "departures", departure) && carries(p, "destinations", destination) && carries(p, "periods", period)
                    && (priceMax == null || p.get("price").getAsInt() <= priceMax)) {
                list.add(p);
            }
        }
        return list;
    }

    private static boolean carries(JsonObject post, String key, Integer id) {
        if (id == null) return true;
        for (JsonElement e : post.getAsJsonArray(key)) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private JsonObject postJson(JsonObject p, String base, Set<String> exclude) {
        int id = p.get("id").getAsInt();
        JsonArray comments = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("comments")) {
            if (!approved(c.getAsJsonObject())) continue;
            JsonObject copy = c.getAsJsonObject().deepCopy();
            copy.remove("approved");
            comments.add(copy);
        }
        JsonObject full = new JsonObject(), images = new JsonObject(), json = new JsonObject();
        full.addProperty("url", base + "/images/post-" + id + ".png");
        full.addProperty("width", IMAGE_WIDTH);
        full.addProperty("height", IMAGE_HEIGHT);
        images.add("full", full);
        images.add("thumbnail", full);
        images.add("medium", full);
        String content = p.get("content").getAsString(), title = p.get("title").getAsString();
        json.addProperty("id", id);
        json.addProperty("slug", title.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        json.addProperty("url", base + "/posts/" + id + "/");
        json.addProperty("title", title);
        json.addProperty("content", content);
        json.addProperty("excerpt", content.replaceAll("</p>|</li>|<br\\s*/?>", " ").replaceAll("<[^>]*>", "").trim().replaceAll("\\s+", " "));
        json.addProperty("date", p.get("date").getAsString());
        json.addProperty("comment_count", comments.size());
        json.add("comments", comments);
        json.add("thumbnail_images", images);
        for (String field : exclude) json.remove(field);
        return json;
    }

    private JsonObject post(String id) {
        for (JsonObject p : posts) {
            if (p.get("id").getAsString().equals(id == null ? null : id.trim())) return p;
        }
        return null;
    }

    private static boolean approved(JsonObject comment) {
        return !comment.has("approved") || comment.get("approved").getAsBoolean();
    }

    /** A query filter: empty or "-1" means none. */
    private static Integer filter(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equals("-1") ? null : number(value, 0);
    }

    /** An alarm filter: -1 and 0 mean none. */
    private static Integer none(JsonObject alarm, String key) {
        int value = alarm.has(key) ? alarm.get(key).getAsInt() : 0;
        return value <= 0 ? null : value;
    }

    private static int number(String value, int fallback) {
        return value == null || unquote(value).isEmpty() ? fallback : Integer.parseInt(unquote(value));
    }

    private static String unquote(String value) {
        String v = value.trim();
        return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /** The query parameters, overlaid with the parts of a multipart/form-data or url-encoded body. */
    private static Map<String, String> multipart(HttpExchange ex, Map<String, String> query) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>(query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (type == null) return fields;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(new String(raw, StandardCharsets.UTF_8)));
            return fields;
        }
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) return fields;
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A solid-colour RGB PNG: signature, IHDR, one zlib IDAT of unfiltered rows, IEND. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) rows.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            rows.writeTo(z);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int seconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = status("error");
        o.addProperty("error", message);
        return o;
    }

    private static Reply notAllowed() {
        return Reply.json(405, error("method not allowed"));
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String body) {
            return new Reply(200, "text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }
}
