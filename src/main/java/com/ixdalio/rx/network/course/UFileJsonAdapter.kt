/*
 * Maps UFile to a JSON object with one required key, "image_url", held in the url property. With a
 * single mandatory field there is no mask or reflective constructor. fromJson ignores other keys
 * and fails if "image_url" is missing or null.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UFile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Capacity 27 is the exact length of the result: 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("UFile").append(')')
    }

    override fun fromJson(reader: JsonReader): UFile {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "image_url",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key raises an error naming both url and image_url; a JSON null was already
        // rejected inside the loop.
        return UFile(url ?: throw Util.missingProperty("url", "image_url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("image_url")
            stringAdapter.toJson(writer, value_.url)
            writer.endObject()
        }
    }
}
