/*
 * Serializes AdsResp with Moshi, where the JSON key "data" holds the list of AdModel for the ads
 * property. fromJson tracks only that list in its mask because it is the only constructor
 * argument. message and status are set as properties once the object exists, and only when their
 * keys were present. toJson always writes all three keys.
 */
package com.ixdalio.rx.network.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsResp>() {
  /**
   * Order matters: selectName returns 0 for "data", 1 for "message" and 2 for "status".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "message",
      "status")

  /**
   * Built from a parameterized List<AdModel> type, so each element is decoded by the AdModel
   * adapter that this Moshi instance resolves.
   */
  private val listOfAdModelAdapter: JsonAdapter<List<AdModel>> =
      moshi.adapter<List<AdModel>>(Types.newParameterizedType(List::class.java, AdModel::class.java),
      emptySet(), "ads")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<AdsResp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"AdsResp"})"

  override fun fromJson(reader: JsonReader): AdsResp {
    var ads: List<AdModel>? = null
    var message: String? = null
    var status: Int? = null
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
          ads = listOfAdModelAdapter.fromJson(reader)
          if (ads == null) {
            // The error names both the property "ads" and the JSON key "data".
            throw Util.unexpectedNull("ads", "data", reader)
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
    // For example, a body with "data" gives -1 and 1.inv(), which is 0xfffffffe, so the direct
    // constructor runs; without "data" the mask stays -1.
    val result = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present in the constructor, call it directly.
      @Suppress("UNCHECKED_CAST")
      AdsResp(
          ads = ads as List<AdModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdsResp> = this.constructorRef ?:
          AdsResp::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(ads, mask0, null)
    }
    // The Elvis operator keeps the constructed value when the key was missing, since the local is
    // then null.
    result.message = message ?: result.message
    result.status = status ?: result.status
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdsResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAdModelAdapter.toJson(writer, value_.ads)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
