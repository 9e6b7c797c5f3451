/*
 * Converts DateRange to and from a JSON object whose keys startTime and endTime map to startDate
 * and endDate. One Date adapter obtained from Moshi handles both values, so the date encoding
 * depends entirely on the Date adapter that the Moshi instance supplies. Both keys are required:
 * fromJson throws if either is missing or null, and toJson writes both in a fixed order.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "startDate")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DateRange").append(')')
    }

    override fun fromJson(reader: JsonReader): DateRange {
        var startDate: Date? = null
        var endDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and each match overwrites the local, so a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                            "startTime", reader)
                }
                1 -> {
                    endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                            "endTime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a missing key is reported only once the whole object
        // has been consumed.
        return DateRange(
                startDate = startDate ?: throw Util.missingProperty("startDate", "startTime", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DateRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("endTime")
        dateAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }
}
