/*
 * Converts ChatMessageContent to and from a JSON object with one optional "content" string, using
 * Moshi's streaming reader and writer; fromJson and toJson work over the same single key.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatMessageContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageContent>() {
    /**
     * Index 0 in the selectName call below stands for "content"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "content")

    override fun fromJson(reader: JsonReader): ChatMessageContent {
        // Stays null when the key is absent or its value is JSON null, so {} decodes to content =
        // null instead of failing.
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A repeated key overwrites the earlier value, so the last one wins.
              0 -> content = stringAdapter.fromJson(reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        return ChatMessageContent(
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChatMessageContent").append(')')
    }
}
