package com.ixdalio.rx.network

/**
 * Base of the Moshi response models (read and written by BaseRespJsonAdapter): status 0 is
 * success, any other value comes with a message.
 */
open class BaseResp {
    var message: String = ""
    var status: Int = 0
}
