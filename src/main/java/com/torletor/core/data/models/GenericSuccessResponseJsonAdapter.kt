/*
 * Maps GenericSuccessResponse to and from a JSON object whose only recognised key is success,
 * which must hold a non-null string. Other keys are skipped on read, and a write emits only that
 * one key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GenericSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenericSuccessResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("success")
    val successAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "success")

    public override fun fromJson(reader: JsonReader): GenericSuccessResponse {
        var success: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // {"success":"ok","code":1} yields success "ok"; {} or {"success":null} throws instead
            // of returning a response.
            when (reader.selectName(options)) {
                0
                    ->
                    success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 result leaves the name unread, so skipName must run first.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject runs first, so the missing-key error comes only after the object is fully
        // consumed.
        return GenericSuccessResponse(success = success ?: throw Util.missingProperty("success", "success", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: GenericSuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model; 44 only sets the builder's starting capacity.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("GenericSuccessResponse")
        append(')')
    }
}
