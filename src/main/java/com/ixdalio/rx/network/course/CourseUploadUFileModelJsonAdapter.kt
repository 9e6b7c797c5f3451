/*
 * Converts CourseUploadUFileModel to and from JSON, where the file property travels under the key
 * url and message and status keep their own names. fromJson collects each recognised key into a
 * local nullable, builds the model from file alone, and then assigns message and status only if
 * they appeared. toJson always writes all three keys in the order url, message, status.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseUploadUFileModelJsonAdapter(moshi: Moshi) : JsonAdapter<CourseUploadUFileModel>() {
    /**
     * selectName returns 0 for url, 1 for message, 2 for status, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "message", "status")

    private val uFileAdapter: JsonAdapter<UFile> = moshi.adapter<UFile>(UFile::class.java, emptySet(),
            "file")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "status")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CourseUploadUFileModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CourseUploadUFileModel {
        var file: UFile? = null
        var message: String? = null
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The url value is parsed as a whole UFile through the injected adapter, not
                    // as a plain string, and errors name it both file_ and url.
                    file = uFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "url",
                            reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only file is a constructor argument, so only a missing url key aborts parsing. Absent
        // message or status keys leave whatever the new object already holds.
        val result = CourseUploadUFileModel(
                file ?: throw Util.missingProperty("file_", "url", reader)
        )

        if (message != null) {
            result.message = message
        }
        if (status != null) {
            result.status = status
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CourseUploadUFileModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        uFileAdapter.toJson(writer, value.file)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
