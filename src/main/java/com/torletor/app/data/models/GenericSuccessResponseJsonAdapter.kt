/*
 * Converts GenericSuccessResponse to and from a JSON object whose only required key is success,
 * which must be a string. Other keys are skipped while reading, and writing emits just that one
 * key.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Options
import moshiutil.Util

class GenericSuccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenericSuccessResponse>() {
    private val options: Options = Options.of("success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): GenericSuccessResponse {
        reader.beginObject()
        var success: String? = null
        while (reader.hasNext()) {
            // Index 0 is success, the only name in options, and every other name returns -1.
            when (reader.selectName(options)) {
                0 ->
                    success =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "success",
                                "success",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name must be consumed before its value, which may be any
                    // nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without success, such as an empty one, throws here after the whole object has
        // been read.
        return GenericSuccessResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenericSuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        stringAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GenericSuccessResponse").append(')')
    }
}
