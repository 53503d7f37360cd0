/*
 * Converts CreateAccountPepeError to and from a JSON object holding the string keys "error" and
 * "message". Writing emits both keys in a fixed order through one shared String adapter. Reading
 * walks the object key by key, keeps each recognised value in a local, skips any other key with
 * its value, and builds the object only after the closing brace, once both values have been seen.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAccountPepeErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountPepeError>() {
    /**
     * The key order sets the indices selectName returns: 0 for "error", 1 for "message", and -1
     * for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun toJson(writer: JsonWriter, value: CreateAccountPepeError?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAccountPepeError {
        reader.beginObject()
        var error: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // A key that appears twice is read both times, and the later value replaces the
            // earlier one; an explicit JSON null for either key fails at once through
            // unexpectedNull.
            var selectName = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName != 0) {
                    if (selectName == 1) {
                        message = stringAdapter.fromJson(reader)
                        if (message == null) {
                            throw Util.unexpectedNull(
                                "message",
                                "message",
                                reader
                            )
                        }
                    }
                } else {
                    error = stringAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, so keys may arrive in any
        // order; "error" is checked first, so an object lacking both keys reports "error" as
        // missing.
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        } else if (message != null) {
            return CreateAccountPepeError(error, message)
        } else
            throw Util.missingProperty("message", "message", reader)
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(CreateAccountPepeError)") }
}
