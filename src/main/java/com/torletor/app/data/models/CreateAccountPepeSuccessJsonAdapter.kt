/*
 * Reads and writes CreateAccountPepeSuccess as a JSON object with the string keys "success" and
 * "message". toJson writes "success" then "message" through a single shared String adapter.
 * fromJson collects the two values into nullable locals while scanning the object, discards
 * unrecognised entries, and constructs the result after endObject, failing if either value is
 * absent or an explicit null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAccountPepeSuccessJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountPepeSuccess>() {
    /**
     * selectName maps "success" to 0 and "message" to 1 from this list; any other key yields -1
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "success")

    override fun toJson(writer: JsonWriter, value: CreateAccountPepeSuccess?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        stringAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAccountPepeSuccess {
        reader.beginObject()
        var success: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // If a key repeats, each occurrence is parsed and the last one wins.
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
                    success = stringAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing values are detected after the loop, with "success" tested before "message"; for
        // {"message":"hi"} the result is a missingProperty error naming "success".
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        } else if (message != null) {
            return CreateAccountPepeSuccess(success, message)
        } else
            throw Util.missingProperty("message", "message", reader)
    }

    /**
     * The builder's starting capacity, 46, equals the length of the fixed name string that
     * follows.
     */
    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(CreateAccountPepeSuccess)") }
}
