/*
 * Converts ExamRecord objects to and from JSON with Moshi, mapping the JSON names examBeginTime,
 * examEndTime and examPaperId onto the properties beginTime, endTime and paperId, while the other
 * six names match their properties. fromJson reads each known name through a shared String, Int or
 * Double adapter and clears one bit of a presence mask for each field it finds. If all nine fields
 * were found, it calls the ExamRecord constructor directly. Otherwise it calls a reflected
 * synthetic constructor that fills in defaults for the missing fields. toJson writes all nine
 * properties back under the same JSON names, in a fixed order.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Kotlin JsonAdapter
internal class ExamRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExamRecord>() {
  /**
   * Order matters here: selectName returns the index of the matched name, and that index picks
   * both the branch in fromJson and the mask bit to clear (index n clears bit n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("examBeginTime", "examEndTime",
      "examPaperId", "id", "isPassed", "rightNumbers", "score", "totalQuestionNumbers",
      "wrongNumber")

  /**
   * One String adapter serves all four text fields, and one Int adapter serves the four integer
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "beginTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "isPassed")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<ExamRecord>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ExamRecord").append(')')
  }

  override fun fromJson(reader: JsonReader): ExamRecord {
    var beginTime: String? = null
    var endTime: String? = null
    var paperId: String? = null
    var id: String? = null
    // Numeric locals start at zero rather than null, but when their key is absent the mask still
    // makes the synthetic constructor apply ExamRecord's own default instead.
    var isPassed: Int? = 0
    var rightNumbers: Int? = 0
    var score: Double? = 0.0
    var totalQuestionNumbers: Int? = 0
    var wrongNumber: Int? = 0

    // A set bit means the value is absent and the constructor default is used.
    var mask = -1
    // mask begins as -1 with every bit set, so every field counts as absent until its key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any field throws through Util.unexpectedNull, naming both
          // the property and the JSON key; only a missing key falls back to a default.
          beginTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("beginTime", "examBeginTime", reader)
          // Clearing bit 0 marks beginTime as present; branches 1 to 8 clear bits 1 to 8 in the
          // same way.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          endTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endTime", "examEndTime", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          paperId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paperId", "examPaperId", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          isPassed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPassed", "isPassed",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          rightNumbers = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rightNumbers", "rightNumbers", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          score = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          totalQuestionNumbers = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalQuestionNumbers", "totalQuestionNumbers", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          wrongNumber = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wrongNumber", "wrongNumber", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has exactly the low nine bits cleared, which means every field arrived, so the
    // plain constructor is used and none of the casts can meet a null.
    if (mask == 0xfffffe00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ExamRecord(
          beginTime = beginTime as String,
          endTime = endTime as String,
          paperId = paperId as String,
          id = id as String,
          isPassed = isPassed as Int,
          rightNumbers = rightNumbers as Int,
          score = score as Double,
          totalQuestionNumbers = totalQuestionNumbers as Int,
          wrongNumber = wrongNumber as Int
      )
    } else {
      // Example: a body with only id and score clears bits 3 and 6, leaving mask 0xffffffb7; the
      // synthetic constructor receives that mask and uses defaults for the seven fields whose bits
      // stay set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ExamRecord> = this.constructorRef ?:
          ExamRecord::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter types: the nine values, then the mask as an int,
      // then null in the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          beginTime, // 0
          endTime, // 1
          paperId, // 2
          id, // 3
          isPassed, // 4
          rightNumbers, // 5
          score, // 6
          totalQuestionNumbers, // 7
          wrongNumber, // 8
          mask, // 9
          null // 10
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExamRecord?) {
    // Null input is rejected here; callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("examBeginTime")
    stringAdapter.toJson(writer, value_.beginTime)
    writer.name("examEndTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("examPaperId")
    stringAdapter.toJson(writer, value_.paperId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isPassed")
    intAdapter.toJson(writer, value_.isPassed)
    writer.name("rightNumbers")
    intAdapter.toJson(writer, value_.rightNumbers)
    writer.name("score")
    doubleAdapter.toJson(writer, value_.score)
    writer.name("totalQuestionNumbers")
    intAdapter.toJson(writer, value_.totalQuestionNumbers)
    writer.name("wrongNumber")
    intAdapter.toJson(writer, value_.wrongNumber)
    writer.endObject()
  }
}
