/*
 * Reads and writes MessageInfoResp as a JSON object with the keys info, message and status,
 * handing each value to an adapter obtained from the Moshi instance. fromJson gathers the three
 * values first. It then builds the object either through the one-argument constructor or, when
 * info was not read, through the synthetic defaults constructor. Only after that does it assign
 * message and status onto the result. The reflective constructor lookup is cached in a volatile
 * field that every call on this adapter shares.
 */
package com.ixdalio.rx.network.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [MessageInfoResp] 的生成JSON适配器。
 */
class MessageInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<MessageInfoResp>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("info", "message", "status")

    private val messageModelAdapter: JsonAdapter<MessageModel> =
        moshi.adapter(MessageModel::class.java, emptySet(), "info")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")

    /**
     * Filled by the first fromJson that needs the defaults constructor and reused afterwards;
     * volatile so that a lookup made on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MessageInfoResp>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("MessageInfoResp").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageInfoResp {
        // All bits set means every defaultable constructor parameter is still missing; only bit 0,
        // standing for info, is ever cleared in this method.
        var mask = -1
        var info: MessageModel? = null
        var message: String? = null
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = messageModelAdapter.fromJson(reader)
                    if (info == null) {
                        throw Util.unexpectedNull(
                            "info",
                            "info",
                            reader
                        )
                    }
                    // Clears bit 0: -1 and -2 gives -2, exactly the value the direct-constructor
                    // branch below tests for.
                    mask = mask and -2
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // An explicit JSON null is not treated like an absent key: it raises
                    // unexpectedNull instead of leaving the object's current message in place.
                    if (message == null) {
                        throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    }
                }

                2 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                }
                -1 -> {
                    // 未知名称，跳过
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body containing info ends with mask -2 and takes the plain constructor; a
        // body without info leaves mask at -1 and takes the reflective path.
        val result: MessageInfoResp = if (mask == -2) {
            // 所有带默认值的参数均已设置，直接调用构造函数
            MessageInfoResp(info as MessageModel)
        } else {
            // Reached only when info was absent, so info is null here and the set bit 0 in mask
            // makes the synthetic constructor use the declared default for info.
            val localConstructor: Constructor<MessageInfoResp> = constructorRef ?:
            MessageInfoResp::class.java.getDeclaredConstructor(MessageModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // 缺少带默认值的参数时，通过合成构造函数使用默认值创建
            localConstructor.newInstance(
                info,
                mask,
                null
            )
        }
        // message and status are not constructor parameters, so they are applied after
        // construction; a key that was absent keeps whatever value the new object already holds.
        return result.apply {
            this.message = message ?: this.message
            this.status = status ?: this.status
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageInfoResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        messageModelAdapter.toJson(writer, value.info)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
