/*
 * Converts AIChatResponse to and from JSON with Moshi, using a string adapter for content and a
 * list adapter built from a parameterized List type for the search results. Reading accepts keys
 * in any order and skips unknown ones. It fails on a null value or a missing key for either field.
 * Writing emits both keys and throws on a null response.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import util.Util

class AIChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AIChatResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content", "search_results")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * The parameterized type makes Moshi resolve an element adapter for AISearchResultResponse, so
     * each list item is parsed by that type's adapter.
     */
    private val searchResultsAdapter: JsonAdapter<List<AISearchResultResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AISearchResultResponse::class.java),
            emptySet(),
            "searchResults"
        )

    override fun fromJson(reader: JsonReader): AIChatResponse {
        var content: String? = null
        var searchResults: List<AISearchResultResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                // A JSON null for search_results throws at once rather than waiting for the
                // missing-property check.
                1 -> searchResults = searchResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchResults", "search_results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty JSON array is accepted, and only an absent search_results key throws here.
        return AIChatResponse(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            searchResults = searchResults
                ?: throw Util.missingProperty("searchResults", "search_results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIChatResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content"); stringAdapter.toJson(writer, value_.content)
        writer.name("search_results"); searchResultsAdapter.toJson(writer, value_.searchResults)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIChatResponse)"
}
