// Part of the app's server replacement: the comments of ApiComment. Course comments are kept
// under the "course_comments" key (stubs/server/comment.json), topic comments under "comments"
// (where the user's "my topic comments" list reads them); newest first, ten to a page.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;
import static server.UserRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class CommentRoutes {
    private final AppServer server;
    private int lastId = 10000;

    private CommentRoutes(AppServer server) {
        this.server = server;
    }

    static void add(AppServer server) {
        CommentRoutes r = new CommentRoutes(server);
        server.route("/comment/add", r::addComment);
        server.route("/comment/list", r::list);
        server.route("/comment/remove", r::remove);
    }

    /** The list of one type's comments, or null for a type that has none. */
    private JsonArray comments(String type) {
        if ("course".equals(type)) return UserRoutes.data(server.data, "course_comments");
        if ("topic".equals(type)) return UserRoutes.data(server.data, "comments");
        return null;
    }

    private static String businessKey(String type) {
        return "topic".equals(type) ? "topic_id" : "business_id";
    }

    private Object addComment(AppServer.Request q) {
        JsonArray list = comments(q.param("type"));
        if (list == null) return error(1, "评论类型错误");
        if (!UserRoutes.signedIn(server.data, q.param("login_name"))) return error(1, "请先登录");
        if (q.param("business_id").isEmpty()) return error(1, "缺少评论对象");
        String content = q.param("content").trim();
        if (content.isEmpty()) return error(1, "评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(++lastId));
        comment.addProperty("login_name", q.param("login_name"));
        comment.addProperty("nick_name", q.param("nick_name"));
        comment.addProperty(businessKey(q.param("type")), q.param("business_id"));
        comment.addProperty("content", content);
        comment.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        list.add(comment);
        return ok();
    }

    private Object list(AppServer.Request q) {
        JsonArray list = comments(q.param("type"));
        if (list == null) return error(1, "评论类型错误");
        JsonArray found = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (q.param("business_id").equals(text(c, businessKey(q.param("type"))))) found.add(c);
        }
        JsonObject body = ok();
        body.addProperty("count", found.size());
        body.add("list", page(found, q.intParam("page_offset", 1), q.intParam("page_size", 10)));
        return body;
    }

    /** Removes one of the user's own comments. */
    private Object remove(AppServer.Request q) {
        JsonArray list = comments(q.param("type"));
        if (list == null) return error(1, "评论类型错误");
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (text(c, "id").equals(q.param("id"))) {
                if (!text(c, "login_name").equals(q.param("login_name"))) return error(1, "只能删除自己的评论");
                list.remove(i);
                return ok();
            }
        }
        return error(1, "评论不存在");
    }
}
