package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName
import com.ixdalio.rx.network.BaseModel

/**
 * The answer to a picture code request. The picture comes as Base64 text with the session token
 * id put into it; the screens remove the token before decoding.
 */
class ImageCodeModel : BaseModel() {

    @SerializedName("vcode") var vcode: VCode? = null

    class VCode {
        @SerializedName("code") var code: String = ""
    }
}
