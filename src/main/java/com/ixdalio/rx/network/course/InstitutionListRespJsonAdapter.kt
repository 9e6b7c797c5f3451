/*
 * Converts InstitutionListResp to and from JSON, where list travels under data and message and
 * status come from BaseResp. Because list has a default, fromJson records in a bitmask whether
 * data was seen. It then builds the object with the plain constructor if data was seen, or with a
 * reflective constructor that applies the default if it was not. message and status are assigned
 * afterwards, and only if present.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InstitutionListRespJsonAdapter(moshi: Moshi) : JsonAdapter<InstitutionListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "status")

    /**
     * Holds the looked-up default-applying constructor so the reflective lookup is reused across
     * calls, and volatile so other threads see a stored value.
     */
    @Volatile
    private var constructorRef: Constructor<InstitutionListResp>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InstitutionListResp").append(')')
    }

    override fun fromJson(reader: JsonReader): InstitutionListResp {
        var list: List<String>? = null
        var message: String? = null
        var status: Int? = null
        // All bits set means no defaultable parameter has been supplied yet, and bit 0 stands for
        // list.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "data",
                            reader)
                    // Clearing bit 0 marks list as supplied: -1 and ~1 gives 0xfffffffe.
                    mask = mask and 1.inv()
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
        // Example: {"data":["a"]} clears bit 0, so mask equals 0xfffffffe and the ordinary
        // constructor is used.
        if (mask == 0xfffffffe.toInt()) {
            return InstitutionListResp(
                    list = list ?: throw Util.missingProperty("list", "data", reader)
            ).apply {
                if (message != null) {
                    this.message = message
                }
                if (status != null) {
                    this.status = status
                }
            }
        } else {
            // Example: {"status":1} leaves mask at -1. This constructor takes the list, the mask
            // and a marker, and the set bit 0 makes it use the default empty list instead of the
            // null passed for it.
            val localConstructor = this.constructorRef ?:
                    InstitutionListResp::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }

            return localConstructor.newInstance(list, mask, null).apply {
                if (message != null) {
                    this.message = message
                }
                if (status != null) {
                    this.status = status
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: InstitutionListResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, value.list)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
