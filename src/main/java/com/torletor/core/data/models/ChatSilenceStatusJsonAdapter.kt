/*
 * Reads and writes ChatSilenceStatus as a JSON object with a single required boolean, "silenced".
 * fromJson walks the object's names, skips unknown ones and fails if "silenced" is JSON null or
 * missing. toJson writes that one field and refuses a null value.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ChatSilenceStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ChatSilenceStatus>() {
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("ChatSilenceStatus").append(')') }

    /**
     * Index 0 here is the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("silenced")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "silenced"
    )

    @Override
    override fun fromJson(reader: JsonReader): ChatSilenceStatus {
        reader.beginObject()

        // Stays null until the key is read, which is how a missing key is detected after the loop.
        var silenced: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once with a JsonDataException naming both the
                    // property and the JSON name.
                    silenced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "silenced", "silenced", reader)
                }
            }
        }
        reader.endObject()

        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        silenced?.let {
            return ChatSilenceStatus(
                silenced = it,
            )
        } ?: throw Util.missingProperty("silenced", "silenced", reader)
    }

    @Override
    override fun toJson(writer: JsonWriter, value: ChatSilenceStatus?) {
        // Callers that need null support must use nullSafe() on this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("silenced")
        booleanAdapter.toJson(writer, value.silenced)
        writer.endObject()
    }
}
