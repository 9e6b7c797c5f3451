/*
 * Reads and writes FavorListResp objects. The JSON key data maps to the constructor property
 * favorList, while message and status are settable properties outside the constructor. fromJson
 * decodes all three keys, but only favorList takes part in the presence mask. After construction,
 * message and status are overwritten only if their keys appeared; otherwise the instance keeps its
 * own values. toJson always writes data, message and status, in that order.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Kotlin JsonAdapter
internal class FavorListRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavorListResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

  private val favorListModelAdapter: JsonAdapter<FavorListModel> =
      moshi.adapter<FavorListModel>(FavorListModel::class.java, emptySet(), "favorList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<FavorListResp>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("FavorListResp").append(')')
  }

  override fun fromJson(reader: JsonReader): FavorListResp {
    // message and status stay null when their keys are absent, which is what lets the later apply
    // blocks fall back to the object's existing values.
    var favorList: FavorListModel? = null
    var message: String? = null
    var status: Int? = null

    // A set bit means the value is absent and the constructor default is used.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          favorList = favorListModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("favorList", "data", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // These branches leave mask untouched because message and status are not constructor
        // parameters.
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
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
    // With bit 0 cleared the data key was present, so the one-argument constructor is called
    // directly.
    if (mask == 0xfffffffe.toInt()) {
      @Suppress("DEPRECATION")
      return FavorListResp(
          favorList = favorList as FavorListModel
      ).apply {
        this.message = message ?: this.message
        this.status = status ?: this.status
      }
    } else {
      // If data was missing, mask is still 0xffffffff with bit 0 set, so the synthetic constructor
      // uses its default for favorList.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FavorListResp> = this.constructorRef ?:
          FavorListResp::class.java.getDeclaredConstructor(FavorListModel::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          favorList, // 0
          mask, // 1
          null // 2
      ).apply {
        this.message = message ?: this.message
        this.status = status ?: this.status
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavorListResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The property favorList is written under the JSON key data, mirroring the mapping used in
    // fromJson.
    favorListModelAdapter.toJson(writer, value_.favorList)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
