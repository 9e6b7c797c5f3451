/*
 * Converts BaseResp to and from a JSON object with the keys "message" and "status" using Moshi's
 * streaming reader and writer. When reading, each name is matched against a prebuilt options table
 * and its value is passed to the String or Int adapter taken from the supplied Moshi. Only keys
 * that appeared are then copied onto a fresh BaseResp. When writing, both keys are always emitted
 * in that fixed order.
 */
package com.ixdalio.rx.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class BaseRespJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResp>() {
    /**
     * selectName returns 0 for "message", 1 for "status" and -1 for any other key, and the when
     * below branches on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "status"
    )

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("BaseResp").append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): BaseResp {
        reader.beginObject()
        var message: String? = null
        var status: kotlin.Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together, including nested objects,
                    // so the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key throws, while an absent key is simply left
                // unset.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("message", "message", reader)
                1 -> status = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        val modelResult = BaseResp()
        // Missing keys keep BaseResp()'s defaults, so {"status":3} yields status 3 with the
        // constructor's message.
        modelResult.message = message ?: modelResult.message
        modelResult.status = status ?: modelResult.status
        return modelResult
    }

    override fun toJson(writer: JsonWriter, value_: BaseResp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
