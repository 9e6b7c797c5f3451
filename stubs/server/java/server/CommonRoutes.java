// Part of the app's server replacement: ApiCommon's picture upload (kept in memory and served back
// under /uploads/) and votes ("likes"), one per user and business, kept in the "votes" key.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class CommonRoutes {

    static void add(AppServer server) {
        server.route("/common/upload", q -> {
            byte[] file = q.files.get("file");
            // No login name is needed: the ID-card photos are uploaded during sign-in, before one is stored.
            if (file == null || file.length == 0) return error(1, "请选择图片");
            JsonObject body = ok();
            body.addProperty("images", server.upload(q.param("type") + "-" + UUID.randomUUID() + ".jpg", file));
            return body;
        });
        server.route("/common/vote", q -> {
            if (q.param("login_name").isEmpty()) return error(1, "请先登录");
            if (q.param("business_id").isEmpty() || !q.param("business_type").matches("topic|document")) {
                return error(1, "参数错误");
            }
            for (JsonElement e : UserRoutes.data(server.data, "votes")) {
                JsonObject vote = e.getAsJsonObject();
                if (vote.get("login_name").getAsString().equals(q.param("login_name"))
                        && vote.get("business_id").getAsString().equals(q.param("business_id"))
                        && vote.get("business_type").getAsString().equals(q.param("business_type"))) {
                    return error(2, "已经赞过了");
                }
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("login_name", q.param("login_name"));
            vote.addProperty("business_id", q.param("business_id"));
            vote.addProperty("business_type", q.param("business_type"));
            UserRoutes.data(server.data, "votes").add(vote);
            return ok();
        });
    }
}
