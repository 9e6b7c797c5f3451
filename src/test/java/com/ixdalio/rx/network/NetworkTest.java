/*
 * Tests Network, ApiUser and FaceApi against a ReplacementServer set up with a NetworkConfig whose
 * token and default args are fixed. These calls answer through listeners, so signIn and face turn
 * each outcome into one string: "ok …", "error …" or "failure status message". The string goes
 * into an AtomicReference, and await runs the main looper until it is set or ten seconds pass.
 */
package com.ixdalio.rx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ixdalio.rx.network.user.ApiUser;
import com.ixdalio.rx.network.user.UserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/** Network against the replacement server, reached through the rx.server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    /**
     * A Retrofit interface for a path the server has no route for; the echo test adds the route
     * itself.
     */
    interface Echo {
        @GET("echo/path")
        Call<ResponseBody> echo();
    }

    @Rule
    public final ReplacementServer replacement = new ReplacementServer(config());

    /**
     * Every request carries the token "token-1" and the default argument user_id=1001.
     */
    private static NetworkConfig config() {
        NetworkConfig config = new NetworkConfig();
        config.setToken(() -> "token-1");
        config.setDefaultArgs(() -> Collections.singletonMap("user_id", "1001"));
        return config;
    }

    @Test
    public void requestsKeepTheirPathAndCarryTokenAndDefaultArgs() throws Exception {
        // The route returns what it received: the rx-token and api-version headers and the user_id
        // parameter.
        replacement.server.route("/echo/path", q -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("token", q.headers.get("rx-token"));
            seen.addProperty("version", q.headers.get("api-version"));
            seen.addProperty("user_id", q.param("user_id"));
            return seen;
        });
        String body = Network.INSTANCE.load(Echo.class).echo().execute().body().string();
        // The token and user_id come from the config, and api-version is V8.
        assertEquals("{\"token\":\"token-1\",\"version\":\"V8\",\"user_id\":\"1001\"}", body);
    }

    @Test
    public void signInHandsOnTheUserOrTheFailure() {
        assertEquals("ok Demo Learner", signIn("123456"));
        // A wrong password comes back through onError with the status and the server's message,
        // here status 1.
        assertEquals("error 1 用户名或密码错误", signIn("654321"));
        // Passing null removes the sign-in route, so the request ends in onError with a 404.
        replacement.server.route("/user/sign_in", null);
        assertTrue(signIn("123456").startsWith("error 404"));
    }

    @Test
    public void faceChecksCompareWithTheDefaultUsersEnrolledFace() {
        // Before any face is enrolled, verification fails with status 3.
        assertEquals("failure 3 尚未采集人脸", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-a", listener)));
        assertEquals("ok", face(listener -> FaceApi.INSTANCE.doFaceAdd("face-a", listener)));
        assertEquals("ok", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-a", listener)));
        // A face other than the enrolled one fails with status 1.
        assertEquals("failure 1 人脸比对不一致", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-b", listener)));
    }

    private String signIn(String password) {
        AtomicReference<String> result = new AtomicReference<>();
        ApiUser.signIn("", "13800000001", "", password, new Network.OnResponseModelListener<UserModel.UserInfoModel>() {
            @Override
            public void onSuccess(UserModel.UserInfoModel model) {
                // Reports the nick name of the user handed back.
                result.set("ok " + model.getNickName());
            }

            @Override
            public void onError(String message) {
                result.set("error " + message);
            }

            @Override
            public void onFailure(int status, String message) {
                result.set("failure " + status + " " + message);
            }
        });
        return await(result);
    }

    private String face(java.util.function.Consumer<Network.OnResponseBaseListener> call) {
        AtomicReference<String> result = new AtomicReference<>();
        call.accept(new Network.OnResponseBaseListener() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onError(String message) {
                result.set("error " + message);
            }

            @Override
            public void onFailure(int status, String message) {
                result.set("failure " + status + " " + message);
            }
        });
        return await(result);
    }

    /** Retrofit answers on the main looper: run it until the answer arrives. */
    private static String await(AtomicReference<String> result) {
        // Ten-second deadline. If it passes, null is returned and the caller's assertEquals fails
        // against null.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Yields so other threads, such as the server's, get a turn between runs of the
            // looper.
            Thread.yield();
        }
        return result.get();
    }
}
