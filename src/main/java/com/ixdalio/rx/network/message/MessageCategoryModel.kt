package com.ixdalio.rx.network.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One category of the message centre (type is its name, e.g. "notification"): its title and icon,
 * the newest message with its time, and how many messages are unread. Read by
 * MessageCategoryModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MessageCategoryModel(
    @Json(name = "title") val showTitle: String = "",
    @Json(name = "image_url") val iconResId: String = "",
    val content: String = "",
    @Json(name = "create_time") val createTime: String = "",
    @Json(name = "new_count") val newCount: Int = 0,
    @Json(name = "name") val type: String = ""
)
