package com.ixdalio.rx.network.user

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of webPlatformList: the platforms a user can choose.
 */
class PlatformIdModel : BaseModel() {

    @SerializedName("data") var data: List<PlatformId>? = null
}
