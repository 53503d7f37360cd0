/*
 * Converts CreateAccountPepeSuccess to and from a JSON object with required success and message
 * strings. fromJson accepts the names in any order and skips unknown ones. It reads both values
 * through one string adapter, and if a key repeats, the later one wins. A JSON null fails
 * immediately, while an absent key fails only after the object closes. toJson writes success, then
 * message, and throws on a null object.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateAccountPepeSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountPepeSuccess>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): CreateAccountPepeSuccess {
        reader.beginObject()
        var success: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> success = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success",
                    reader
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
            }
        }
        reader.endObject()

        // Both values must have appeared by now; for example, {"success":"ok"} on its own fails
        // here with an error naming message.
        return CreateAccountPepeSuccess(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountPepeSuccess?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("success")
        stringAdapter.toJson(writer, value.success)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountPepeSuccess)"
    }
}
