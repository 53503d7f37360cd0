/*
 * Reads and writes GenericError as a JSON object with one string member, error, in the shape of a
 * Moshi-generated adapter. Reading matches names against a prebuilt options table and skips
 * unknown members. It fails if error is null or absent. Writing emits just that member.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenericError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GenericError)"
    }

    override fun fromJson(reader: JsonReader): GenericError {
        reader.beginObject()
        var error: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, which here can only be
            // 0, or -1 for any other name. For -1 both the name and the value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    error = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "error",
                            "error",
                            reader
                        )
                            )
                }
            }
        }
        reader.endObject()
        return GenericError(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    fun writeValue(writer: JsonWriter, value: GenericError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")

        stringAdapter.toJson(writer, value.errorText)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: GenericError?) {
        writeValue(writer, value)
    }
}
