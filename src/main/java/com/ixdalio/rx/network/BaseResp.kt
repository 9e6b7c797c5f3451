package com.ixdalio.rx.network

import com.squareup.moshi.JsonClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base of the Moshi response models (read and written by BaseRespJsonAdapter): status 0 is
 * success, any other value comes with a message.
 */
@JsonClass(generateAdapter = true)
open class BaseResp {
    var message: String = ""
    var status: Int = 0
}

/**
 * Hands a status-0 body to ok; anything else to fail: the status and message of the body, the HTTP
 * code of an empty answer, or -1 when the request failed, with its message.
 */
internal fun <T : BaseResp> respCallback(ok: (T) -> Unit, fail: (Int, String) -> Unit) = object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        when {
            body == null -> fail(response.code(), response.message())
            body.status == 0 -> ok(body)
            else -> fail(body.status, body.message)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        fail(-1, t.message ?: "")
    }
}
