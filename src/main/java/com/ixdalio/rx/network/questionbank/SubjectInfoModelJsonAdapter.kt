/*
 * Parses and writes the typeList and list keys of SubjectInfoModel. fromJson decodes each list
 * with its own parameterized adapter, rejects a JSON null, and clears a mask bit for each key it
 * sees. When both keys arrived the constructor is called directly; otherwise the defaults
 * constructor is found by reflection once, cached, and invoked with the mask so that missing lists
 * take their defaults. toJson writes both keys in order.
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
 * ADAPTER FOR [SubjectInfoModel]
 */
class SubjectInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "typeList",
            "list")

    /**
     * The parameterized type List<QuestionType> is built at runtime because generics are erased,
     * and the adapter is created once per adapter instance.
     */
    private val listOfQuestionTypeAdapter: JsonAdapter<List<QuestionType>> =
            moshi.adapter<List<QuestionType>>(Types.newParameterizedType(List::class.java,
                    QuestionType::class.java), emptySet(),
                    "typeList")

    private val listOfSectionModelAdapter: JsonAdapter<List<SectionModel>> =
            moshi.adapter<List<SectionModel>>(Types.newParameterizedType(List::class.java,
                    SectionModel::class.java), emptySet(),
                    "list")


    @Volatile
    private var constructorRef: Constructor<SubjectInfoModel>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("SubjectInfoModel").append(')') }

    override fun fromJson(reader: JsonReader): SubjectInfoModel {
        // Null here can be passed to newInstance because both parameters are references, and a
        // mask bit that is still set makes the constructor use its default instead.
        var typeList: List<QuestionType>? = null
        var list: List<SectionModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for typeList throws rather than falling back to the default
                    // list.
                    typeList = listOfQuestionTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("typeList", "typeList", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    list = listOfSectionModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "list", "list", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means bits 0 and 1 are both cleared. For example, with only list
        // present mask0 is 0xfffffffd, bit 0 stays set, and typeList gets its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are provided, invoke using the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SubjectInfoModel(
                    typeList!!,
                    list!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SubjectInfoModel::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter types must match the synthetic constructor's signature: the two lists,
            // the int mask, then the marker, which is passed as null.
            localConstructor.newInstance(
                    typeList,
                    list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubjectInfoModel?) {
        // Writing requires a non-null model.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeList")
        listOfQuestionTypeAdapter.toJson(writer, value_.typeList)
        writer.name("list")
        listOfSectionModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
