package com.ixdalio.rx.network.order

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The pay info of an order: the Alipay order string, or the WeChat pay request as Base64 JSON.
 */
class PayInfoModel : BaseModel() {

    @SerializedName("data") var data: String? = null
}
