/*
 * Converts CreateAccountPepeError to and from a JSON object with required error and message
 * strings. fromJson accepts the names in any order and skips unknown ones. It reads each value
 * through one shared string adapter, and if a key repeats, the later value wins. A JSON null for
 * either field fails at once, and a field still unset when the object closes raises a
 * missing-property error. toJson writes both fields in a fixed order and rejects a null object.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateAccountPepeErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountPepeError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): CreateAccountPepeError {
        reader.beginObject()
        var error: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            // This returns 0 for error and 1 for message by their position in options, and -1 for
            // any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "error",
                    "error",
                    reader
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
            }
        }
        reader.endObject()

        return CreateAccountPepeError(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountPepeError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountPepeError)"
    }
}
