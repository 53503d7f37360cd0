/*
 * Converts BaseError.InvalidEmailError to and from a JSON object whose "error" and "message"
 * strings are both required. One shared string adapter reads and writes both keys. fromJson skips
 * unknown keys and lets a repeated key overwrite the earlier value. It throws on a null value for
 * either key or on a missing key. toJson writes both keys in fixed order.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_InvalidEmailErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.InvalidEmailError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error",
            "message")

    /**
     * Serves both fields; the field name passed here only labels Moshi's errors when the adapter
     * is looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "error")

    override fun fromJson(reader: JsonReader): BaseError.InvalidEmailError {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order: {"message":"m"} fails naming error,
        // {"error":"e"} fails naming message, and {"error":"e","message":"m"} succeeds.
        return BaseError.InvalidEmailError(
                error = error ?: throw Util.missingProperty("error", "error", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.InvalidEmailError?) {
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

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BaseError.InvalidEmailError")
        append(')')
    }
}
