package com.ixdalio.rx.network.common

import com.google.gson.annotations.SerializedName

/**
 * A comment the user wrote; its id is what removing it sends.
 */
class Comment {

    @SerializedName("id") var id: String? = ""

    @SerializedName("content") var content: String? = ""

    @SerializedName("create_time") var create_time: String? = ""
}
