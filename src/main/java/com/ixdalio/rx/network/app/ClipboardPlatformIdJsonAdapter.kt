/*
 * Converts ClipboardPlatformId to and from a JSON object holding a single integer under the key
 * webPlatformId. Reading walks the object's names, matches them against a prebuilt options table,
 * and keeps only the integer, while writing emits that one key. The property is required in both
 * directions: a missing key, an explicit null, or a null value passed to toJson all end in an
 * exception.
 */
package com.ixdalio.rx.network.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClipboardPlatformIdJsonAdapter(moshi: Moshi) : JsonAdapter<ClipboardPlatformId>() {
    /**
     * selectName returns index 0 of this table for webPlatformId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("webPlatformId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "webPlatformId")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ClipboardPlatformId").append(')')
    }

    override fun fromJson(reader: JsonReader): ClipboardPlatformId {
        var webPlatformId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of being treated as an absent
                    // key.
                    webPlatformId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webPlatformId",
                            "webPlatformId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClipboardPlatformId(
                webPlatformId = webPlatformId ?: throw Util.missingProperty("webPlatformId", "webPlatformId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClipboardPlatformId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webPlatformId")
        intAdapter.toJson(writer, value.webPlatformId)
        writer.endObject()
    }
}
