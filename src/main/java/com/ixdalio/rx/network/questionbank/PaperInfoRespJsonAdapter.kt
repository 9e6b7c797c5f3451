/*
 * Reads and writes the response envelope with the keys "data", "message" and "status". "data" is
 * delegated to Moshi's adapter for PaperInfoModel and may be null. The only constructor parameter
 * is paperInfo, so the mask covers just that bit. Message and status are assigned after
 * construction and keep the object's own values when their keys are absent.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Generated JSON adapter for [PaperInfoResp]. See `JsonClass` and
 * `Json` for more description.
 */
public class PaperInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<PaperInfoResp>() {
  /**
   * The index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

  private val nullablePaperInfoModelAdapter: JsonAdapter<PaperInfoModel?> =
      moshi.adapter<PaperInfoModel?>(PaperInfoModel::class.java, emptySet(), "paperInfo")

  /**
   * These adapters are non-null, so a JSON null for message or status throws through
   * Util.unexpectedNull instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<PaperInfoResp>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaperInfoResp").append(')')
  }

  override fun fromJson(reader: JsonReader): PaperInfoResp {
    var paperInfo: PaperInfoModel? = null
    var message: String? = null
    var status: Int? = null
    // Only bit 0x1, for paperInfo, is tracked. Whether message and status were seen shows only in
    // those locals being non-null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paperInfo = nullablePaperInfoModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffe means bit 0 was cleared, so "data" was present, possibly as null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, call the primary constructor directly.
      val result = PaperInfoResp(paperInfo = paperInfo)
      result.message = message ?: result.message
      result.status = status ?: result.status
      return result
    }
    // The first call looks up the synthetic constructor (PaperInfoModel, int mask, marker) and
    // stores it. Concurrent first calls may each look it up, which is harmless.
    val localConstructor: Constructor<PaperInfoResp> = this.constructorRef ?:
        PaperInfoResp::class.java.getDeclaredConstructor(PaperInfoModel::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // When "data" is missing, the mask is still -1, and its set bit 0 makes the constructor use
    // paperInfo's declared default.
    val instance = localConstructor.newInstance(
        paperInfo,
        mask0,
        null
    )

    // The elvis keeps whatever value the constructed object already holds when the key was absent.
    instance.message = message ?: instance.message
    instance.status = status ?: instance.status
    return instance
  }

  /**
   * A null response is rejected. All three keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: PaperInfoResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePaperInfoModelAdapter.toJson(writer, value_.paperInfo)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
