/*
 * Reads and writes FavorListModel JSON objects that have two list fields, countList and list, each
 * decoded by a Moshi adapter for a parameterized List type. fromJson records which keys appeared
 * in a two-bit mask. When both keys appeared, it calls the constructor directly. Otherwise a
 * cached, reflected synthetic constructor supplies the empty-list default for each missing list.
 * toJson writes both lists under their JSON names.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Kotlin JsonAdapter
internal class FavorListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavorListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countList", "list")

  /**
   * Types.newParameterizedType builds List<CountListModel> at runtime, so Moshi resolves a list
   * adapter that knows the element type rather than a raw one.
   */
  private val listOfCountListModelAdapter: JsonAdapter<List<CountListModel>> =
      moshi.adapter<List<CountListModel>>(Types.newParameterizedType(List::class.java,
      CountListModel::class.java), emptySet(), "countList")

  private val listOfSectionModelAdapter: JsonAdapter<List<SectionModel>> =
      moshi.adapter<List<SectionModel>>(Types.newParameterizedType(List::class.java,
          SectionModel::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<FavorListModel>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FavorListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FavorListModel {
    var countList: List<CountListModel>? = null
    var list: List<SectionModel>? = null
    // A set bit means the value is absent and the constructor default is used.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but holds null throws; only an absent key lets the default empty
          // list apply.
          countList = listOfCountListModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("countList", "countList", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          list = listOfSectionModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("list", "list", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both lists were read.
    if (mask == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FavorListModel(
          countList = countList as List<CountListModel>,
          list = list as List<SectionModel>
      )
    } else {
      // Example: a body with only list clears bit 1, giving mask 0xfffffffe; passing that mask
      // makes the constructor keep countList at its default empty list while using the decoded
      // list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FavorListModel> = this.constructorRef ?:
          FavorListModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          countList, // 0
          list, // 1
          mask, // 2
          null // 3
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavorListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countList")
    listOfCountListModelAdapter.toJson(writer, value_.countList)
    writer.name("list")
    listOfSectionModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
