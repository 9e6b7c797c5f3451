/*
 * Converts between JSON objects with "count" and "type" keys and CountListModel using Moshi.
 * fromJson reads the keys in any order, records which ones arrived in a bit mask, and then calls
 * either the primary constructor or the synthetic defaults constructor. toJson writes both fields
 * back out, using the nested adapters taken from the Moshi instance.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountListModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountListModel>() {
  /**
   * The index of each name here picks the when branch in fromJson: 0 is count, 1 is type, and -1
   * is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val questionTypeAdapter: JsonAdapter<QuestionType> =
      moshi.adapter(QuestionType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<CountListModel>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CountListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CountListModel {
    var count: Int = 0
    var type: QuestionType? = null
    // Every bit starts set, and reading a field clears that field's bit, so any bit still set
    // marks a parameter that must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = questionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffc means both low bits were cleared. For example, if only count is
    // present, mask0 ends at 0xfffffffe and the reflective branch runs with type defaulted.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters with default values present
      CountListModel(
          count = count,
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (will fail on
      // R8-stripped classes with defaults)
      val localConstructor: Constructor<CountListModel> = constructorRef ?:
          CountListModel::class.java.getDeclaredConstructor(Int::class.java,
              QuestionType::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor lookup is cached for later calls. Concurrent first calls may each do
            // the lookup, but they store the same constructor.
            constructorRef = it
          }
      localConstructor.newInstance(
          count,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("type")
    questionTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
