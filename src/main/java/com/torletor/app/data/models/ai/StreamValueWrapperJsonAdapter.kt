/*
 * Converts StreamValueWrapper to and from JSON by hand through Moshi's reader and writer. fromJson
 * walks the object's keys, matches each against a fixed option table and routes it to a shared
 * string adapter or to one of two list adapters. toJson writes the five properties back under the
 * same JSON names. No property is required, so a missing or null key simply leaves its property
 * null.
 */
package com.torletor.app.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StreamValueWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamValueWrapper>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order: id is 0 and images is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "conversation_id",
        "search_results", "content", "images")

    /**
     * One adapter serves id, conversation_id and content.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val searchResultsAdapter: JsonAdapter<List<AISource>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AISource::class.java),
        emptySet(), "searchResults")

    private val imagesAdapter: JsonAdapter<List<AIResultImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AIResultImage::class.java),
        emptySet(), "images")

    override fun fromJson(reader: JsonReader): StreamValueWrapper {
        var id: String? = null
        var conversationId: String? = null
        var searchResults: List<AISource>? = null
        var content: String? = null
        var images: List<AIResultImage>? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)

                1 -> conversationId = stringAdapter.fromJson(reader)

                2 -> searchResults = searchResultsAdapter.fromJson(reader)

                3 -> content = stringAdapter.fromJson(reader)

                4 -> images = imagesAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value, which leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StreamValueWrapper(
            id = id,
            conversationId = conversationId,
            searchResults = searchResults,
            content = content,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamValueWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("search_results")
        searchResultsAdapter.toJson(writer, value.searchResults)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length: 21 characters for the prefix, 18 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("StreamValueWrapper").append(')')
        }
}
