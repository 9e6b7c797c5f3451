package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

/**
 * One global app setting from the server, e.g. name "show_register" with value "1" (on).
 */
class AppConfig {

    @SerializedName("name") var name: String = ""

    @SerializedName("value") var value: String = ""
}
