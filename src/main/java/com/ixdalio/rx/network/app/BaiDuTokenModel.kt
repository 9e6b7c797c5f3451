package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

/** Baidu's access token answer; the token goes with every ID-card recognition. */
class BaiDuTokenModel {
    @SerializedName("access_token") var accessToken: String = ""
    @SerializedName("expires_in") var expiresIn: Long = 0
}
