// Part of the app's server replacement: the account requests of ApiUser (paths under /user/ and
// its lists at the root), answered from the "users", "platforms", "sms_codes", "titles",
// "course_categories", "courses", "comments" and "devices" keys of the data, and from account.json:
// "account_users" (more users, added to "users") and "account_links" (groups of user ids that may
// switch between each other).
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

class UserRoutes {
    /** Keys of a stored user that never leave the server. */
    private static final List<String> PRIVATE = Arrays.asList("password", "coin", "clock_in_days", "clock_in_date", "face_image");

    private final AppServer server;
    private final JsonObject data;
    /** Mobiles whose SMS code was checked and that have not yet reset their password. */
    private final java.util.Set<String> verified = new java.util.HashSet<>();

    private UserRoutes(AppServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void add(AppServer server) {
        UserRoutes r = new UserRoutes(server);
        data(r.data, "users").addAll(data(r.data, "account_users"));
        server.route("/webPlatformList", q -> withList(ok(), "data", data(r.data, "platforms")));
        server.route("/user/sign_in", r::signIn);
        server.route("/user/sign_up", r::signUp);
        server.route("/user/my_info", q -> r.answer(r.user(q.param("login_name")), 2));
        server.route("/user/update_user", r::updateUser);
        server.route("/user/change_password", r::changePassword);
        server.route("/user/switch_platform", r::switchPlatform);
        server.route("/user/clock_in", r::clockIn);
        server.route("/user/bind_mobile", r::bindMobile);
        server.route("/user/update_mobile", r::bindMobile);
        server.route("/user/verifySmsCode", r::verifySmsCode);
        server.route("/user/resetPassword", r::resetPassword);
        server.route("/user/titleList", q -> withList(ok(), "list", data(r.data, "titles")));
        server.route("/user/saveCourseCategories", r::saveCourseCategories);
        server.route("/user/courseCategories", r::courseCategories);
        server.route("/user/appapi/setIdcardImage", r::setIdCardImage);
        server.route("/my_courses", q -> r.courses(q, "owners", q.param("goodsType")));
        server.route("/my_favor_course", q -> r.courses(q, "favored_by", null));
        server.route("/my_topic_comments", r::topicComments);
    }

    static JsonArray data(JsonObject data, String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    static JsonObject withList(JsonObject body, String key, JsonArray list) {
        body.add(key, list);
        return body;
    }

    /** The first item under key whose field is value, or null (always null for an empty value). */
    static JsonObject findIn(JsonObject data, String key, String field, String value) {
        for (JsonElement e : data(data, key)) {
            if (!value.isEmpty() && value.equals(text(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Whether a user of this login name exists. */
    static boolean signedIn(JsonObject data, String loginName) {
        return findIn(data, "users", "login_name", loginName) != null;
    }

    /** The user whose login name or mobile this is, or null. */
    JsonObject user(String loginName) {
        for (JsonElement e : data(data, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (!loginName.isEmpty() && (loginName.equals(text(u, "login_name")) || loginName.equals(text(u, "mobile")))) {
                return u;
            }
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private boolean smsMatches(String mobile, String code) {
        JsonObject codes = data.has("sms_codes") ? data.getAsJsonObject("sms_codes") : new JsonObject();
        return !code.isEmpty() && code.equals(text(codes, mobile));
    }

    /** UserModel's shape: user_info, count and virtual_system; a missing user gets this status. */
    private JsonObject answer(JsonObject user, int missingStatus) {
        if (user == null) return error(missingStatus, "用户不存在");
        JsonObject info = user.deepCopy();
        PRIVATE.forEach(info::remove);
        String login = text(user, "login_name");
        JsonObject count = new JsonObject();
        count.addProperty("courses", owned(login, "owners", "016003").size());
        count.addProperty("classNum", owned(login, "owners", "016005").size());
        count.addProperty("favors", owned(login, "favored_by", null).size());
        count.addProperty("messages", 0);
        JsonObject virtual = new JsonObject();
        virtual.addProperty("coin", user.has("coin") ? user.get("coin").getAsInt() : 0);
        virtual.addProperty("days", user.has("clock_in_days") ? user.get("clock_in_days").getAsInt() : 0);
        virtual.addProperty("is_clock_in", LocalDate.now().toString().equals(text(user, "clock_in_date")));
        virtual.addProperty("today_coin", 1);
        virtual.addProperty("rule", server.url() + "/h5/coin_rule.html");
        info.add("account_list", accountList(text(user, "id")));
        JsonObject body = ok();
        body.add("user_info", info);
        body.add("count", count);
        body.add("virtual_system", virtual);
        return body;
    }

    /** The users of the link group that holds this id (the user itself included), or none. */
    private JsonArray accountList(String id) {
        JsonArray list = new JsonArray();
        for (JsonElement group : data(data, "account_links")) {
            if (!group.getAsJsonArray().contains(new JsonPrimitive(id))) continue;
            for (JsonElement member : group.getAsJsonArray()) {
                JsonObject u = findIn(data, "users", "id", member.getAsString());
                if (u == null) continue;
                JsonObject account = new JsonObject();
                for (String key : Arrays.asList("id", "login_name", "nick_name", "avatar_url")) {
                    account.addProperty(key, text(u, key));
                }
                list.add(account);
            }
        }
        return list;
    }

    /**
     * By SMS code, by password (upper-case MD5), or, with only an account id, a switch from the
     * signed-in user (its user_id comes with every request) to an account linked with it.
     */
    private Object signIn(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        if (!q.param("code").isEmpty()) {
            if (!smsMatches(q.param("login_name"), q.param("code"))) return error(1, "验证码错误");
        } else if (!q.param("password").isEmpty()) {
            if (!q.param("password").equalsIgnoreCase(text(user, "password"))) return error(1, "用户名或密码错误");
        } else if (!q.param("id").equals(text(user, "id")) || !linked(q.param("user_id"), q.param("id"))) {
            return error(1, "用户名或密码错误");
        }
        return answer(user, 1);
    }

    private boolean linked(String id, String otherId) {
        for (JsonElement group : data(data, "account_links")) {
            JsonArray ids = group.getAsJsonArray();
            if (!id.isEmpty() && ids.contains(new JsonPrimitive(id)) && ids.contains(new JsonPrimitive(otherId))) return true;
        }
        return false;
    }

    private Object signUp(AppServer.Request q) {
        String login = q.param("login_name");
        if (login.isEmpty() || q.param("password").length() != 32) return error(1, "请填写手机号和密码");
        if (user(login) != null) return error(1, "该手机号已注册");
        if (!smsMatches(login, q.param("sms_code"))) return error(1, "验证码错误");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(1001 + data(data, "users").size()));
        user.addProperty("login_name", login);
        user.addProperty("mobile", login);
        user.addProperty("is_mobile_valid", true);
        user.addProperty("nick_name", q.param("nick_name"));
        user.addProperty("password", q.param("password").toUpperCase());
        // The other fields of a seed user, as a new user has them: no title, face or ID card yet.
        for (String key : Arrays.asList("real_name", "signature", "tags", "avatar_url", "email")) user.addProperty(key, "");
        user.addProperty("sex", "M");
        user.addProperty("active_platform", q.param("webPlatformId"));
        JsonArray platforms = new JsonArray();
        for (JsonElement e : data(data, "platforms")) {
            JsonObject platform = new JsonObject();
            platform.addProperty("platform_id", text(e.getAsJsonObject(), "id"));
            platform.addProperty("platform_name", text(e.getAsJsonObject(), "area"));
            platform.addProperty("if_open", 1);
            platforms.add(platform);
        }
        user.add("platform_ids", platforms);
        user.addProperty("isUpdateTitle", false);
        user.addProperty("need_update", false);
        user.addProperty("isGatherFace", 0);
        user.addProperty("uploadIdCard", 1);
        user.addProperty("coin", 0);
        user.addProperty("clock_in_days", 0);
        data(data, "users").add(user);
        return answer(user, 1);
    }

    private Object updateUser(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        for (String key : Arrays.asList("nick_name", "signature", "sex", "tags", "passportPhotoUrl",
                "commonPictureUrl", "graduationPic", "bookResidenceUrl", "userType")) {
            if (q.params.containsKey(key)) user.addProperty(key, q.param(key));
        }
        // A confirmed nickname (UserSureActivity) is the update a user with need_update owes.
        if (q.params.containsKey("nick_name")) user.addProperty("need_update", false);
        if (q.files.containsKey("avatar")) {
            String name = text(user, "id") + "-" + q.param("avatar");
            user.addProperty("avatar_url", server.upload(name, q.files.get("avatar")));
        }
        return answer(user, 1);
    }

    private Object changePassword(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        if (!q.param("old_pass").equalsIgnoreCase(text(user, "password"))) return error(1, "原密码错误");
        if (q.param("new_pass").length() != 32) return error(1, "新密码无效");
        user.addProperty("password", q.param("new_pass").toUpperCase());
        return answer(user, 1);
    }

    private Object switchPlatform(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        for (JsonElement p : data(data, "platforms")) {
            if (text(p.getAsJsonObject(), "id").equals(q.param("platform_id"))) {
                user.addProperty("active_platform", q.param("platform_id"));
                return answer(user, 1);
            }
        }
        return error(1, "平台不存在");
    }

    private Object clockIn(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        String today = LocalDate.now().toString();
        if (today.equals(text(user, "clock_in_date"))) return error(1, "今天已签到");
        user.addProperty("clock_in_date", today);
        user.addProperty("clock_in_days", (user.has("clock_in_days") ? user.get("clock_in_days").getAsInt() : 0) + 1);
        user.addProperty("coin", (user.has("coin") ? user.get("coin").getAsInt() : 0) + 1);
        return ok();
    }

    private Object bindMobile(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        String mobile = q.param("mobile");
        if (!smsMatches(mobile, q.param("sms_code"))) return error(1, "验证码错误");
        JsonObject holder = user(mobile);
        if (holder != null && holder != user) return error(1, "该手机号已被绑定");
        user.addProperty("mobile", mobile);
        user.addProperty("is_mobile_valid", true);
        return answer(user, 1);
    }

    /** A right code lets that mobile reset its password once (see resetPassword). */
    private Object verifySmsCode(AppServer.Request q) {
        if (!smsMatches(q.param("mobile"), q.param("smsCode"))) return error(1, "验证码错误");
        verified.add(q.param("mobile"));
        return ok();
    }

    /**
     * Only for a mobile whose SMS code was checked before. The app sends the new password as typed:
     * it is kept hashed, as sign-in sends it.
     */
    private Object resetPassword(AppServer.Request q) {
        JsonObject user = user(q.param("mobile"));
        if (user == null) return error(1, "该手机号未注册");
        if (!verified.remove(q.param("mobile"))) return error(1, "请先验证手机号");
        String pass = q.param("newPassword");
        if (pass.isEmpty()) return error(1, "新密码无效");
        user.addProperty("password", pass.length() == 32 ? pass.toUpperCase() : AppServer.md5(pass));
        return ok();
    }

    /**
     * A device's job title and course categories (ids joined by commas); empty values keep the old.
     * A title also counts as set for the signed-in user (user_id).
     */
    private Object saveCourseCategories(AppServer.Request q) {
        if (q.param("deviceId").isEmpty()) return error(1, "设备号为空");
        JsonObject devices = data.has("devices") ? data.getAsJsonObject("devices") : new JsonObject();
        data.add("devices", devices);
        JsonObject device = devices.has(q.param("deviceId")) ? devices.getAsJsonObject(q.param("deviceId")) : new JsonObject();
        devices.add(q.param("deviceId"), device);
        if (!q.param("titleId").isEmpty()) {
            device.addProperty("titleId", q.param("titleId"));
            JsonObject user = findIn(data, "users", "id", q.param("user_id"));
            if (user != null) user.addProperty("isUpdateTitle", true);
        }
        if (!q.param("categories").isEmpty()) device.addProperty("categories", q.param("categories"));
        return ok();
    }

    private Object courseCategories(AppServer.Request q) {
        JsonObject devices = data.has("devices") ? data.getAsJsonObject("devices") : new JsonObject();
        JsonObject device = devices.has(q.param("deviceId")) ? devices.getAsJsonObject(q.param("deviceId")) : new JsonObject();
        List<String> chosen = Arrays.asList(text(device, "categories").split(","));
        JsonArray list = new JsonArray();
        for (JsonElement c : data(data, "course_categories")) {
            if (chosen.contains(text(c.getAsJsonObject(), "id"))) list.add(c);
        }
        return withList(ok(), "list", list);
    }

    private Object setIdCardImage(AppServer.Request q) {
        JsonObject user = null;
        for (JsonElement e : data(data, "users")) {
            if (text(e.getAsJsonObject(), "id").equals(q.param("user_id"))) user = e.getAsJsonObject();
        }
        if (user == null) return error(1, "请先登录");
        if (q.param("frontImage").isEmpty() || q.param("backImage").isEmpty()) return error(1, "请上传身份证正反面");
        user.addProperty("cardPhotoUrl", q.param("frontImage"));
        user.addProperty("cardPhotoUrlBack", q.param("backImage"));
        user.addProperty("uploadIdCard", 1);
        return ok();
    }

    /** Courses whose list under key holds this login (and of this goodsType when given). */
    private JsonArray owned(String login, String key, String goodsType) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data(data, "courses")) {
            JsonObject course = e.getAsJsonObject();
            boolean mine = course.has(key) && course.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(login));
            if (mine && (goodsType == null || goodsType.equals(text(course, "goodsType")))) {
                JsonObject shown = course.deepCopy();
                shown.remove("owners");
                shown.remove("favored_by");
                list.add(shown);
            }
        }
        return list;
    }

    private Object courses(AppServer.Request q, String key, String goodsType) {
        JsonArray all = owned(q.param("login_name"), key, goodsType);
        return withList(ok(), "list", page(all, q.intParam("page_offset", 1), q.intParam("page_size", 10)));
    }

    private Object topicComments(AppServer.Request q) {
        JsonArray mine = new JsonArray();
        for (JsonElement c : data(data, "comments")) {
            if (q.param("login_name").equals(text(c.getAsJsonObject(), "login_name"))) mine.add(c);
        }
        return withList(ok(), "list", page(mine, q.intParam("page_offset", 1), q.intParam("page_size", 10)));
    }
}
