package com.ixdalio.rx.network.message

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

/** Answer of ApiMessage.info: one message. */
@JsonClass(generateAdapter = true)
data class MessageInfoResp(val info: MessageModel = MessageModel()) : BaseResp()
