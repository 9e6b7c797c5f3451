// Replacement of the app's server (stand-in for its remote API): answers the app's requests on
// 127.0.0.1 from the small data file stubs/server/data.json, keeping changes in memory. The app
// reaches it through the rx.server system property (see Network), which keeps each request's path.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class AppServer {

    /** Answers one request; the returned object is sent as JSON (a byte[] is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request's path and its parameters from the query, a form body or a multipart body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** Header values by lower-case name. */
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new Gson();
    /** The host of the seed data's pictures, e.g. http://static.learning.example/res/course/501.png. */
    private static final String PICTURES = "http://static.learning.example";
    /** The data, changed in place by the writes; areas read and add their own keys. */
    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private AppServer(JsonObject data, HttpServer http) {
        this.data = data;
        this.http = http;
    }

    /**
     * Starts on 127.0.0.1 on a free port with stubs/server/data.json and the other data files of
     * that folder, one per area (read from the working dir).
     */
    public static AppServer start() throws IOException {
        return start(Paths.get("stubs/server/data.json"), 0);
    }

    public static AppServer start(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        try (DirectoryStream<Path> areas = Files.newDirectoryStream(dataFile.toAbsolutePath().getParent(), "*.json")) {
            for (Path area : areas) {
                if (area.endsWith(dataFile.getFileName())) continue;
                JsonParser.parseString(Files.readString(area)).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer server = new AppServer(data, http);
        http.createContext("/", server::serve);
        server.servePictures(data);
        UserRoutes.add(server);
        FaceRoutes.add(server);
        QuestionBankRoutes.add(server);
        AdRoutes.add(server);
        CommonRoutes.add(server);
        BaiDuRoutes.add(server);
        ScanRoutes.add(server);
        MessageRoutes.add(server);
        ContentRoutes.add(server);
        CommentRoutes.add(server);
        AppRoutes.add(server);
        CourseRoutes.add(server);
        OrderRoutes.add(server);
        http.start();
        return server;
    }

    /** The value for the rx.server setting, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds (or replaces) the handler of one path, e.g. "/user/sign_in". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    public String upload(String name, byte[] bytes) {
        uploads.put(name, bytes);
        return url() + "/uploads/" + name;
    }

    /**
     * Points each picture URL (PNG or JPEG) of the seed data, on PICTURES, a host that is not here,
     * at this server under the same path, and serves there a plain PNG of a colour of its own.
     */
    private void servePictures(JsonElement element) throws IOException {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, servePicture(array.get(i)));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) e.setValue(servePicture(e.getValue()));
        }
    }

    /** A picture URL as this server's, its picture served; any other value with the pictures in it. */
    private JsonElement servePicture(JsonElement value) throws IOException {
        String url = value.isJsonPrimitive() ? value.getAsString() : "";
        if (!url.startsWith(PICTURES) || !url.matches(".*\\.(png|jpg)")) {
            servePictures(value);
            return value;
        }
        String path = url.substring(PICTURES.length());
        if (!routes.containsKey(path)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            // Hues a golden-ratio step apart, so that no two pictures look alike.
            g.setColor(Color.getHSBColor((routes.size() * 0.618034f) % 1, 0.6f, 0.9f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            route(path, q -> png.toByteArray());
        }
        return new JsonPrimitive(url() + path);
    }

    /** The app's answer shape: status 0 for success, extra keys beside it. */
    public static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("message", "ok");
        return body;
    }

    public static JsonObject error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    /** One page (numbered from 1) of a list. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Upper-case MD5 hex, the form in which the app sends passwords. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        int code = 200;
        Object answer;
        Handler handler = routes.get(path);
        try {
            if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                answer = uploads.get(path.substring(9));
            } else if (handler == null) {
                code = 404;
                answer = error(404, "Not Found");
            } else {
                synchronized (this) {
                    answer = handler.handle(request);
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = error(500, String.valueOf(e.getMessage()));
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseForm(String text, Request request) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            request.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; parts with a filename go to files under their field name. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                request.files.put(name, bytes);
                request.params.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server until the process ends: port from the first argument (default a free one). */
    public static void main(String[] args) throws IOException {
        AppServer server = start(Paths.get("stubs/server/data.json"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving on " + server.url() + " (run the app with -Drx.server=" + server.url() + ")");
    }
}
