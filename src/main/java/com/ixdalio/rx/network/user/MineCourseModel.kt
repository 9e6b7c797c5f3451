package com.ixdalio.rx.network.user

import com.ixdalio.rx.network.BaseModel
import com.ixdalio.rx.network.course.CourseEntity
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's courses, classes or favourite courses.
 */
class MineCourseModel : BaseModel() {

    @SerializedName("list") var list: List<CourseEntity>? = null
}
