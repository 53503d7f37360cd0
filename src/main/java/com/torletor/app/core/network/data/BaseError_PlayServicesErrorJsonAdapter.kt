/*
 * Converts BaseError.PlayServicesError to and from a JSON object with a single required string
 * under "error", mapped to the errorCode property. fromJson keeps the last "error" value and skips
 * other keys with their values. It throws on a null value or an absent key. toJson writes that one
 * key back.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_PlayServicesErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.PlayServicesError>() {
    /**
     * The JSON key "error" differs from the property name errorCode; selectName gives 0 for it and
     * -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")

    override fun fromJson(reader: JsonReader): BaseError.PlayServicesError {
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
        // {"error":"c"} yields errorCode "c"; {} throws missingProperty and {"error":null} throws
        // unexpectedNull earlier.
        return BaseError.PlayServicesError(
                errorCode = errorCode
                        ?: throw Util.missingProperty("errorCode", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.PlayServicesError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BaseError.PlayServicesError")
        append(')')
    }
}
