// Part of the app's server replacement: scanned QR codes, from the "scan_logins" and "scan_tokens"
// keys of stubs/server/scan.json. A PC login (ApiScan.scanLogin at /scan/login) goes
// waiting -> scanned (step=scan) -> confirmed for a known login_name (step=login). A verification
// token (ApiScan at /qr/code/...) must be waiting to pass verifyToken, and verifyFace confirms it
// with the face enrolled for the user (as FaceRoutes checks it).
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.UserRoutes.findIn;
import static server.UserRoutes.text;

import com.google.gson.JsonObject;

class ScanRoutes {

    static void add(AppServer server) {
        server.route("/scan/login", q -> {
            JsonObject login = findIn(server.data, "scan_logins", "uuid", q.param("uuid"));
            if (login == null) return error(1, "二维码已失效");
            String state = text(login, "state");
            if (q.param("step").equals("scan") && state.equals("waiting")) {
                login.addProperty("state", "scanned");
                return ok();
            }
            if (q.param("step").equals("login") && state.equals("scanned")) {
                if (!UserRoutes.signedIn(server.data, q.param("login_name"))) return error(2, "请先登录");
                login.addProperty("state", "confirmed");
                login.addProperty("login_name", q.param("login_name"));
                return ok();
            }
            return error(3, "二维码已使用");
        });
        server.route("/qr/code/verifyToken", q -> {
            JsonObject token = findIn(server.data, "scan_tokens", "token", q.param("token"));
            if (token == null) return error(1, "二维码已失效");
            return text(token, "state").equals("waiting") ? ok() : error(3, "二维码已使用");
        });
        server.route("/qr/code/verifyFace", q -> {
            JsonObject token = findIn(server.data, "scan_tokens", "token", q.param("token"));
            if (token == null || !text(token, "state").equals("waiting")) return error(1, "二维码已失效");
            JsonObject answer = FaceRoutes.check(FaceRoutes.user(server, q), q.param("faceImage"));
            if (answer.get("status").getAsInt() == 0) {
                token.addProperty("state", "verified");
                token.addProperty("user_id", q.param("user_id"));
            }
            return answer;
        });
    }
}
