/*
 * Converts MessageCategoryModel to and from JSON with Moshi, mapping the keys title, image_url,
 * content, create_time, new_count and name onto properties whose names differ. Reading accepts
 * keys in any order, skips unknown ones, rejects an explicit null and records in a bitmask which
 * of the six were seen. When all six are present the primary constructor is called. Otherwise the
 * Kotlin defaults constructor is found by reflection, cached, and given the mask so that missing
 * values take their defaults. Writing always emits all six keys.
 */
package com.ixdalio.rx.network.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCategoryModel>() {
    /**
     * Looked up on first need; it is volatile so other threads see the cached value, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageCategoryModel>? = null

    /**
     * Index order must match the when branches in fromJson: index 0 is title and index 5 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "image_url", "content",
        "create_time", "new_count", "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "showTitle"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "newCount"
    )

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessageCategoryModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageCategoryModel {
        reader.beginObject()
        var showTitle: String? = null
        var iconResId: String? = null
        var content: String? = null
        var createTime: String? = null
        // Starts at 0 rather than null, because the reflective path passes it to a primitive int
        // parameter, where null would fail.
        var newCount: Int? = 0
        var type: String? = null
        // All bits start set; each key read clears its own bit, from bit 0 for title up to bit 5
        // for name.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showTitle = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws the exception built by Util.unexpectedNull,
                    // naming the property, the key and the reader path.
                    if (showTitle == null) {
                        throw Util.unexpectedNull("showTitle", "title", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    iconResId = stringAdapter.fromJson(reader)
                    if (iconResId == null) {
                        throw Util.unexpectedNull("iconResId", "image_url", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "create_time", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    newCount = intAdapter.fromJson(reader)
                    if (newCount == null) {
                        throw Util.unexpectedNull("newCount", "new_count", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "name", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared; for example, a missing content leaves
        // bit 2 set (0xFFFFFFC4) and takes the reflective branch.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MessageCategoryModel(
                showTitle = showTitle!!,
                iconResId = iconResId!!,
                content = content!!,
                createTime = createTime!!,
                newCount = newCount!!,
                type = type!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list must line up with MessageCategoryModel's constructor followed
                // by the int mask and the marker, or the lookup throws NoSuchMethodException.
                localConstructor = MessageCategoryModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // Fields never read arrive as null, or as 0 for newCount, and their set mask bits tell
            // the constructor to use defaults instead.
            return localConstructor.newInstance(
                showTitle,
                iconResId,
                content,
                createTime,
                newCount,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageCategoryModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this@MessageCategoryModelJsonAdapter.stringAdapter.toJson(writer, value_.showTitle)
        writer.name("image_url")
        this@MessageCategoryModelJsonAdapter.stringAdapter.toJson(writer, value_.iconResId)
        writer.name("content")
        this@MessageCategoryModelJsonAdapter.stringAdapter.toJson(writer, value_.content)
        writer.name("create_time")
        this@MessageCategoryModelJsonAdapter.stringAdapter.toJson(writer, value_.createTime)
        writer.name("new_count")
        this@MessageCategoryModelJsonAdapter.intAdapter.toJson(writer, value_.newCount)
        writer.name("name")
        this@MessageCategoryModelJsonAdapter.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
