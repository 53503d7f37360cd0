/*
 * Converts BaseError.DuplicateRecordError to and from a JSON object holding one required string
 * under "error_message", mapped to the errorMessage property. fromJson walks the keys, keeps the
 * last matching value and discards any other key together with its value. It throws on a null
 * value or a missing key. toJson writes that single key.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_DuplicateRecordErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.DuplicateRecordError>() {
    /**
     * The JSON key is snake_case while the Kotlin property is errorMessage; selectName returns 0
     * for it and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorMessage")

    override fun fromJson(reader: JsonReader): BaseError.DuplicateRecordError {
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
        // {"error_message":"m"} yields errorMessage "m"; {} throws missingProperty and
        // {"error_message":null} throws unexpectedNull earlier.
        return BaseError.DuplicateRecordError(
                errorMessage = errorMessage
                        ?: throw Util.missingProperty("errorMessage", "error_message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.DuplicateRecordError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_message")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BaseError.DuplicateRecordError")
        append(')')
    }
}
