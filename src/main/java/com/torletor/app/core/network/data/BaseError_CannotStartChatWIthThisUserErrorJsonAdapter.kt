/*
 * Converts BaseError.CannotStartChatWIthThisUserError to and from a JSON object whose only
 * required field is the string "error", stored in the error property. fromJson loops over the
 * object's keys, keeps the last "error" value and skips unknown keys with their values. It throws
 * if the value is null or the key is absent. toJson writes just that one key.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_CannotStartChatWIthThisUserErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.CannotStartChatWIthThisUserError>() {
    /**
     * Index 0 of this list is "error"; selectName gives -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "error")

    override fun fromJson(reader: JsonReader): BaseError.CannotStartChatWIthThisUserError {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"error":"e","other":true} yields error "e"; {} throws missingProperty and
        // {"error":null} throws unexpectedNull in the loop.
        return BaseError.CannotStartChatWIthThisUserError(
                error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseError.CannotStartChatWIthThisUserError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 64 = 21 for "GeneratedJsonAdapter(" + 42 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("BaseError.CannotStartChatWIthThisUserError")
        append(')')
    }
}
