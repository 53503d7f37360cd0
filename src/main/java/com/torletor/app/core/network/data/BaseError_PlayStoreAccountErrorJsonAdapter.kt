/*
 * Converts BaseError.PlayStoreAccountError to and from a JSON object holding one required string
 * under "error", stored as errorCode. fromJson matches keys against options, keeps the last
 * matching value and skips the rest. It throws when the value is null or the key is missing.
 * toJson emits the same single key.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_PlayStoreAccountErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.PlayStoreAccountError>() {
    /**
     * selectName returns 0 for "error" and -1 for any other name, which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")

    override fun fromJson(reader: JsonReader): BaseError.PlayStoreAccountError {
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
        // {"error":"c","y":2} yields errorCode "c"; {} throws missingProperty and {"error":null}
        // throws unexpectedNull in the loop.
        return BaseError.PlayStoreAccountError(
                errorCode = errorCode
                        ?: throw Util.missingProperty("errorCode", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.PlayStoreAccountError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BaseError.PlayStoreAccountError")
        append(')')
    }
}
