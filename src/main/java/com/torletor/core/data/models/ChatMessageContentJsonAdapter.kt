/*
 * Reads and writes ChatMessageContent as a JSON object with one key, content, using Moshi's
 * streaming reader and writer. fromJson walks the object's names, keeps only content and skips
 * everything else, while toJson writes the one key back.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatMessageContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageContent>() {

    private val options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ChatMessageContent {
        // Starts as null, so an object without a content key and one with content set to null both
        // decode to null content rather than failing.
        var content: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value so the reader stays aligned
                    // on the next name.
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

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ChatMessageContent)") }
}
