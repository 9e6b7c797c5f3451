package com.ixdalio.rx.network.corner;

import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.callback.RxCallback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The corners (topic boards): their list, posting a topic with its uploaded pictures, and sharing
 * a course or other item to a corner as a topic.
 */
public class ApiCorner {

    public static void cornerModule(String loginName, final Network.OnResponseListListener<CornerModuleModel.CornerModule> listener) {
        Network.INSTANCE.load(Api.class).cornerModule(loginName)
                .enqueue(new RxCallback<CornerModuleModel>() {
                    @Override
                    public void onResponse(CornerModuleModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * @param imgList the picture URLs the upload gave, joined by "|" (empty for none)
     */
    public static void addTopic(String loginName, String content, String cornerId, String imgList,
                                final Network.OnResponseBaseListener listener) {
        Network.INSTANCE.load(Api.class).addTopic(loginName, content, cornerId, imgList).enqueue(RxCallback.base(listener));
    }

    /**
     * @param type what is shared (the "source" of the share, e.g. course)
     */
    public static void shareToTopic(String loginName, String title, String cornerId, String type, String businessId,
                                    final Network.OnResponseBaseListener listener) {
        Network.INSTANCE.load(Api.class).shareToTopic(loginName, title, cornerId, type, businessId).enqueue(RxCallback.base(listener));
    }

    interface Api {
        @GET("corner_modules")
        Call<CornerModuleModel> cornerModule(@Query("login_name") String loginName);

        @FormUrlEncoded
        @POST("add_topic")
        Call<BaseModel> addTopic(@Field("login_name") String loginName, @Field("content") String content,
                                 @Field("corner_id") String cornerId, @Field("img_list") String imgList);

        @FormUrlEncoded
        @POST("share_to_topic")
        Call<BaseModel> shareToTopic(@Field("login_name") String loginName, @Field("title") String title,
                                     @Field("corner_id") String cornerId, @Field("type") String type,
                                     @Field("business_id") String businessId);
    }
}
