/*
 * Maps JSON objects with "name" and "desc" string keys to DescriptionModel and back using Moshi,
 * with one String adapter shared by both fields. fromJson tracks which keys are present in a bit
 * mask and uses it to pick the plain constructor or the defaults constructor. toJson always writes
 * both keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * Desc    : 对象JsonAdapter
 *
 * ```
 */
class DescriptionModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DescriptionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "desc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<DescriptionModel>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("DescriptionModel").append(')')
  }

  override fun fromJson(reader: JsonReader): DescriptionModel {
    var name: String? = null
    var desc: String? = null
    // Bit 0 stands for name and bit 1 for desc, and clearing a bit marks that field as read from
    // the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected through Util.unexpectedNull instead of being treated as
          // absent, so only a missing key leads to a default value.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only name arrives, mask0 ends at 0xfffffffe with bit 1 still set, so the defaults
    // constructor fills in desc.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters with default values present
      DescriptionModel(
          name = name!!,
          desc = desc!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (will fail on
      // R8-stripped classes with defaults)
      val localConstructor: Constructor<DescriptionModel> = constructorRef ?:
          DescriptionModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The trailing null fills the marker parameter that the defaults constructor is declared
      // with.
      localConstructor.newInstance(
          name,
          desc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DescriptionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }
}
