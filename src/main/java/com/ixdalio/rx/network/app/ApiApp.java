/*
 * Sends the app-wide requests and turns each answer into a call on the caller's listener. Each
 * public method loads the Api interface through Network, enqueues one call and wraps the listener
 * in an RxCallback. That callback sends HTTP errors, a non-zero status and failed requests to the
 * listener's onFailure, so the success branches here only ever see a status-0 body. The config
 * sync also checks that both parts of its answer are present before reporting success.
 */
package com.ixdalio.rx.network.app;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.Util;
import com.ixdalio.rx.network.callback.RxCallback;

import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App-wide requests: the config sync (session token and newest version), the global app settings,
 * picture and SMS codes (type "login", "register" or "bind"), and adding or removing a favourite.
 */
public class ApiApp {

    /**
     * The device id is the ANDROID_ID from Util.getDeviceId, sent as "" when the system has none.
     * The listener gets the token and the newest version together, or neither.
     */
    public static void syncConfig(Context context, String loginName, int versionCode, String channel,
                                  String channelId, String pushUserId,
                                  final Network.OnResponseModel2Listener<Token, LatestVersion> listener) {
        Network.INSTANCE
                .load(Api.class)
                .syncConfig(Util.getDeviceId(context), loginName, versionCode, channel, channelId, pushUserId)
                .enqueue(callback(model -> {
                    // A status-0 answer can still lack either key, because Gson leaves a missing
                    // object field null. Such an answer goes to onError with a fixed message, so
                    // onSuccess never receives a null token or version.
                    if (model.token == null || model.latestVersion == null) {
                        listener.onError("配置信息为空");
                    } else {
                        listener.onSuccess(model.token, model.latestVersion);
                    }
                }, listener));
    }

    /**
     * The list is handed on exactly as parsed, so it is null when the answer has no "list" key.
     */
    public static void getAppConfigs(final Network.OnResponseListListener<AppConfig> listener) {
        Network.INSTANCE.load(Api.class).appConfigs()
                .enqueue(callback(model -> listener.onSuccess(model.list), listener));
    }

    /**
     * The VCode is passed through as is and is null when the answer has no "vcode" key.
     */
    public static void imageCode(String mobile, String type,
                                 final Network.OnResponseModelListener<ImageCodeModel.VCode> listener) {
        Network.INSTANCE.load(Api.class).imageCode(mobile, type)
                .enqueue(callback(model -> listener.onSuccess(model.getVcode()), listener));
    }

    /**
     * Asks for an SMS code to the mobile; the picture code must match the last one issued to it
     * for this type. The listener gets the server's message.
     */
    public static void smsCode(String mobile, String imageCode, String type,
                               final Network.OnResponseStringListener listener) {
        // A null server message becomes "", so the listener never receives null here.
        Network.INSTANCE.load(Api.class).smsCode(mobile, imageCode, type)
                .enqueue(callback(model -> listener.onSuccess(model.getMessage() == null ? "" : model.getMessage()), listener));
    }

    /**
     * RxCallback.base calls onSuccess with no arguments for a status-0 answer. removeFavor below
     * sends the same three fields to a different path.
     */
    public static void addFavor(String loginName, String businessId, String type,
                                final Network.OnResponseBaseListener listener) {
        Network.INSTANCE.load(Api.class).addFavor(loginName, businessId, type)
                .enqueue(RxCallback.base(listener));
    }

    public static void removeFavor(String loginName, String businessId, String type,
                                   final Network.OnResponseBaseListener listener) {
        Network.INSTANCE.load(Api.class).removeFavor(loginName, businessId, type)
                .enqueue(RxCallback.base(listener));
    }

    /** Hands a successful answer to ok, a failure (status, HTTP code or 0) to the listener. */
    private static <T> RxCallback<T> callback(final Consumer<T> ok, final Network.OnResponseListener listener) {
        return new RxCallback<T>() {
            @Override
            public void onResponse(T model) {
                // This runs only after RxCallback has rejected unsuccessful responses, empty
                // bodies and non-zero statuses.
                ok.accept(model);
            }

            @Override
            public void onFailure(int code, String message) {
                // The code is the HTTP code, the non-zero status from the body, or 0 with the
                // exception's message when no answer arrived.
                listener.onFailure(code, message);
            }
        };
    }

    /**
     * Gson fills these package-private fields by their serialized names; a missing key leaves the
     * field null, which syncConfig checks.
     */
    static class SyncConfigModel extends BaseModel {
        @SerializedName("token")
        Token token;
        @SerializedName("latest_version")
        LatestVersion latestVersion;
    }

    static class AppConfigListModel extends BaseModel {
        @SerializedName("list")
        List<AppConfig> list;
    }

    /**
     * Form-encoded POSTs carry their fields in the request body, while GETs put them in the query
     * string. The int versionCode is sent as decimal text.
     */
    interface Api {
        @FormUrlEncoded
        @POST("sync_config")
        Call<SyncConfigModel> syncConfig(@Field("device_id") String deviceId,
                                         @Field("login_name") String loginName,
                                         @Field("version_code") int versionCode,
                                         @Field("channel") String channel,
                                         @Field("push_channel_id") String channelId,
                                         @Field("push_user_id") String pushUserId);

        @GET("app_configs")
        Call<AppConfigListModel> appConfigs();

        @GET("image_code")
        Call<ImageCodeModel> imageCode(@Query("mobile") String mobile, @Query("type") String type);

        @FormUrlEncoded
        @POST("sms_code")
        Call<BaseModel> smsCode(@Field("mobile") String mobile,
                                @Field("image_code") String imageCode,
                                @Field("type") String type);

        @FormUrlEncoded
        @POST("add_favor")
        Call<BaseModel> addFavor(@Field("login_name") String loginName,
                                 @Field("business_id") String businessId,
                                 @Field("type") String type);

        @FormUrlEncoded
        @POST("remove_favor")
        Call<BaseModel> removeFavor(@Field("login_name") String loginName,
                                    @Field("business_id") String businessId,
                                    @Field("type") String type);
    }
}
