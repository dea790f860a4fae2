/*
 * A stand-in for the app's content server (whose real backend can't be had). It serves the
 * endpoints of API/apiService.kt -- form-encoded POSTs under api/..., JSON replies
 * {"result": "1"|"0", "message": ..., "data": ...} -- from a JSON data file, and the two pages the
 * app's web views open: GET feedback (a form that posts back here) and GET privacy-policy.
 *
 * Start:  java -cp <gson jar> stubs/server/contentserver/ContentServer.java \
 *              stubs/server/sample-data.json [port, default 8080, 0 = any free] [feedback file]
 * It listens on the loopback address only and prints its base URL. Tests start it in-process with
 * ContentServer.start(dataFile, 0), read url() and feedbacks(), and call stop().
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ContentServer {
    static final String[] CATEGORY = {"category_id", "category_name", "category_description", "category_image", "is_sub_category_avalilable"};
    static final String[] SUB_CATEGORY = {"sub_category_id", "sub_category_name", "sub_category_image", "sub_category_description", "category_id"};
    static final String[] QUESTION = {"question_id", "question_name", "question_image", "question_description", "question_short_description", "question_version"};
    static final String[] ADS = {"ad_app_type", "ad_rewards_id", "ad_banner_id", "ad_interstitial_id", "app_open_id",
            "multiple_banner_id", "multiple_interstitial_id", "multiple_native_advanced_id", "ad_native_advanced_id"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject db;
    private final Path feedbackFile;
    private final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ContentServer(Path dataFile, int port, Path feedbackFile) throws IOException {
        db = new Gson().fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), JsonObject.class);
        this.feedbackFile = feedbackFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/feedback", this::feedback);
        server.createContext("/privacy-policy", this::privacyPolicy);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static ContentServer start(Path dataFile, int port) throws IOException {
        return new ContentServer(dataFile, port, null);
    }

    /** As start(dataFile, port), also appending each feedback post (one JSON line) to feedbackFile. */
    public static ContentServer start(Path dataFile, int port, Path feedbackFile) throws IOException {
        return new ContentServer(dataFile, port, feedbackFile);
    }

    /** Base URL, ending in "/". */
    public String url() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
    }

    /** The feedback posts received so far, each as its form fields. */
    public List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) { return new ArrayList<>(feedbacks); }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ContentServer <data.json> [port] [feedback file]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ContentServer s = start(Path.of(args[0]), port, args.length > 2 ? Path.of(args[2]) : null);
        System.out.println("Content server listening on " + s.url());
    }

    // ---- API ----

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        String app = f.getOrDefault("app_id", "");
        JsonObject reply;
        switch (ex.getRequestURI().getPath().substring("/api/".length())) {
            case "category_list_by_app_id" -> reply = list(rows("categories", r -> app.equals(s(r, "app_id"))), CATEGORY);
            case "sub_category_list" -> reply = list(rows("sub_categories", r -> eq(r, "category_id", f)), SUB_CATEGORY);
            case "question_list_by_sub_category_id" -> reply = list(rows("questions", r -> eq(r, "sub_category_id", f)), QUESTION);
            case "question_list_by_category_id" -> reply = list(rows("questions",
                    r -> s(r, "category_id").equals(f.getOrDefault("question_category_id", ""))), QUESTION);
            case "question_detail" -> reply = list(rows("questions", r -> eq(r, "question_id", f)), QUESTION);
            case "trending_words" -> reply = list(rows("trending_words", r -> app.equals(s(r, "app_id"))), "trending_words");
            case "get_ads_list_by_package_name" -> reply = list(rows("ads", r -> eq(r, "package_name", f) && eq(r, "app_type", f)), ADS);
            case "updated_questions" -> {
                List<JsonObject> q = rows("questions", r -> eq(r, "question_id", f));
                if (q.isEmpty()) reply = reply("0", "No Data Found");
                else if (eq(q.get(0), "question_version", f)) reply = reply("0", "No Update Found");
                else {
                    reply = reply("1", "Data Found");
                    reply.add("data", pick(q.get(0), "question_name", "question_image", "question_description",
                            "question_short_description", "question_version"));
                }
            }
            case "last_fetched_category" -> reply = list(rows("categories",
                    r -> app.equals(s(r, "app_id")) && after(r, "category_id", f)), CATEGORY);
            case "last_fetched_sub_category" -> reply = list(rows("sub_categories",
                    r -> app.equals(appOf(s(r, "category_id"))) && after(r, "sub_category_id", f)), SUB_CATEGORY);
            case "last_fetched_question" -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : rows("questions", r -> app.equals(appOf(s(r, "category_id"))) && after(r, "question_id", f))) {
                    JsonObject o = pick(r, QUESTION);
                    o.addProperty("is_sub_category_avalilable", s(category(s(r, "category_id")), "is_sub_category_avalilable"));
                    o.addProperty("sub_category_id", s(r, "sub_category_id"));
                    o.addProperty("category_id", s(r, "category_id"));
                    out.add(o);
                }
                reply = list(out);
            }
            case "question_search" -> reply = list(search(app, f.getOrDefault("search", "")));
            default -> {
                send(ex, 404, "application/json", gson.toJson(reply("0", "Unknown endpoint")));
                return;
            }
        }
        send(ex, 200, "application/json", gson.toJson(reply));
    }

    /** Stories of the app whose name or descriptions (HTML tags ignored) contain the text. */
    private List<JsonObject> search(String app, String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        if (needle.isEmpty()) return out;
        for (JsonObject r : rows("questions", r -> app.equals(appOf(s(r, "category_id"))))) {
            String hay = (s(r, "question_name") + "\n" + s(r, "question_short_description") + "\n"
                    + s(r, "question_description").replaceAll("<[^>]*>", " ")).toLowerCase(Locale.ROOT);
            if (!hay.contains(needle)) continue;
            JsonObject o = pick(r, QUESTION);
            o.addProperty("question_id", num(s(r, "question_id")));
            o.addProperty("category_id", num(s(r, "category_id")));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = db.getAsJsonArray(table);
        if (a != null) for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject category(String id) {
        List<JsonObject> c = rows("categories", r -> s(r, "category_id").equals(id));
        return c.isEmpty() ? new JsonObject() : c.get(0);
    }

    private String appOf(String categoryId) { return s(category(categoryId), "app_id"); }

    private static JsonObject list(List<JsonObject> rows, String... fields) {
        JsonObject reply = rows.isEmpty() ? reply("0", "No Data Found") : reply("1", "Data Found");
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) data.add(fields.length == 0 ? r : pick(r, fields));
        reply.add("data", data);
        return reply;
    }

    private static JsonObject reply(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String k : fields) o.addProperty(k, s(r, k));
        return o;
    }

    private static String s(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean eq(JsonObject r, String k, Map<String, String> form) { return s(r, k).equals(form.get(k)); }

    /** True if the row's id is numerically greater than the posted one (blank or not a number = 0). */
    private static boolean after(JsonObject r, String k, Map<String, String> form) {
        return num(s(r, k)) > num(form.getOrDefault(k, ""));
    }

    private static long num(String v) {
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    // ---- pages ----

    private void feedback(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) || f.getOrDefault("message", "").isBlank()) {
            boolean retry = "POST".equalsIgnoreCase(ex.getRequestMethod());
            StringBuilder hidden = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet())
                if (!List.of("name", "email", "message").contains(e.getKey()))
                    hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
            send(ex, 200, "text/html", page("Feedback", (retry ? "<p>Please write a message.</p>" : "")
                    + "<form method=\"post\" action=\"feedback\">" + hidden
                    + "<p><label>Name<br><input name=\"name\" value=\"" + esc(f.getOrDefault("name", "")) + "\"></label></p>"
                    + "<p><label>Email<br><input name=\"email\" type=\"email\" value=\"" + esc(f.getOrDefault("email", "")) + "\"></label></p>"
                    + "<p><label>Message<br><textarea name=\"message\" rows=\"6\"></textarea></label></p>"
                    + "<p><button type=\"submit\">Send</button></p></form>"));
            return;
        }
        feedbacks.add(f);
        if (feedbackFile != null) synchronized (feedbacks) {
            Files.writeString(feedbackFile, gson.toJson(f) + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(ex, 200, "text/html", page("Thank you", "<p>Thank you" + (f.getOrDefault("name", "").isBlank() ? "" : ", " + esc(f.get("name")))
                + ". Your feedback has been received.</p>"));
    }

    private void privacyPolicy(HttpExchange ex) throws IOException {
        JsonObject p = db.has("privacy_policy") ? db.getAsJsonObject("privacy_policy") : new JsonObject();
        StringBuilder body = new StringBuilder();
        if (p.has("paragraphs")) for (JsonElement e : p.getAsJsonArray("paragraphs")) body.append("<p>").append(esc(e.getAsString())).append("</p>");
        send(ex, 200, "text/html", page(p.has("title") ? s(p, "title") : "Privacy Policy", body.toString()));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- HTTP ----

    /** The query string's and the url-encoded body's fields (body wins). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), f);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        return f;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v); // malformed %-escape: keep it as sent
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
