/*
 * Converts PaperListModel to and from JSON objects with Moshi. fromJson matches each name against
 * a fixed option table and decodes its value with a delegate adapter for String, PaperStatus or a
 * list of ExamRecord. It records which of the ten fields appeared in a bitmask. When every field
 * appeared it calls the primary constructor directly; otherwise it calls the cached
 * default-arguments constructor through reflection, passing that mask. toJson writes all ten keys
 * in a fixed order.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaperListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaperListModel>() {
  /**
   * Holds the reflective handle to the default-arguments constructor, which fromJson looks up on
   * first use. It is volatile so other threads see the stored handle; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<PaperListModel>? = null

  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson: courseId is 0 and examRecords is 9. A name not in the list returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseId", "courseLogoUrl",
      "courseName", "examId", "examName", "lastExamRecordId", "totalQuestionNumbers",
      "examDuration", "userExamStatus", "examRecords")

  /**
   * One String adapter serves all eight string fields; the last argument only names the field in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  private val paperStatusAdapter: JsonAdapter<PaperStatus> = moshi.adapter(PaperStatus::class.java,
      emptySet(), "status")

  private val listOfExamRecordAdapter: JsonAdapter<List<ExamRecord>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExamRecord::class.java),
      emptySet(), "records")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaperListModel").append(')') }

  override fun fromJson(reader: JsonReader): PaperListModel {
    // Holds one bit per constructor parameter, in declaration order. It starts with every bit set,
    // and reading a field clears that field's bit, so a bit still set means the value was absent.
    var constructorResult = -1
    var courseId: String? = null
    var courseLogoUrl: String? = null
    var courseName: String? = null
    var examId: String? = null
    var examName: String? = null
    var lastExamRecordId: String? = null
    var totalQuestionNumbers: String? = null
    var examDuration: String? = null
    var userExamStatus: PaperStatus? = null
    var examRecords: List<ExamRecord>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws instead of being stored, so a local that stays null
          // was missing from the input rather than null in it.
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("courseId", "courseId", reader)
          courseId = __result
          constructorResult = constructorResult and 0x1.inv()
        }
        1 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("courseLogoUrl", "courseLogoUrl", reader)
          courseLogoUrl = __result
          constructorResult = constructorResult and 0x2.inv()
        }
        2 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("courseName", "courseName", reader)
          courseName = __result
          constructorResult = constructorResult and 0x4.inv()
        }
        3 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "examId", reader)
          examId = __result
          constructorResult = constructorResult and 0x8.inv()
        }
        4 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "examName", reader)
          examName = __result
          constructorResult = constructorResult and 0x10.inv()
        }
        5 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lastExamRecordId", "lastExamRecordId", reader)
          lastExamRecordId = __result
          constructorResult = constructorResult and 0x20.inv()
        }
        6 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("count", "totalQuestionNumbers", reader)
          totalQuestionNumbers = __result
          constructorResult = constructorResult and 0x40.inv()
        }
        7 -> {
          val __result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "examDuration", reader)
          examDuration = __result
          constructorResult = constructorResult and 0x80.inv()
        }
        8 -> {
          val __result = paperStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("status", "userExamStatus", reader)
          userExamStatus = __result
          constructorResult = constructorResult and 0x100.inv()
        }
        9 -> {
          val __result = listOfExamRecordAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("records", "examRecords", reader)
          examRecords = __result
          constructorResult = constructorResult and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all ten low bits are cleared, the mask is -1 and not 0x3FF, which gives -1024. That means
    // every field was present, so the !! below cannot fail.
    if (constructorResult == -1024) {
      return PaperListModel(
          courseId = courseId!!,
          courseLogoUrl = courseLogoUrl!!,
          courseName = courseName!!,
          id = examId!!,
          name = examName!!,
          lastExamRecordId = lastExamRecordId!!,
          count = totalQuestionNumbers!!,
          duration = examDuration!!,
          status = userExamStatus!!,
          records = examRecords!!.toMutableList()
      )
    } else {
      // Some field was missing, so the mask tells the default-arguments constructor which
      // parameters take their declared defaults, and the missing ones arrive as null. Example: if
      // only lastExamRecordId is absent, the mask is -1024 or 0x20, which is -992.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          PaperListModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          PaperStatus::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker. Here records is passed as it was read, without the toMutableList copy made on the
      // direct path.
      return localConstructor.newInstance(
          courseId,
          courseLogoUrl,
          courseName,
          examId,
          examName,
          lastExamRecordId,
          totalQuestionNumbers,
          examDuration,
          userExamStatus,
          examRecords,
          constructorResult,
          null
          )
    }
  }

  /**
   * Writes all ten keys with their JSON names rather than the Kotlin property names, in the same
   * order as the option table; for example, the id property goes under examId.
   */
  override fun toJson(writer: JsonWriter, value_: PaperListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("courseLogoUrl")
    stringAdapter.toJson(writer, value_.courseLogoUrl)
    writer.name("courseName")
    stringAdapter.toJson(writer, value_.courseName)
    writer.name("examId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("examName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lastExamRecordId")
    stringAdapter.toJson(writer, value_.lastExamRecordId)
    writer.name("totalQuestionNumbers")
    stringAdapter.toJson(writer, value_.count)
    writer.name("examDuration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("userExamStatus")
    paperStatusAdapter.toJson(writer, value_.status)
    writer.name("examRecords")
    listOfExamRecordAdapter.toJson(writer, value_.records)
    writer.endObject()
  }
}
