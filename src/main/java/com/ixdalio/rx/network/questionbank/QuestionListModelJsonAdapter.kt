package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Please see [QuestionListModel] for the source of this generated class.
 */
class QuestionListModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionListModel>() {
    /**
     * Key order fixes the indices that selectName returns: type is 0, totalNumbers is 1 and
     * questions is 2, while an unknown key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "totalNumbers", "questions")

    private val questionTypeAdapter: JsonAdapter<QuestionType> =
        moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalNumbers")
    private val listOfQuestionModelAdapter: JsonAdapter<List<QuestionModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            QuestionModel::class.java), emptySet(), "questions")

    @Volatile
    private var constructorRef: Constructor<QuestionListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QuestionListModel)"

    override fun fromJson(reader: JsonReader): QuestionListModel {
        // Starts at 0 so that an absent totalNumbers still has an Int to pass to the defaults
        // constructor, which ignores it while its mask bit stays set.
        var intVal: Int? = 0
        reader.beginObject()
        var type: QuestionType? = null
        var questionModelList: List<QuestionModel>? = null
        // Every bit starts set, and each key that is read clears one bit: bit 0 for type, bit 1
        // for totalNumbers and bit 2 for questions.
        var mask0 = -1
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                val res = questionTypeAdapter.fromJson(reader)
                when (res) {
                    null ->
                        throw Util.unexpectedNull("type", "type", reader)
                    else -> type = res
                }
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                val res = intAdapter.fromJson(reader)
                when (res) {
                    null ->
                        throw Util.unexpectedNull("totalNumbers", "totalNumbers",
                            reader)
                    else -> intVal = res
                }
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                val res = listOfQuestionModelAdapter.fromJson(reader)
                when (res) {
                    null ->
                        throw Util.unexpectedNull("questions", "questions", reader)
                    else -> questionModelList = res
                }
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // Every property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffff8.toInt()) {
            // The mask equals 0xfffffff8 only when all three low bits were cleared, so every field
            // was read and was non-null.
            return QuestionListModel(type as QuestionType, intVal!!,
                questionModelList as List<QuestionModel>)
        }
        // Kotlin's synthetic defaults constructor takes the usual arguments plus the int mask and
        // a marker; a set bit makes it use the declared default. For example, JSON with only
        // "type" leaves mask0 at 0xfffffffe, so totalNumbers and questions take their defaults.
        val localConstructor: Constructor<QuestionListModel> = this.constructorRef
            ?: QuestionListModel::class.java.getDeclaredConstructor(QuestionType::class.java,
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(type, intVal, questionModelList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: QuestionListModel?) {
        if (value_ == null) {
            // A null value is rejected here; nullable values need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written, in a fixed order, no matter which were present when
        // read.
        writer.run {
            name("type")
            questionTypeAdapter.toJson(writer, value_.type)
            name("totalNumbers")
            intAdapter.toJson(writer, value_.totalNumbers)
            name("questions")
            listOfQuestionModelAdapter.toJson(writer, value_.questions)
        }
        writer.endObject()
    }
}
