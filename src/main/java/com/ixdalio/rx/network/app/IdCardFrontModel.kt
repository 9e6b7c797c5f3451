package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

/**
 * Baidu's recognition of an ID card's portrait side: image_status ("normal", "reversed_side",
 * "non_idcard", ...; absent when the request failed) and the words read per field.
 */
class IdCardFrontModel {
    @SerializedName("image_status") var imageStatus: String? = null
    @SerializedName("words_result") var idCardFront: IdCardFront? = null

    class IdCardFront {
        @SerializedName("姓名") var name: Words? = null
        @SerializedName("公民身份号码") var number: Words? = null
    }

    class Words {
        @SerializedName("words") var words: String? = null
    }
}
