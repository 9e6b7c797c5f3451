// Part of the app's server replacement: the message centre of ApiMessage, from the "messages" and
// "message_categories" keys of the data (stubs/server/profile.json). A message belongs to one
// user (login_name) and one category (name); read marks stay in memory.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MessageRoutes {
    private final AppServer server;

    private MessageRoutes(AppServer server) {
        this.server = server;
    }

    static void add(AppServer server) {
        MessageRoutes r = new MessageRoutes(server);
        server.route("/message/category", r::categories);
        server.route("/message/list", r::list);
        server.route("/message/info", q -> {
            JsonObject message = r.message(q.param("login_name"), q.param("id"));
            if (message == null) return error(1, "消息不存在");
            JsonObject body = ok();
            body.add("info", message);
            return body;
        });
        server.route("/message/read", q -> {
            JsonObject message = r.message(q.param("login_name"), q.param("id"));
            if (message == null) return error(1, "消息不存在");
            message.addProperty("is_read", true);
            return ok();
        });
    }

    /** The user's messages of one category (every category when type is null), newest first. */
    private JsonArray messages(String loginName, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : UserRoutes.data(server.data, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (loginName.equals(text(m, "login_name")) && (type == null || type.equals(text(m, "name")))) {
                list.add(m);
            }
        }
        java.util.List<JsonElement> sorted = list.asList();
        sorted.sort((a, b) -> text(b.getAsJsonObject(), "create_time").compareTo(text(a.getAsJsonObject(), "create_time")));
        return list;
    }

    private JsonObject message(String loginName, String id) {
        for (JsonElement e : messages(loginName, null)) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Each category with its newest message and the number of unread ones. */
    private Object categories(AppServer.Request q) {
        if (!UserRoutes.signedIn(server.data, q.param("login_name"))) return error(1, "请先登录");
        JsonArray list = new JsonArray();
        for (JsonElement e : UserRoutes.data(server.data, "message_categories")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray messages = messages(q.param("login_name"), text(category, "name"));
            int unread = 0;
            for (JsonElement m : messages) {
                if (!m.getAsJsonObject().get("is_read").getAsBoolean()) unread++;
            }
            JsonObject newest = messages.isEmpty() ? new JsonObject() : messages.get(0).getAsJsonObject();
            category.addProperty("content", text(newest, "content"));
            category.addProperty("create_time", text(newest, "create_time"));
            category.addProperty("new_count", unread);
            list.add(category);
        }
        return withList(ok(), "list", list);
    }

    private Object list(AppServer.Request q) {
        if (!UserRoutes.signedIn(server.data, q.param("login_name"))) return error(1, "请先登录");
        return withList(ok(), "list", messages(q.param("login_name"), q.param("type")));
    }
}
