package com.ixdalio.rx.network.message

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

/** Answer of ApiMessage.category: the categories of the message centre. */
@JsonClass(generateAdapter = true)
data class MessageCategoryResp(val list: List<MessageCategoryModel> = listOf()) : BaseResp()
