/*
 * Converts MessageListResp to and from a JSON object with the keys list, message and status. list
 * is read as a List of MessageModel through an adapter Moshi builds for that parameterized type.
 * Parsing first collects the three values, then constructs the object from list alone, and finally
 * copies message and status onto it. Only list takes part in the default-parameter mask; the other
 * two are plain properties.
 */
package com.ixdalio.rx.network.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The generated JsonAdapter for [MessageListResp].
 */
class MessageListRespJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "message", "status")

  /**
   * Types.newParameterizedType keeps the element type, so each list entry is parsed by the adapter
   * Moshi provides for MessageModel.
   */
  private val listOfMessageModelAdapter: JsonAdapter<List<MessageModel>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, MessageModel::class.java), emptySet(), "list")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")
  
  /**
   * Cached defaults constructor, looked up lazily in fromJson and shared by all later calls.
   */
  @Volatile
  private var constructorRef: Constructor<MessageListResp>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("MessageListResp").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageListResp {
    var mask = -1
    var list: List<MessageModel>? = null
    var message: String? = null
    var status: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            list = listOfMessageModelAdapter.fromJson(reader)
            if (list == null) {
                throw Util.unexpectedNull("list", "list", reader)
            }
            // 1.inv() is -2, so -1 and -2 leaves -2; this is the only change mask can undergo,
            // which makes -2 mean that list was read.
            mask = mask and 1.inv()
        }
        1 -> {
            // A JSON null for message or status fails at once with the field name and reader path
            // rather than falling back to the current value.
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
    
    val result: MessageListResp = if (mask == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      MessageListResp(list as List<MessageModel>)
    } else {
      // Only reached when list was absent, so mask is still -1 and list is null; the set bit tells
      // the synthetic constructor to use the declared default for list.
      val localConstructor: Constructor<MessageListResp> = constructorRef ?:
        MessageListResp::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      // Reflectively invoke the synthetic defaults constructor
      localConstructor.newInstance(
          list,
          mask,
          /* DefaultConstructorMarker */ null)
    }
    return result.apply {
        // Keep the current message if none was read
        this.message = message ?: this.message
        // Keep the current status if none was read
        this.status = status ?: this.status
      }
  }

  /**
   * Writes all three keys in the order list, message, status, each through the same adapter used
   * for reading it.
   */
  override fun toJson(writer: JsonWriter, value: MessageListResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfMessageModelAdapter.toJson(writer, value.list)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
