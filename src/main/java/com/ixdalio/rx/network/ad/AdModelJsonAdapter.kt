/*
 * Converts between JSON objects and AdModel with Moshi. fromJson reads six known keys through the
 * shared String and Int adapters and records in a bit mask which keys appeared. That mask then
 * picks the constructor: the direct one when all six keys were seen, otherwise a reflective
 * defaults constructor that is looked up once and cached in constructorRef. toJson writes the same
 * six keys back in a fixed order.
 */
package com.ixdalio.rx.network.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdModel>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on those indexes, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "type",
      "image_url",
      "location",
      "business_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "location")

  @Volatile
  private var constructorRef: Constructor<AdModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"AdModel"})"

  override fun fromJson(reader: JsonReader): AdModel {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    var imageUrl: String? = null
    // Starts at 0 rather than null so that a value can still be passed for the primitive int
    // parameter of the reflective constructor when location is absent.
    var location: Int? = 0
    var businessData: String? = null
    // All 32 bits start set, and each key read clears its own bit (id is bit 0 through
    // business_data at bit 5), so a bit still set marks a missing property.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key.
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a known key fails the parse instead of falling back to a
          // default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 =mask0 and (1.inv())
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          mask0 =mask0 and (2.inv())
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 =mask0 and (4.inv())
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            throw Util.unexpectedNull("imageUrl", "image_url", reader)
          }
          mask0 =mask0 and (8.inv())
        }
        4 -> {
          location = intAdapter.fromJson(reader)
          if (location == null) {
            throw Util.unexpectedNull("location", "location", reader)
          }
          mask0 =mask0 and (16.inv())
        }
        5 -> {
          businessData = stringAdapter.fromJson(reader)
          if (businessData == null) {
            throw Util.unexpectedNull("businessData", "business_data", reader)
          }
          mask0 =mask0 and (32.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the six low bits cleared, which is reached only when every key
    // appeared. For example, if business_data is absent the mask ends as 0xffffffe0, with bit 32
    // still set, so the reflective path runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters are present in the constructor, call it directly.
      @Suppress("UNCHECKED_CAST")
      AdModel(
          id = id as String,
          title = title as String,
          type = type as String,
          imageUrl = imageUrl as String,
          location = location as Int,
          businessData = businessData as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdModel> = this.constructorRef ?:
          AdModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in as the trailing int so the defaults constructor knows which arguments
      // were missing, and null fills the marker parameter.
      localConstructor.newInstance(id, title, type, imageUrl,
          location, businessData, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdModel?) {
    if (value_ == null) {
      // Null values are rejected here; callers who need to write JSON null must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("location")
    intAdapter.toJson(writer, value_.location)
    writer.name("business_data")
    stringAdapter.toJson(writer, value_.businessData)
    writer.endObject()
  }
}
