package com.ixdalio.rx.network.comment

import com.google.gson.annotations.SerializedName
import com.ixdalio.rx.network.BaseModel
import com.ixdalio.rx.network.common.Comment

/**
 * One page (ten) of the comments on a course or topic, with the count of all of them.
 */
class CourseComment : BaseModel() {

    @SerializedName("count") var count: Int = 0

    @SerializedName("list") var list: List<Comment> = ArrayList()
}
