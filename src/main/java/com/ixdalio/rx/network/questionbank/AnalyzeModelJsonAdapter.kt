/*
 * Converts AnalyzeModel to and from a JSON object with the keys htmlContent, content and images,
 * each of which may be null. fromJson reads the keys in any order and records in a bit mask which
 * ones appeared. It then uses that mask to choose between the plain constructor and a cached
 * reflective constructor that fills in defaults for missing keys. toJson writes all three keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyzeModelJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyzeModel>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("htmlContent", "content", "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "_htmlContent")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageList")

    /**
     * Caches the reflective constructor so that getDeclaredConstructor runs only the first time an
     * incomplete object is read; concurrent first calls may each look it up, which only repeats
     * the work.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyzeModel>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AnalyzeModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyzeModel {
        var _htmlContent: String? = null
        var _content: String? = null
        var imageList: List<String>? = null
        // Starts with all bits set, and each key read clears its bit (htmlContent bit 0, content
        // bit 1, images bit 2), so a key that is present with an explicit null still counts as
        // supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _htmlContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    _content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    imageList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -8 only when all three keys were seen; for example, a body with only content and
        // images leaves 0xfffffff9, so the other branch runs and _htmlContent gets AnalyzeModel's
        // declared default instead of null.
        if (mask0 == 0xfffffff8.toInt()) {
            return AnalyzeModel(
                _htmlContent = _htmlContent,
                _content = _content,
                imageList = imageList
            )
        } else {
            // Kotlin's default-arguments constructor treats each set bit of the mask as a
            // parameter to default, and the trailing null fills its marker parameter.
            @Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
            val localConstructor: Constructor<AnalyzeModel> = this.constructorRef ?:
            AnalyzeModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(_htmlContent, _content, imageList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnalyzeModel?) {
        // A null model is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("htmlContent")
        nullableStringAdapter.toJson(writer, value_._htmlContent)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_._content)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value_.imageList)
        writer.endObject()
    }
}
