/*
 * Converts SubjectCategoryResp to and from a JSON object whose category list sits under the key
 * data, alongside message and status. Only the list is a constructor argument, so it alone is
 * tracked in the mask that chooses between the direct constructor and the cached reflective
 * defaults constructor. message and status are set on the built object afterwards and keep their
 * initial values when absent. toJson always writes all three keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ADAPTER FOR [SubjectCategoryResp]
 */
class SubjectCategoryRespJsonAdapter (moshi: Moshi) : JsonAdapter<SubjectCategoryResp>() {
   /**
    * The indexes 0 to 2 returned by selectName follow this order.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("data",
          "message",
          "status")

   /**
    * Reads the data array into the subjectCategory property.
    */
   private val listOfCategoryListModelAdapter: JsonAdapter<List<CategoryListModel>> =
         moshi.adapter<List<CategoryListModel>>(Types.newParameterizedType(List::class.java,
      CategoryListModel::class.java), emptySet(), "subjectCategory")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

   @Volatile
   private var constructorRef: Constructor<SubjectCategoryResp>? = null

   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubjectCategoryResp").append(')')
   }

   override fun fromJson(reader: JsonReader): SubjectCategoryResp {
      var subjectCategory: List<CategoryListModel>? = null
      var message: String? = null
      var status: Int? = null
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // The error names both the property and the JSON key because the two differ.
               subjectCategory = listOfCategoryListModelAdapter.fromJson(reader) ?: throw
               Util.unexpectedNull("subjectCategory", "data", reader)
               mask0 = mask0 and 0xfffffffe.toInt()
            }
            // message and status leave the mask untouched because they are assigned after
            // construction rather than passed to it.
            1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
               "message", reader)
            2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
               reader)
         }
      }
      reader.endObject()
      // A value of -2 means only bit 0 was cleared, that is, data was present; without it the
      // defaults constructor gets a null list plus mask -1 and uses the parameter's default.
      return if (mask0 == -2) {
         // All parameters with defaults are provided, invoke using the constructor directly
         @Suppress("UNCHECKED_CAST")
         SubjectCategoryResp(
             subjectCategory!!
         ).apply {
            // The Elvis operator keeps the value the object was built with when the key was
            // missing.
            this.message = message ?: this.message
            this.status = status ?: this.status
         }
      } else {
         // Reflectively invoke the synthetic defaults constructor
         @Suppress("UNCHECKED_CAST")
         val localConstructor = this.constructorRef ?:
         SubjectCategoryResp::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
         .also { this.constructorRef = it }
         localConstructor.newInstance(
             subjectCategory,
             mask0,
             null
         ).apply {
            this.message = message ?: this.message
            this.status = status ?: this.status
         }
      }
   }

   override fun toJson(writer: JsonWriter, value_: SubjectCategoryResp?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfCategoryListModelAdapter.toJson(writer, value_.subjectCategory)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.name("status")
      intAdapter.toJson(writer, value_.status)
      writer.endObject()
   }
}
