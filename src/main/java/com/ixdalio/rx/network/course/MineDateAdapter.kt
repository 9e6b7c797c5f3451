/*
 * Converts between Date values and JSON strings in the fixed server pattern, working both as a
 * Moshi JsonAdapter and through @FromJson/@ToJson methods that share one formatter.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineDateAdapter : JsonAdapter<Date>() {
    companion object {
        const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format call locks on this single
     * shared instance.
     */
    private val dateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.CHINA)

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return try {
            val json = reader.nextString()
            synchronized(dateFormat) { dateFormat.parse(json) }
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            writer.value(synchronized(dateFormat) { dateFormat.format(value) })
        }
    }
}
