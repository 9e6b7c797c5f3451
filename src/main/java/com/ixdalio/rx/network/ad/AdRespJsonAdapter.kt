/*
 * Maps JSON objects to and from AdResp through Moshi, using a parameterized adapter for the
 * AdModel list under the key "list". Only the list goes through the constructor and is tracked by
 * a one-bit mask. message and status are read into locals and assigned to the built object
 * afterwards. The reflective constructor, needed when "list" is missing, is looked up once and
 * kept in constructorRef.
 */
package com.ixdalio.rx.network.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdResp>() {
  /**
   * Positions 0 to 2 are the indexes that the when in fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list",
      "message",
      "status")

  private val listOfAdModelAdapter: JsonAdapter<List<AdModel>> =
      moshi.adapter<List<AdModel>>(Types.newParameterizedType(List::class.java, AdModel::class.java),
      emptySet(), "adList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<AdResp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"AdResp"})"

  override fun fromJson(reader: JsonReader): AdResp {
    var adList: List<AdModel>? = null
    var message: String? = null
    var status: Int? = null
    // Only bit 0 is used, and it is cleared when "list" is read; message and status leave the mask
    // untouched because they are not constructor parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adList = listOfAdModelAdapter.fromJson(reader)
          if (adList == null) {
            throw Util.unexpectedNull("adList", "list", reader)
          }
          mask0 =mask0 and (1.inv())
        }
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
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so "list" was present; any other value means it was
    // absent, and the mask of -1 is passed on to the defaults constructor.
    val result = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present in the constructor, call it directly.
      @Suppress("UNCHECKED_CAST")
      AdResp(
          adList = adList as List<AdModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdResp> = this.constructorRef ?:
          AdResp::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // With "list" missing, adList is null and the set bit tells the defaults constructor to use
      // its own value for that parameter.
      localConstructor.newInstance(adList, mask0, null)
    }
    // When a key was absent the local stays null, so the property keeps whatever value the
    // constructor gave it.
    result.message = message ?: result.message
    result.status = status ?: result.status
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdResp?) {
    if (value_ == null) {
      // Null objects are rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfAdModelAdapter.toJson(writer, value_.adList)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
