/*
 * Calls the comment endpoints and passes each result to the caller's listener. Add and remove
 * report only success or failure through RxCallback.base, while list hands over the whole page
 * model. Failures from all three arrive as a code and a message: the HTTP code, a non-zero status,
 * or 0 when the request got no answer.
 */
package com.ixdalio.rx.network.comment;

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
 * Comments on a business (type "course" or "topic" with its id): write one, list them ten to a
 * page, remove one of the user's own.
 */
public class ApiComment {

    public static void add(String loginName, String nickName, String businessId, String type, String content,
                           final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class)
                .add(loginName, nickName, businessId, type, content)
                .enqueue(RxCallback.base(listener));
    }

    /**
     * The page argument is sent unchanged as page_offset, and the page size is always
     * Network.PAGE_SIZE.
     */
    public static void list(String businessId, String type, int page, final Network.OnResponseModelListener<CourseComment> listener) {
        Network.INSTANCE
                .load(Api.class)
                .list(businessId, type, page, Network.PAGE_SIZE)
                .enqueue(new RxCallback<CourseComment>() {
                    @Override
                    public void onResponse(CourseComment model) {
                        // The whole model is passed on, so the listener reads both the page of
                        // comments and the total count.
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * The id is that of a single comment, the same id that Comment carries.
     */
    public static void remove(String loginName, String id, String type, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class)
                .remove(loginName, id, type)
                .enqueue(RxCallback.base(listener));
    }

    interface Api {
        @FormUrlEncoded
        @POST("comment/add")
        Call<BaseModel> add(@Field("login_name") String loginName,
                            @Field("nick_name") String nickName,
                            @Field("business_id") String businessId,
                            @Field("type") String type,
                            @Field("content") String content);

        /**
         * An empty list answer with status 0 still reaches onSuccess. Only a missing body or a
         * non-zero status counts as a failure.
         */
        @GET("comment/list")
        Call<CourseComment> list(@Query("business_id") String businessId,
                                 @Query("type") String type,
                                 @Query("page_offset") int page,
                                 @Query("page_size") int pageSize);

        @FormUrlEncoded
        @POST("comment/remove")
        Call<BaseModel> remove(@Field("login_name") String loginName,
                               @Field("id") String id,
                               @Field("type") String type);
    }
}
