/*
 * Reads and writes StatisticModel as a JSON object with six keys, and tracks which keys were seen
 * so that absent ones fall back to the constructor's default values. fromJson matches each key
 * against the options table and decodes it with the shared int or string adapters. Each field it
 * reads clears one bit of a mask, and the mask then picks between a plain constructor call and the
 * reflective defaults constructor, which is looked up once and cached. toJson writes every field
 * back in a fixed order.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ADAPTER FOR StatisticModel
 */
class StatisticModelJsonAdapter (moshi: Moshi) : JsonAdapter<StatisticModel>() {
   /**
    * The order of keys here sets the indexes that selectName returns, so each when branch in
    * fromJson and its mask bit depend on this order.
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
          "answerCount",
          "rightCount",
          "wrongCount",
          "count",
          "rightRate",
          "fallibility")

   /**
    * One Int adapter is shared by all four integer fields.
    */
   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "answerCount")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "rightRate")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "fallibility")

   /**
    * Holds the defaults constructor, filled on the first fromJson call that has a missing key; it
    * is volatile so a lookup made on one thread is visible to others.
    */
   @Volatile
   private var constructorRef: Constructor<StatisticModel>? = null

   override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StatisticModel").append(')')
   }

   override fun fromJson(reader: JsonReader): StatisticModel {
      // The integers start at 0 rather than null because newInstance unboxes them into primitive
      // parameters, where a null would fail even for fields whose default is used.
      var answerCount: Int? = 0
      var rightCount: Int? = 0
      var wrongCount: Int? = 0
      var count: Int? = 0
      var rightRate: String? = null
      var fallibility: String? = null
      // Every bit starts set, and bit i still being set at the end means field i was never read
      // and should take its default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys are dropped together with their values.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               answerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerCount",
                  "answerCount", reader)
               mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
               rightCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightCount",
                  "rightCount", reader)
               mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
               wrongCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wrongCount",
                  "wrongCount", reader)
               mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
               count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
               mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
               rightRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightRate",
                  "rightRate", reader)
               mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
               // An explicit JSON null is kept and still clears bit 5, so it replaces any default.
               fallibility = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0xffffffdf.toInt()
            }
         }
      }
      reader.endObject()
      // The mask equals this value only when bits 0 to 5 are all cleared, meaning all six keys
      // were present. For example, if just answerCount and rightRate arrive, mask0 ends as
      // 0xffffffee, so the reflective path runs and the other four fields take their defaults.
      return if (mask0 == 0xffffffc0.toInt()) {
         // All parameters with defaults are provided, invoke using the constructor directly
         @Suppress("UNCHECKED_CAST")
         StatisticModel(
             answerCount!!,
             rightCount!!,
             wrongCount!!,
             count!!,
             rightRate!!,
             fallibility
         )
      } else {
         // Reflectively invoke the synthetic defaults constructor
         @Suppress("UNCHECKED_CAST")
         val localConstructor = this.constructorRef ?:
         StatisticModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
         .also { this.constructorRef = it }
         // The trailing mask tells the defaults constructor which arguments to ignore, and the
         // final null fills the marker parameter.
         localConstructor.newInstance(
             answerCount,
             rightCount,
             wrongCount,
             count,
             rightRate,
             fallibility,
             mask0,
             null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
      if (value_ == null) {
         // Null models are rejected here, so callers that want null output must use the nullSafe
         // wrapper.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("answerCount")
      intAdapter.toJson(writer, value_.answerCount)
      writer.name("rightCount")
      intAdapter.toJson(writer, value_.rightCount)
      writer.name("wrongCount")
      intAdapter.toJson(writer, value_.wrongCount)
      writer.name("count")
      intAdapter.toJson(writer, value_.count)
      writer.name("rightRate")
      stringAdapter.toJson(writer, value_.rightRate)
      writer.name("fallibility")
      nullableStringAdapter.toJson(writer, value_.fallibility)
      writer.endObject()
   }
}
