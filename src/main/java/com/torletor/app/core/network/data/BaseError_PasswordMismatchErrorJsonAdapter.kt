/*
 * Converts BaseError.PasswordMismatchError to and from a JSON object with one required string
 * under "error_message", held in the errorMessage property. fromJson keeps the last matching value
 * and skips every unknown key and its value. It throws if the value is null or the key never
 * appears. toJson writes the one key back.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_PasswordMismatchErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.PasswordMismatchError>() {
    /**
     * selectName yields 0 for "error_message" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorMessage")

    override fun fromJson(reader: JsonReader): BaseError.PasswordMismatchError {
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
                        "error_message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"error_message":"m","x":1} yields errorMessage "m"; {} throws missingProperty and
        // {"error_message":null} throws unexpectedNull in the loop.
        return BaseError.PasswordMismatchError(
                errorMessage = errorMessage
                        ?: throw Util.missingProperty("errorMessage", "error_message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.PasswordMismatchError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_message")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BaseError.PasswordMismatchError")
        append(')')
    }
}
