/*
 * Converts MessageCategoryResp to and from JSON with Moshi using the keys list, message and
 * status. Only list is a constructor parameter, so only it is tracked in the mask. Message and
 * status are assigned after construction and keep the object's own values when their keys are
 * absent. Elements of list are handled by whatever adapter Moshi supplies for
 * MessageCategoryModel.
 */
package com.ixdalio.rx.network.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageCategoryRespJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCategoryResp>() {
    /**
     * Lazily cached defaults constructor, shared across threads through the volatile field.
     */
    @Volatile
    private var constructorRef: Constructor<MessageCategoryResp>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "message", "status")

    private val listOfMessageCategoryModelAdapter: JsonAdapter<List<MessageCategoryModel>> = moshi.adapter<List<MessageCategoryModel>>(
        Types.newParameterizedType(List::class.java,
            MessageCategoryModel::class.java
        ),
        emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "status")

    /**
     * Capacity 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageCategoryResp").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageCategoryResp {
        reader.beginObject()
        var list: List<MessageCategoryModel>? = null
        var message: String? = null
        var status: Int? = null
        // Bit 0 stands for list; once list is read, the mask becomes 0xFFFFFFFE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfMessageCategoryModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                // No mask change here, because message and status are not constructor parameters.
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means list was read, so the primary constructor can be called with it.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MessageCategoryResp(
                list = list!!
            ).apply {
                // Because explicit nulls were rejected above, a null here only means the key was
                // absent, and the value set during construction stays.
                this.message = message ?: this.message
                this.status = status ?: this.status
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Reached only when list is missing; the lookup expects a List, the int mask and
                // the marker.
                localConstructor = MessageCategoryResp::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // list is null and bit 0 is still set, so the constructor substitutes the default for
            // list.
            localConstructor.newInstance(
                list,
                mask0,
                null
            ).apply {
                this.message = message ?: this.message
                this.status = status ?: this.status
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageCategoryResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("list")
        this@MessageCategoryRespJsonAdapter.listOfMessageCategoryModelAdapter.toJson(writer,
            value_.list)
        writer.name("message")
        this@MessageCategoryRespJsonAdapter.stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        this@MessageCategoryRespJsonAdapter.intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
