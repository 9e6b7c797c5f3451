/*
 * Converts AnalyzeResp to and from a JSON object whose data key holds a nullable list of
 * QuestionModel, alongside a required string message and int status. Only data goes through the
 * constructor, using the same bit-mask choice between the plain constructor and the reflective
 * default-filling one. message and status are assigned on the built object afterwards, so absent
 * keys keep whatever the constructor set.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyzeRespJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyzeResp>() {

    /**
     * The index order must match the when branches: data is 0, message is 1 and status is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    private val nullableListOfQuestionModelAdapter: JsonAdapter<List<QuestionModel>?> = moshi.adapter<List<QuestionModel>?>(Types.newParameterizedType(List::class.java, QuestionModel::class.java), emptySet(), "questionList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<AnalyzeResp>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AnalyzeResp").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyzeResp {
        var questionList: List<QuestionModel>? = null
        var message: String? = null
        var status: Int? = null
        // Only data has a bit (bit 0), while message and status are tracked as nullable locals,
        // where null means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    questionList = nullableListOfQuestionModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // An explicit JSON null for message throws an error naming the field, unlike
                    // data, which accepts null.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }

                2 -> {
                    // The same rule applies to status: a missing key is allowed, but an explicit
                    // null throws.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means data was present, so the plain constructor runs; otherwise bit 0 is
        // still set and the reflective constructor gives questionList its declared default.
        val result = if (mask0 == 0xfffffffe.toInt()) {
            AnalyzeResp(
                questionList = questionList
            )
        } else {
            @Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
            val localConstructor: Constructor<AnalyzeResp> = this.constructorRef ?:
            AnalyzeResp::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(questionList, mask0, null)
        }.apply {
            // The elvis keeps the constructed value when a key was missing; for example, a body
            // without a status key leaves status as AnalyzeResp initialised it.
            this.message = message ?: this.message
            this.status = status ?: this.status
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AnalyzeResp?) {
        // A null response is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfQuestionModelAdapter.toJson(writer, value_.questionList)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
