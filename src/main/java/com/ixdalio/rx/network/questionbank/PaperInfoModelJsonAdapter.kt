/*
 * Converts PaperInfoModel to and from a JSON object with eight keys. fromJson reads the keys in
 * any order through the options table and clears one bit of mask0 for each key it sees. If every
 * key appeared, it calls the normal constructor. Otherwise it calls Kotlin's reflective defaults
 * constructor, which it looks up once and caches in constructorRef, and passes the mask so that
 * each missing property takes its declared default. toJson writes all eight keys in a fixed order.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Generated JSON adapter for [PaperInfoModel]. See `JsonClass` and
 * `Json` for more description.
 */
public class PaperInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaperInfoModel>() {
  /**
   * selectName returns the position of a name in this list, so this order must match the when
   * branches in fromJson. Three keys map to properties with different names: "lastQuestionNo",
   * "duration" and "remainingTime".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordId", "totalSize",
      "pageOffset", "lastQuestionId", "lastQuestionNo", "duration", "remainingTime", "list")

  /**
   * This adapter is shared by recordId, lastQuestionId and lastQuestionNo, and because it is
   * nullable a JSON null is stored as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "_recordId")

  /**
   * javaObjectType requests boxed Integer, so a JSON null reads as null; the four Int keys share
   * this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "_totalSize")

  private val nullableListOfQuestionModelAdapter: JsonAdapter<List<QuestionModel>?> =
      moshi.adapter<List<QuestionModel>?>(Types.newParameterizedType(List::class.java,
      QuestionModel::class.java), emptySet(), "_list")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * both do the lookup and one result wins, which is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<PaperInfoModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaperInfoModel").append(')')
  }

  override fun fromJson(reader: JsonReader): PaperInfoModel {
    var _recordId: String? = null
    var _totalSize: Int? = null
    var _pageOffset: Int? = null
    var _lastQuestionId: String? = null
    var _lastQuestionNumber: String? = null
    var _examDuration: Int? = null
    var _examRemainingTime: Int? = null
    var _list: List<QuestionModel>? = null
    // All bits start set and each key clears its bit, from 0x1 for recordId up to 0x80 for list.
    // Take a reply with only recordId and list: the mask becomes -1 & ~0x81 = 0xFFFFFF7E, and the
    // six set bits from 0x2 to 0x40 mark the properties that need defaults. An explicit JSON null
    // still clears its bit, so null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _recordId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          _totalSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          _pageOffset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          _lastQuestionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          _lastQuestionNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          _examDuration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          _examRemainingTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          _list = nullableListOfQuestionModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This skips fields the model doesn't declare instead of failing on them.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffff00 means all eight low bits were cleared, so every key was present. The
    // upper 24 bits are never touched and stay set.
    if (mask0 == 0xffffff00.toInt()) {
      // Non-transient constructor with 0 masked parameters
      return PaperInfoModel(
          _recordId = _recordId,
          _totalSize = _totalSize,
          _pageOffset = _pageOffset,
          _lastQuestionId = _lastQuestionId,
          _lastQuestionNumber = _lastQuestionNumber,
          _examDuration = _examDuration,
          _examRemainingTime = _examRemainingTime,
          _list = _list
      )
    }
    // Reading the volatile field once into a local keeps the lookup and the use consistent.
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // Look up and cache the defaults constructor on first use
      localConstructor = PaperInfoModel::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = localConstructor
    }
    // The last two arguments are the mask and a null marker. The parameter types above must match
    // Kotlin's synthetic defaults constructor exactly: the eight property types, then int, then
    // the marker. Otherwise getDeclaredConstructor throws NoSuchMethodException.
    return localConstructor.newInstance(
        _recordId,
        _totalSize,
        _pageOffset,
        _lastQuestionId,
        _lastQuestionNumber,
        _examDuration,
        _examRemainingTime,
        _list,
        mask0,
        null
    )
  }

  /**
   * A null model is rejected. Null properties are still handed to their nullable adapters under
   * their keys.
   */
  override fun toJson(writer: JsonWriter, value_: PaperInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    nullableStringAdapter.toJson(writer, value_._recordId)
    writer.name("totalSize")
    nullableIntAdapter.toJson(writer, value_._totalSize)
    writer.name("pageOffset")
    nullableIntAdapter.toJson(writer, value_._pageOffset)
    writer.name("lastQuestionId")
    nullableStringAdapter.toJson(writer, value_._lastQuestionId)
    writer.name("lastQuestionNo")
    nullableStringAdapter.toJson(writer, value_._lastQuestionNumber)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_._examDuration)
    writer.name("remainingTime")
    nullableIntAdapter.toJson(writer, value_._examRemainingTime)
    writer.name("list")
    nullableListOfQuestionModelAdapter.toJson(writer, value_._list)
    writer.endObject()
  }
}
