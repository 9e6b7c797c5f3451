/*
 * Maps MessageModel to and from a JSON object whose snake_case keys differ from the property
 * names. fromJson accepts the seven keys in any order, rejects explicit nulls, and clears one bit
 * of mask for each key it finds, from bit 0 for business_id up to bit 6 for title. When all seven
 * were present it calls the public constructor. Otherwise the cached synthetic defaults
 * constructor receives the values and the mask so it can substitute defaults for the missing ones.
 * toJson writes all seven keys every time.
 */
package com.ixdalio.rx.network.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The generated JsonAdapter for [MessageModel].
 */
class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {
  /**
   * The index of each name matches the when branch in fromJson that handles it, so entries can
   * only be reordered together with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("business_id", "content", "create_time", "is_read", "id", "source", "title")

  /**
   * One String adapter is reused for all six string keys, even though it is requested under the
   * businessId name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "businessId")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRead")
  
  @Volatile
  private var constructorRef: Constructor<MessageModel>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("MessageModel").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageModel {
    var mask = -1
    var businessId: String? = null
    var content: String? = null
    var createTime: String? = null
    // Starts as false rather than null because it is passed to a primitive boolean parameter of
    // the defaults constructor; newInstance would throw on null there, whereas false is ignored
    // while bit 3 stays set.
    var isRead: Boolean? = false
    var messageId: String? = null
    var sourceType: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            businessId = stringAdapter.fromJson(reader)
            if (businessId == null) {
                throw Util.unexpectedNull("businessId", "business_id", reader)
            }
            // Each key clears its own bit: business_id 1, content 2, create_time 4, is_read 8, id
            // 16, source 32, title 64.
            mask = mask and 1.inv()
        }
        1 -> {
            content = stringAdapter.fromJson(reader)
            if (content == null) {
                throw Util.unexpectedNull("content", "content", reader)
            }
            mask = mask and 2.inv()
        }
        2 -> {
            createTime = stringAdapter.fromJson(reader)
            if (createTime == null) {
                throw Util.unexpectedNull("createTime", "create_time", reader)
            }
            mask = mask and 4.inv()
        }
        3 -> {
            isRead = booleanAdapter.fromJson(reader)
            if (isRead == null) {
                throw Util.unexpectedNull("isRead", "is_read", reader)
            }
            mask = mask and 8.inv()
        }
        4 -> {
            messageId = stringAdapter.fromJson(reader)
            if (messageId == null) {
                throw Util.unexpectedNull("messageId", "id", reader)
            }
            mask = mask and 16.inv()
        }
        5 -> {
            sourceType = stringAdapter.fromJson(reader)
            if (sourceType == null) {
                throw Util.unexpectedNull("sourceType", "source", reader)
            }
            mask = mask and 32.inv()
        }
        6 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
            }
            mask = mask and 64.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -128, which is -1 with the seven low bits cleared. Example: a body missing
    // only is_read ends with mask -120, with bit 8 still set, and goes to the defaults
    // constructor.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageModel(
          businessId!!,
          content!!,
          createTime!!,
          isRead!!,
          messageId!!,
          sourceType!!,
          title!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MessageModel> = constructorRef ?:
        MessageModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      // Argument order follows the parameter types passed to getDeclaredConstructor: seven values,
      // then the mask as int, then null for the marker. Absent strings arrive as null with their
      // bit still set.
      return localConstructor.newInstance(
          businessId,
          content,
          createTime,
          isRead,
          messageId,
          sourceType,
          title,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Property values are written under their JSON names, so messageId goes out as id and sourceType
   * as source, matching what fromJson reads back.
   */
  override fun toJson(writer: JsonWriter, value: MessageModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("business_id")
    stringAdapter.toJson(writer, value.businessId)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("create_time")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("is_read")
    booleanAdapter.toJson(writer, value.isRead)
    writer.name("id")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("source")
    stringAdapter.toJson(writer, value.sourceType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
