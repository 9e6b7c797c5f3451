/*
 * Reads and writes SectionInfoResp by combining its own "data" member with "message" and "status".
 * fromJson assigns "message" and "status" to inherited mutable properties after construction. Only
 * "data" is a constructor parameter, so the mask tracks just that key. When "data" is absent, the
 * Kotlin defaults constructor, looked up by reflection and cached, supplies SectionInfoModel().
 * Nested data is handed to the SectionInfoModel adapter obtained from Moshi.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionInfoRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionInfoResp>() {
    /**
     * Indexes 0 to 2 line up with the when branches, and only index 0 affects the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    private val sectionInfoModelAdapter: JsonAdapter<SectionInfoModel> =
            moshi.adapter(SectionInfoModel::class.java, emptySet(), "sectionInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<SectionInfoResp>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SectionInfoResp").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionInfoResp {
        var sectionInfo: SectionInfoModel? = null
        var message: String? = null
        // Kept nullable so an absent "status" can be told apart from a real value, leaving the
        // constructed object's own value in place.
        var status: Int? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sectionInfo = sectionInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionInfo",
                    "data", reader)
                    mask = mask and (1.inv())
                }
                // "message" and "status" clear no mask bit because they are not constructor
                // parameters.
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<SectionInfoResp>
        // -2 is -1 with bit 0 cleared, meaning "data" was present and sectionInfo is non-null.
        return if (mask == -2) {
            SectionInfoResp(sectionInfo!!)
        } else {
            // The signature is the single property, the Int mask and the marker; with mask still
            // -1, bit 0 is set and sectionInfo becomes SectionInfoModel().
            localConstructor = this.constructorRef ?:
                    SectionInfoResp::class.java.getDeclaredConstructor(SectionInfoModel::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(sectionInfo, mask, null)
        }.apply {
            // Only values actually read override the object; otherwise whatever the inherited part
            // was initialised with stays.
            this.message = message ?: this.message
            this.status = status ?: this.status
        }
    }

    /**
     * Always writes all three keys, with "data" delegated to the nested model adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SectionInfoResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            sectionInfoModelAdapter.toJson(writer, value_.sectionInfo)
            writer.name("message")
            stringAdapter.toJson(writer, value_.message)
            writer.name("status")
            intAdapter.toJson(writer, value_.status)
            writer.endObject()
        }
    }
}
