/*
 * Converts a page-response JSON object into TangramData. Status and message are read as
 * primitives, cards are kept as JSON text, and templates are decoded by a separate Gson instance
 * using a TypeToken for the generic list. A problem with templates only nulls that field and does
 * not fail the whole parse.
 */
package com.ixdalio.rx.tangrammodule.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Gson deserializer for the page response. Cards stay a raw JSON string and templates become a
 * list of TangramData.Template (name, binary).
 */
class JsonFormatParser : JsonDeserializer<TangramData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TangramData? {
        // These are returned only when json is null: status 0, an empty message and cards string,
        // and no templates.
        val status = 0
        val message = ""
        val jsonCards = ""
        val jsonTemplates: ArrayList<TangramData.Template>? = null
        return json?.run {
            // The root must be a JSON object with status and message present; asInt and asString
            // fail if they are absent.
            val jsonObject = asJsonObject!!
            val status = jsonObject.get("status").asInt
            val message = jsonObject.get("message").asString
            val jsonCards = jsonObject.get("cards").toString()
            val type = object : TypeToken<ArrayList<TangramData.Template>>() {}.type
            // A missing templates key passes null to fromJson, which returns null. A malformed
            // value has its stack trace printed and also results in null.
            val jsonTemplates = try {
                Gson().fromJson<ArrayList<TangramData.Template>>(
                    jsonObject.get("templates")?.toString(),
                    type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            TangramData(status, message, jsonCards, jsonTemplates)

        } ?: TangramData(status, message, jsonCards, jsonTemplates)
    }
}
