package com.ixdalio.rx.network.common

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's comments.
 */
class CommentModel : BaseModel() {

    @SerializedName("list") var list: List<Comment>? = null
}
