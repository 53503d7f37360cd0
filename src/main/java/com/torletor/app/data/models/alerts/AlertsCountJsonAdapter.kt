/*
 * Converts AlertsCount to and from JSON, reading only the count key and skipping any other. A null
 * count throws when it is read, while a missing count throws after the object closes.
 */
package com.torletor.app.data.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertsCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertsCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): AlertsCount {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If count repeats, the last value wins; the error names the property and the JSON
                // key, which are both count here.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName comes before skipValue because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlertsCount(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertsCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * The capacity of 33 fits exactly: 21 prefix characters, 11 for AlertsCount and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AlertsCount").append(')')
        }
}
