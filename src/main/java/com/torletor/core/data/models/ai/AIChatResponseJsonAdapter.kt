/*
 * Moshi adapter for AIChatResponse. Neither field has a default, so it needs no bitmask and no
 * reflection: it reads both keys, skips unknown ones, and calls the constructor directly. An
 * absent key throws missingProperty, while an explicit JSON null throws unexpectedNull.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

@Suppress("unused")
class AIChatResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIChatResponse>() {
  private val options = JsonReader.Options.of("content", "search_results")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "content")

  /**
   * The parameterized List type lets Moshi resolve the element adapter for AISearchResultResponse,
   * so each element is parsed with that adapter.
   */
  private val listOfAISearchResultResponseAdapter:
      JsonAdapter<List<AISearchResultResponse>> =
      moshi.adapter<List<AISearchResultResponse>>(Types.newParameterizedType(List::class.java,
      AISearchResultResponse::class.java), emptySet(), "searchResults")

  override fun fromJson(reader: JsonReader): AIChatResponse {
    var content: String? = null
    var searchResults: List<AISearchResultResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        1 -> {
          searchResults = listOfAISearchResultResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchResults", "search_results", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after the whole object is read, so a key may appear in any order, and a
    // later duplicate overwrites an earlier one.
    return AIChatResponse(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        searchResults = searchResults ?: throw Util.missingProperty("searchResults", "search_results", reader)
    )
  }

  /**
   * Both keys are always written, with the list written through the element adapter.
   */
  override fun toJson(writer: JsonWriter, value: AIChatResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("search_results")
    listOfAISearchResultResponseAdapter.toJson(writer, value.searchResults)
    writer.endObject()
  }

  /**
   * The capacity of 36 fits this text exactly.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter").append('(').append("AIChatResponse").append(')')
  }
}
