package com.ixdalio.rx.network.message

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

/** Answer of ApiMessage.list: the messages of one category. */
@JsonClass(generateAdapter = true)
data class MessageListResp(val list: List<MessageModel> = listOf()) : BaseResp()
