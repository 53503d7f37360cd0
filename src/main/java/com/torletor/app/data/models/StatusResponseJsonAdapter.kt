/*
 * Reads and writes StatusResponse as a JSON object with two optional string fields, status and
 * error. No key is required: unknown keys are skipped, and a key that is missing or null leaves
 * its property null, so the empty object {} gives a response with both fields null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import helpers.ParcelHelper

internal class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

    // Shared by both nullable string properties
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): StatusResponse {
        reader.beginObject()
        var status: String? = null
        var error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is still unread after selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> error = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StatusResponse(
            status = status,
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return ParcelHelper.buildString(36, "GeneratedJsonAdapter(StatusResponse)")
    }
}
