// Part of the app's server replacement: the face checks of FaceApi. The user is the one named by
// the user_id argument that the app adds to every request; an enrolled face is kept per user and
// a check passes when the image sent equals it.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.UserRoutes.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class FaceRoutes {

    static void add(AppServer server) {
        server.route("/user/face/add", q -> {
            JsonObject user = user(server, q);
            if (user == null) return error(1, "请先登录");
            if (q.param("faceImage").isEmpty()) return error(1, "未采集到人脸");
            user.addProperty("face_image", q.param("faceImage"));
            user.addProperty("isGatherFace", 1);
            return ok();
        });
        server.route("/user/face/verify", q -> check(user(server, q), q.param("faceImage")));
        server.route("/user/face/verifyUser", q -> {
            JsonObject user = user(server, q);
            if (user == null) return error(1, "请先登录");
            if (q.param("idcard").isEmpty() || q.param("realName").isEmpty()) return error(1, "请填写姓名和身份证号");
            user.addProperty("face_image", q.param("faceImage"));
            user.addProperty("isGatherFace", 1);
            user.addProperty("idcard", q.param("idcard"));
            user.addProperty("real_name", q.param("realName"));
            return ok();
        });
        // Face check while a course video plays (FaceApi.faceVerifyFromVideoPlaying)
        server.route("/user/face/takePhoto", q -> check(user(server, q), q.param("faceImage")));
    }

    static JsonObject user(AppServer server, AppServer.Request q) {
        for (JsonElement e : UserRoutes.data(server.data, "users")) {
            if (!q.param("user_id").isEmpty() && q.param("user_id").equals(text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject check(JsonObject user, String faceImage) {
        if (user == null) return error(1, "请先登录");
        if (text(user, "face_image").isEmpty()) return error(3, "尚未采集人脸");
        return faceImage.equals(text(user, "face_image")) ? ok() : error(1, "人脸比对不一致");
    }
}
