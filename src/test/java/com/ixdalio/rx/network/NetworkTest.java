package com.ixdalio.rx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ixdalio.rx.network.callback.RxCallback;
import com.ixdalio.rx.network.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import server.AppServer;

/** Network against the replacement server, reached through the rx.server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    interface Echo {
        @GET("echo/path")
        Call<ResponseBody> echo();
    }

    /** ApiUser's sign-in request (ApiUser waits for its course and comment models). */
    interface SignIn {
        @FormUrlEncoded
        @POST("sign_in")
        Call<UserModel> signIn(@Field("login_name") String loginName, @Field("password") String password);
    }

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("rx.server", server.url());
        File cache = Files.createTempDirectory("api").toFile();
        NetworkConfig config = new NetworkConfig();
        config.setCacheFile(() -> cache);
        config.setToken(() -> "token-1");
        config.setDefaultArgs(() -> Collections.singletonMap("user_id", "1001"));
        Network.INSTANCE.setNetworkConfig(config);
    }

    @After
    public void stopServer() {
        System.clearProperty("rx.server");
        server.stop();
    }

    @Test
    public void requestsKeepTheirPathAndCarryTokenAndDefaultArgs() throws Exception {
        server.route("/echo/path", q -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("token", q.headers.get("rx-token"));
            seen.addProperty("version", q.headers.get("api-version"));
            seen.addProperty("user_id", q.param("user_id"));
            return seen;
        });
        String body = Network.INSTANCE.load(Echo.class).echo().execute().body().string();
        assertEquals("{\"token\":\"token-1\",\"version\":\"V8\",\"user_id\":\"1001\"}", body);
    }

    @Test
    public void rxCallbackHandsOnTheModelOrTheFailure() {
        String hash = Util.md5("123456").toUpperCase(Locale.ENGLISH);
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", hash);
        assertEquals("ok 13800000001", signIn("https://api.example/user/", hash));
        assertEquals("failure 1 用户名或密码错误",
                signIn("https://api.example/user/", Util.md5("654321").toUpperCase(Locale.ENGLISH)));
        assertTrue(signIn("https://api.example/nowhere/", hash).startsWith("failure 404"));
    }

    @Test
    public void faceChecksCompareWithTheDefaultUsersEnrolledFace() {
        assertEquals("failure 3 尚未采集人脸", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-a", listener)));
        assertEquals("ok", face(listener -> FaceApi.INSTANCE.doFaceAdd("face-a", listener)));
        assertEquals("ok", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-a", listener)));
        assertEquals("failure 1 人脸比对不一致", face(listener -> FaceApi.INSTANCE.doFaceVerify("face-b", listener)));
    }

    private String signIn(String baseUrl, String password) {
        AtomicReference<String> result = new AtomicReference<>();
        Network.INSTANCE.load(SignIn.class, baseUrl).signIn("13800000001", password).enqueue(new RxCallback<UserModel>() {
            @Override
            protected void onResponse(UserModel model) {
                result.set("ok " + model.getUserInfo().getLoginName());
            }

            @Override
            public void onFailure(int code, String message) {
                result.set("failure " + code + " " + message);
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
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return result.get();
    }
}
