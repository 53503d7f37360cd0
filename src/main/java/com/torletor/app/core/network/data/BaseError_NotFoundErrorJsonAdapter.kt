/*
 * Converts BaseError.NotFoundError to and from JSON with a required "error" string and an optional
 * "message" string. Unlike error, message is read through its own adapter with no null check and
 * no missing-key check. So an absent key and an explicit null both leave message as null. Unknown
 * keys are skipped with their values, and toJson names both keys in fixed order.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_NotFoundErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.NotFoundError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error",
            "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "error")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun fromJson(reader: JsonReader): BaseError.NotFoundError {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                // No throw here, so whatever the adapter returns, null included, is kept.
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"error":"e"} and {"error":"e","message":null} both give message null; only a missing or
        // null error throws.
        return BaseError.NotFoundError(
                error = error ?: throw Util.missingProperty("error", "error", reader),
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.NotFoundError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BaseError.NotFoundError")
        append(')')
    }
}
