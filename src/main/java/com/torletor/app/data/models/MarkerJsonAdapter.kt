/*
 * Reads and writes Marker as a JSON object with the keys last_read_id and updated_at. fromJson
 * collects both values in one pass and passes the timestamp to whatever adapter the Moshi instance
 * holds for c_2. toJson writes both keys in that order. positionRank is never read or written
 * here.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ub.c_2

class MarkerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Marker>() {

    private val options: JsonReader.Options = JsonReader.Options.of("last_read_id", "updated_at")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastReadId")

    private val updatedAtAdapter: JsonAdapter<c_2> = moshi.adapter(c_2::class.java, emptySet(), "updatedAt")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Marker)") }

    override fun fromJson(reader: JsonReader): Marker {
        reader.beginObject()
        var lastReadId: String? = null
        var updatedAt: c_2? = null
        while (reader.hasNext()) {
            // Index -1 marks a key that is not in options, and it is skipped. Indices 0 and 1
            // follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastReadId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastReadId", "last_read_id", reader)
                1 -> updatedAt = updatedAtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
            }
        }
        reader.endObject()
        // Both keys are required: a missing key throws here, while an explicit null already threw
        // unexpectedNull inside the loop.
        lastReadId ?: throw Util.missingProperty("lastReadId", "last_read_id", reader)
        updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
        return Marker(
            lastReadId = lastReadId,
            updatedAt = updatedAt,
        )
    }

    /**
     * Null input is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Marker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_read_id")
        stringAdapter.toJson(writer, value_.lastReadId)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
