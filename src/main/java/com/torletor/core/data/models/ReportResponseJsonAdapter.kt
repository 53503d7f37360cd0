/*
 * Moshi adapter for ReportResponse, reading and writing an object with the required keys "id" and
 * "action_taken". fromJson collects each value into a nullable local, skipping unknown keys, then
 * builds the response only when both are present. Either an explicit null or a missing key throws,
 * with the error naming both the Kotlin property and the JSON key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action_taken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val actionTakenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "actionTaken")

    override fun fromJson(reader: JsonReader): ReportResponse {
        var id: String? = null
        var actionTaken: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for action_taken fails here instead of being read as false.
                1 -> actionTaken = actionTakenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTaken", "action_taken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7"} passes the id check and then throws a missing-property error for
        // actionTaken.
        return ReportResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            actionTaken = actionTaken ?: throw Util.missingProperty("actionTaken", "action_taken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("action_taken")
        // The flag is written through its own Boolean adapter, next to the id, in this fixed
        // order.
        actionTakenAdapter.toJson(writer, value_.actionTaken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportResponse)"
}
