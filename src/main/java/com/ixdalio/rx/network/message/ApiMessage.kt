package com.ixdalio.rx.network.message

import com.ixdalio.rx.network.BaseResp
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.respCallback
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's messages: the categories of the message centre with their unread counts, the
 * messages of one category, one message, and marking one as read. ok gets the answer; fail gets
 * the server status and message (the HTTP code, or -1 when the request failed, with its message).
 */
object ApiMessage {

    interface Api {
        @GET("message/category")
        fun category(@Query("login_name") loginName: String): Call<MessageCategoryResp>

        @GET("message/list")
        fun list(@Query("login_name") loginName: String, @Query("type") type: String): Call<MessageListResp>

        @GET("message/info")
        fun info(@Query("login_name") loginName: String, @Query("id") id: String): Call<MessageInfoResp>

        @FormUrlEncoded
        @POST("message/read")
        fun read(
            @Field("login_name") loginName: String,
            @Field("id") messageId: String,
            @Field("type") type: String
        ): Call<BaseResp>
    }

    fun category(
        loginName: String,
        ok: (List<MessageCategoryModel>) -> Unit,
        fail: (Int, String) -> Unit = CategoryLambda
    ) {
        Network.createApi(Api::class.java).category(loginName).enqueue(respCallback({ ok(it.list) }, fail))
    }

    fun list(
        loginName: String,
        type: String,
        ok: (List<MessageModel>) -> Unit,
        fail: (Int, String) -> Unit = ListLambda
    ) {
        Network.createApi(Api::class.java).list(loginName, type).enqueue(respCallback({ ok(it.list) }, fail))
    }

    fun info(
        loginName: String,
        id: String,
        ok: (MessageModel) -> Unit,
        fail: (Int, String) -> Unit = InfoLambda
    ) {
        Network.createApi(Api::class.java).info(loginName, id).enqueue(respCallback({ ok(it.info) }, fail))
    }

    fun read(
        loginName: String,
        messageId: String,
        type: String,
        ok: () -> Unit,
        fail: (Int, String) -> Unit = ReadLambda
    ) {
        Network.createApi(Api::class.java).read(loginName, messageId, type).enqueue(respCallback({ ok() }, fail))
    }
}
