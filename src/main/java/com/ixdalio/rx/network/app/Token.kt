package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The session token the config sync returns. PreferenceUtils stores it serialized; savetime (ms)
 * is set when it is saved and expires (s) says how long it stays valid from then.
 */
class Token : Serializable {

    @SerializedName("id") var id: String = ""

    @SerializedName("expires") var expires: Long = 0

    var savetime: Long = 0
}
