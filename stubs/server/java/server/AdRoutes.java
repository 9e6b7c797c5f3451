// Part of the app's server replacement: the adverts of ApiAd, from the "ads" key of the data. An
// ad shows at its location (1 start screen, 2 home popup, 3 course categories, 42-45 question
// bank places), some only for one category; clicks are counted in memory.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AdRoutes {

    static void add(AppServer server) {
        JsonArray ads = UserRoutes.data(server.data, "ads");
        // No key: every ad. Key "location|categoryId" (or only "location"): the ads of that place,
        // those of another category left out.
        server.route("/ads", q -> {
            String[] key = q.param("key").split("\\|", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : ads) {
                JsonObject ad = e.getAsJsonObject();
                String category = text(ad, "category_id");
                if (q.param("key").isEmpty() || key[0].equals(text(ad, "location"))
                        && (category.isEmpty() || key.length > 1 && key[1].equals(category))) {
                    list.add(ad);
                }
            }
            JsonObject body = ok();
            body.add("data", list);
            return body;
        });
        // The course category ads of a signed-in user, in the order of the course categories.
        server.route("/ads/category", q -> {
            if (!UserRoutes.signedIn(server.data, q.param("login_name"))) return error(1, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement c : UserRoutes.data(server.data, "course_categories")) {
                for (JsonElement e : ads) {
                    JsonObject ad = e.getAsJsonObject();
                    if ("3".equals(text(ad, "location")) && text(c.getAsJsonObject(), "id").equals(text(ad, "category_id"))) {
                        list.add(ad);
                    }
                }
            }
            return withList(ok(), "list", list);
        });
        server.route("/ads/count", q -> {
            for (JsonElement e : ads) {
                JsonObject ad = e.getAsJsonObject();
                if (text(ad, "id").equals(q.param("id"))) {
                    ad.addProperty("clicks", ad.has("clicks") ? ad.get("clicks").getAsInt() + 1 : 1);
                    return ok();
                }
            }
            return error(1, "广告不存在");
        });
    }
}
