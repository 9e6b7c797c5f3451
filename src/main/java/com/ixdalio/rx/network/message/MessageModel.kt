package com.ixdalio.rx.network.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One message of the user: its text, when it was sent, whether it was read, and the business item
 * (source type and id) it is about. Read by MessageModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MessageModel(
    @Json(name = "business_id") val businessId: String = "",
    val content: String = "",
    @Json(name = "create_time") val createTime: String = "",
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "id") val messageId: String = "",
    @Json(name = "source") val sourceType: String = "",
    val title: String = ""
)
