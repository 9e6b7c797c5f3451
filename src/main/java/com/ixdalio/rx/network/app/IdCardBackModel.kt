package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

/** Baidu's recognition of an ID card's emblem side; only its image_status is read. */
class IdCardBackModel {
    @SerializedName("image_status") var imageStatus: String? = null
}
