/*
 * Converts PaperListModelWrapper to and from JSON with Moshi, passing rows to a list adapter
 * obtained from moshi and total to the Int adapter. fromJson records in a bitmask which of the two
 * keys appeared. When both appeared it builds the wrapper directly; otherwise it hands the mask to
 * the cached default-arguments constructor so the class's own defaults fill the gaps. toJson
 * always writes both keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaperListModelWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PaperListModelWrapper>() {
  @Volatile
  private var constructorRef: Constructor<PaperListModelWrapper>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")

  private val listOfPaperListModelAdapter: JsonAdapter<List<PaperListModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaperListModel::class.java),
      emptySet(), "rows")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaperListModelWrapper").append(')') }

  override fun fromJson(reader: JsonReader): PaperListModelWrapper {
    // Bit 0x1 stands for rows and bit 0x2 for total; a cleared bit means that key was read.
    var constructorResult = -1
    var rows: List<PaperListModel>? = null
    // total starts at 0 rather than null, so a missing total still passes 0 to the reflective
    // constructor, where its set mask bit makes the declared default apply.
    var total: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val __result = listOfPaperListModelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("rows", "rows", reader)
          rows = __result
          constructorResult = constructorResult and 0x1.inv()
        }
        1 -> {
          val __result = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("total", "total", reader)
          total = __result
          constructorResult = constructorResult and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x1 and 0x2 cleared is -4, which means both keys were read.
    if (constructorResult == -4) {
      return PaperListModelWrapper(
          rows = rows!!,
          total = total!!
      )
    } else {
      // Example: input with only total 5 leaves the mask at -3, so bit 0x1 makes rows default to
      // an empty mutable list while total keeps the value 5.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          PaperListModelWrapper::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          rows,
          total,
          constructorResult,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaperListModelWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    listOfPaperListModelAdapter.toJson(writer, value_.rows)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
