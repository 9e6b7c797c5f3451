// Part of the app's server replacement: documents of ApiDocument (paths under /document/: the
// categories, their columns and documents, read and download with the coin price, the files), and
// the corners of ApiCorner (corner list, posting a topic, sharing to a corner), from the
// "document_categories", "document_columns", "documents", "corner_modules" and "topics" keys of
// the data. A download costs the document's coins once per user, from the user's "coin".
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;
import static server.UserRoutes.data;
import static server.UserRoutes.findIn;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class ContentRoutes {
    /** The host the app asks for documents, as its file URLs name it. */
    private static final String FILES = "https://docs-api.example/document/files/";

    private final AppServer server;
    private final JsonObject data;

    private ContentRoutes(AppServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void add(AppServer server) {
        ContentRoutes r = new ContentRoutes(server);
        server.route("/document/categories", r::categories);
        server.route("/document/columns", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : data(r.data, "document_columns")) {
                if (q.param("type").isEmpty() || q.param("type").equals(text(c.getAsJsonObject(), "type"))) list.add(c);
            }
            return withList(ok(), "list", list);
        });
        server.route("/document/documents", r::documents);
        server.route("/document/read", r::read);
        for (JsonElement e : data(r.data, "documents")) r.serveFile(e.getAsJsonObject());
        server.route("/corner_modules", q -> withList(ok(), "list", data(r.data, "corner_modules")));
        server.route("/add_topic", q -> {
            if (q.param("content").trim().isEmpty()) return error(1, "帖子内容不能为空");
            return r.topic(q, q.param("content"), "");
        });
        server.route("/share_to_topic", q -> r.topic(q, q.param("title"), q.param("business_id")));
    }

    /** Serves the document's text as its file. */
    private void serveFile(JsonObject d) {
        server.route("/document/files/" + text(d, "file"), q -> text(d, "text").getBytes(StandardCharsets.UTF_8));
    }

    /** No category_id: the top categories with their children; else that category's children. */
    private Object categories(AppServer.Request q) {
        JsonArray all = data(data, "document_categories");
        if (!q.param("category_id").isEmpty()) {
            JsonObject category = find(all, q.param("category_id"));
            if (category == null) return error(1, "分类不存在");
            all = new JsonArray();
            for (JsonElement child : children(category)) {
                JsonObject sub = child.getAsJsonObject().deepCopy();
                sub.add("children", new JsonArray());
                all.add(sub);
            }
        }
        return withList(ok(), "list", page(all, q.intParam("page_offset", 1), q.intParam("page_size", 10)));
    }

    /** A category's children; none when it has no list (a child category). */
    private static JsonArray children(JsonObject category) {
        return category.has("children") ? category.getAsJsonArray("children") : new JsonArray();
    }

    /** A category (top or child) by id. */
    private static JsonObject find(JsonArray categories, String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(text(c, "id"))) return c;
            for (JsonElement child : children(c)) {
                if (id.equals(text(child.getAsJsonObject(), "id"))) return child.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The documents of a category (and of one column when column_id is given) of one type, one
     * page of them, grouped in their columns.
     */
    private Object documents(AppServer.Request q) {
        String categoryId = q.param("category_id");
        if (categoryId.isEmpty()) {
            JsonObject column = findIn(data, "document_columns", "id", q.param("column_id"));
            if (column != null) categoryId = text(column, "category_id");
        }
        JsonObject category = find(data(data, "document_categories"), categoryId);
        if (category == null) return error(1, "分类不存在");
        String type = q.param("type").isEmpty() ? "paper" : q.param("type");
        JsonArray docs = new JsonArray();
        for (JsonElement c : data(data, "document_columns")) {
            JsonObject column = c.getAsJsonObject();
            if (!categoryId.equals(text(column, "category_id")) || !type.equals(text(column, "type"))
                    || !q.param("column_id").isEmpty() && !q.param("column_id").equals(text(column, "id"))) continue;
            for (JsonElement d : data(data, "documents")) {
                if (text(column, "id").equals(text(d.getAsJsonObject(), "column_id"))) docs.add(d);
            }
        }
        JsonArray columns = new JsonArray();
        for (JsonElement e : page(docs, q.intParam("page_offset", 1), q.intParam("page_size", 10))) {
            JsonObject d = e.getAsJsonObject();
            JsonObject column = null;
            for (JsonElement c : columns) {
                if (text(c.getAsJsonObject(), "id").equals(text(d, "column_id"))) column = c.getAsJsonObject();
            }
            if (column == null) {
                column = new JsonObject();
                column.addProperty("id", text(d, "column_id"));
                JsonObject named = findIn(data, "document_columns", "id", text(d, "column_id"));
                if (named != null) column.addProperty("name", text(named, "name"));
                column.add("children", new JsonArray());
                columns.add(column);
            }
            JsonObject child = new JsonObject();
            for (String key : new String[]{"id", "name", "reads", "size", "downs"}) child.addProperty(key, text(d, key));
            column.getAsJsonArray("children").add(child);
        }
        JsonObject shown = new JsonObject();
        shown.addProperty("id", text(category, "id"));
        shown.addProperty("name", text(category, "name"));
        JsonObject body = ok();
        body.add("category", shown);
        body.add("columns", columns);
        return body;
    }

    /**
     * "read": the file URL, price and votes. "download": needs a user; a document not yet bought
     * costs its coins, refused with status 1 when the user has too few.
     */
    private Object read(AppServer.Request q) {
        JsonObject doc = findIn(data, "documents", "id", q.param("id"));
        if (doc == null) return error(2, "文档不存在");
        String login = q.param("login_name");
        JsonArray buyers = doc.has("bought_by") ? doc.getAsJsonArray("bought_by") : new JsonArray();
        doc.add("bought_by", buyers);
        if ("download".equals(q.param("action"))) {
            JsonObject user = findIn(data, "users", "login_name", login);
            if (user == null) return error(2, "请先登录");
            int price = doc.get("coin").getAsInt();
            if (!buyers.contains(new JsonPrimitive(login))) {
                int coins = user.has("coin") ? user.get("coin").getAsInt() : 0;
                if (coins < price) return error(1, "金币不足(1)，下载需要" + price + "金币，您有" + coins + "金币");
                user.addProperty("coin", coins - price);
                buyers.add(login);
                doc.addProperty("downs", String.valueOf(Integer.parseInt(text(doc, "downs")) + 1));
            }
        } else {
            doc.addProperty("reads", String.valueOf(Integer.parseInt(text(doc, "reads")) + 1));
        }
        // A document added after start has its file served from here on.
        serveFile(doc);
        JsonObject entity = new JsonObject();
        entity.addProperty("url", FILES + text(doc, "file"));
        entity.addProperty("coin", text(doc, "coin"));
        // Votes given through ApiCommon (the "votes" key) count beside the document's own.
        int votes = doc.get("votes").getAsInt();
        boolean voted = false;
        for (JsonElement e : data(data, "votes")) {
            JsonObject vote = e.getAsJsonObject();
            if ("document".equals(text(vote, "business_type")) && text(doc, "id").equals(text(vote, "business_id"))) {
                votes++;
                voted |= login.equals(text(vote, "login_name"));
            }
        }
        entity.addProperty("votes", String.valueOf(votes));
        entity.addProperty("has_voted", voted);
        JsonObject body = ok();
        body.add("data", entity);
        return body;
    }

    /** A new topic of a signed-in user in an existing corner. */
    private Object topic(AppServer.Request q, String content, String businessId) {
        if (!UserRoutes.signedIn(data, q.param("login_name"))) return error(2, "请先登录");
        boolean corner = false;
        for (JsonElement c : data(data, "corner_modules")) {
            corner |= text(c.getAsJsonObject(), "id").equals(q.param("corner_id"));
        }
        if (!corner) return error(1, "请选择发帖的角落");
        JsonArray topics = data(data, "topics");
        JsonObject topic = new JsonObject();
        topic.addProperty("id", String.valueOf(1000 + topics.size()));
        topic.addProperty("corner_id", q.param("corner_id"));
        topic.addProperty("login_name", q.param("login_name"));
        topic.addProperty("content", content);
        topic.addProperty("img_list", q.param("img_list"));
        topic.addProperty("type", q.param("type"));
        topic.addProperty("business_id", businessId);
        topic.addProperty("votes", 0);
        topic.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        topics.add(topic);
        return ok();
    }
}
