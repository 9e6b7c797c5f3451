// Part of the app's server replacement: the app-wide requests of ApiApp. The config sync issues a
// session token and names the newest version ("latest_version", "token_expires"); "app_configs"
// holds the global settings. Picture codes are drawn here and kept per mobile; an SMS code is
// issued only for the right picture code and lands in "sms_codes", where sign-in, sign-up and
// binding check it (no SMS goes out: the code is printed on the server's output). Favourites of a
// type are kept on the items of the data list named by the type plus "s" ("courses", "topics"); a
// catalogue course with no record in "courses" gets one when it is first favoured.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

class AppRoutes {
    /** Digits 0-9 as 3x5 dots, one row per string. */
    private static final String[][] DIGITS = {
            {"111", "101", "101", "101", "111"}, {"010", "110", "010", "010", "111"},
            {"111", "001", "111", "100", "111"}, {"111", "001", "111", "001", "111"},
            {"101", "101", "111", "001", "001"}, {"111", "100", "111", "001", "111"},
            {"111", "100", "111", "101", "111"}, {"111", "001", "001", "001", "001"},
            {"111", "101", "111", "101", "111"}, {"111", "101", "111", "001", "111"}};

    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = new HashSet<>();
    /** The last picture code per mobile and type, e.g. "13800000002|register". */
    private final Map<String, String> imageCodes = new HashMap<>();
    private final JsonObject data;

    private AppRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(AppServer server) {
        AppRoutes r = new AppRoutes(server.data);
        server.route("/sync_config", r::syncConfig);
        server.route("/app_configs", q -> withList(ok(), "list", UserRoutes.data(server.data, "app_configs")));
        server.route("/image_code", r::imageCode);
        server.route("/sms_code", r::smsCode);
        server.route("/add_favor", q -> r.favor(q, true));
        server.route("/remove_favor", q -> r.favor(q, false));
    }

    private Object syncConfig(AppServer.Request q) {
        if (q.param("version_code").isEmpty()) return error(1, "缺少版本号");
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) id.append(Integer.toHexString(random.nextInt(16)));
        tokens.add(id.toString());
        JsonObject token = new JsonObject();
        token.addProperty("id", id.toString());
        token.addProperty("expires", data.has("token_expires") ? data.get("token_expires").getAsLong() : 7200);
        JsonObject body = ok();
        body.add("token", token);
        body.add("latest_version", data.getAsJsonObject("latest_version"));
        return body;
    }

    /** A 4-digit picture as PNG in Base64, with the caller's token id put into the text. */
    private Object imageCode(AppServer.Request q) throws Exception {
        String mobile = q.param("mobile");
        if (!mobile.matches("1\\d{10}")) return error(1, "请输入正确的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(mobile + "|" + q.param("type"), code);
        BufferedImage image = new BufferedImage(4 * 24 + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x33, 0x66, 0x99));
        for (int c = 0; c < 4; c++) {
            String[] rows = DIGITS[code.charAt(c) - '0'];
            for (int y = 0; y < 5; y++) {
                for (int x = 0; x < 3; x++) {
                    if (rows[y].charAt(x) == '1') g.fillRect(8 + c * 24 + x * 5, 8 + y * 5, 5, 5);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String text = Base64.getEncoder().encodeToString(png.toByteArray());
        String token = q.headers.containsKey("rx-token") && tokens.contains(q.headers.get("rx-token")) ? q.headers.get("rx-token") : "";
        int at = text.length() / 2;
        JsonObject vcode = new JsonObject();
        vcode.addProperty("code", text.substring(0, at) + token + text.substring(at));
        JsonObject body = ok();
        body.add("vcode", vcode);
        return body;
    }

    private Object smsCode(AppServer.Request q) {
        String mobile = q.param("mobile");
        String type = q.param("type");
        String expected = imageCodes.get(mobile + "|" + type);
        if (expected == null || !expected.equals(q.param("image_code"))) return error(1, "图形验证码错误");
        imageCodes.remove(mobile + "|" + type);
        boolean registered = false;
        for (JsonElement e : UserRoutes.data(data, "users")) {
            JsonObject user = e.getAsJsonObject();
            registered |= mobile.equals(text(user, "login_name")) || mobile.equals(text(user, "mobile"));
        }
        if ("register".equals(type) && registered) return error(1, "该手机号已注册");
        if ("login".equals(type) && !registered) return error(1, "该手机号未注册");
        if (!data.has("sms_codes")) data.add("sms_codes", new JsonObject());
        String sms = String.format("%06d", random.nextInt(1000000));
        data.getAsJsonObject("sms_codes").addProperty(mobile, sms);
        System.out.println("SMS code for " + mobile + ": " + sms);
        return ok();
    }

    private Object favor(AppServer.Request q, boolean add) {
        String login = q.param("login_name");
        if (!UserRoutes.signedIn(data, login)) return error(1, "请先登录");
        JsonObject course = UserRoutes.findIn(data, "catalog_courses", "id", q.param("business_id"));
        if ("course".equals(q.param("type")) && course != null && UserRoutes.findIn(data, "courses", "id", q.param("business_id")) == null) {
            UserRoutes.data(data, "courses").add(record(course));
        }
        for (JsonElement e : UserRoutes.data(data, q.param("type") + "s")) {
            JsonObject item = e.getAsJsonObject();
            if (!text(item, "id").equals(q.param("business_id"))) continue;
            if (!item.has("favored_by")) item.add("favored_by", new JsonArray());
            JsonArray by = item.getAsJsonArray("favored_by");
            by.remove(new JsonPrimitive(login));
            if (add) by.add(login);
            return ok();
        }
        return error(1, "收藏的内容不存在");
    }

    /** A user-area record (owned by nobody yet) of a catalogue course, as the course lists show it. */
    private static JsonObject record(JsonObject course) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"id", "name", "image_url", "org_name"}) r.addProperty(key, text(course, key));
        r.addProperty("goodsType", "016003");
        r.addProperty("test_hours", text(course, "testHours"));
        r.add("owners", new JsonArray());
        r.add("favored_by", new JsonArray());
        return r;
    }
}
