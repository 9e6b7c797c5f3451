package com.ixdalio.rx.network

import com.google.gson.annotations.SerializedName

/**
 * Base of the Gson response models: status 0 is success, any other value comes with a message.
 */
open class BaseModel {
    @SerializedName("status") var status: Int = 0
    @SerializedName("message") var message: String? = null
}
