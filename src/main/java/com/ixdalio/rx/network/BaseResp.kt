package com.ixdalio.rx.network

import com.squareup.moshi.JsonClass

/**
 * Base of the Moshi response models (read and written by BaseRespJsonAdapter): status 0 is
 * success, any other value comes with a message.
 */
@JsonClass(generateAdapter = true)
open class BaseResp {
    var message: String = ""
    var status: Int = 0
}
