/*
 * Converts ChatSilenceStatus to and from {"silenced": boolean}, where the key is required;
 * fromJson scans the object, keeps the last silenced value it sees and builds the status after
 * endObject.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ChatSilenceStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSilenceStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("silenced")

    /**
     * Asks Moshi for the primitive boolean adapter; its result is still checked for null below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "silenced")

    override fun fromJson(reader: JsonReader): ChatSilenceStatus {
        // Boxed so that null can mean the key was never seen, which is different from false.
        var silenced: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> silenced = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("silenced",
                  "silenced", reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        // Example: {} leaves silenced null and throws missingProperty; {"silenced":null} fails
        // earlier with unexpectedNull.
        return ChatSilenceStatus(
            silenced = silenced ?: throw missingProperty("silenced", "silenced", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChatSilenceStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("silenced")
        booleanAdapter.toJson(writer, value.silenced)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatSilenceStatus").append(')')
    }
}
