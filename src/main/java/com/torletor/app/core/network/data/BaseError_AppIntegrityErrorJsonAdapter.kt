/*
 * Converts BaseError.AppIntegrityError to and from a JSON object with one required string under
 * the key "error", which maps to the errorCode property. fromJson matches each key against options
 * and keeps the last "error" value it sees. It skips every other key and throws if the value is
 * null or the key never appears. toJson writes the same single key back.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_AppIntegrityErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.AppIntegrityError>() {
    /**
     * selectName returns 0 for "error" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")

    override fun fromJson(reader: JsonReader): BaseError.AppIntegrityError {
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                        "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"error":"x","extra":1} yields errorCode "x". {} throws missingProperty here, while
        // {"error":null} already threw unexpectedNull inside the loop.
        return BaseError.AppIntegrityError(
                errorCode = errorCode
                        ?: throw Util.missingProperty("errorCode", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.AppIntegrityError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact output length: 21 for "GeneratedJsonAdapter(", 27 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BaseError.AppIntegrityError")
        append(')')
    }
}
