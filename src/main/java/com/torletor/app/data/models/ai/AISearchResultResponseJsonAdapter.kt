/*
 * Decodes and encodes AISearchResultResponse through Moshi, using one shared String adapter for
 * all four fields. fromJson accepts the keys in any order and skips unknown ones. It fails on an
 * explicit null right away, and on any missing key once the object ends. toJson writes the four
 * keys back under their JSON names.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

class AISearchResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AISearchResultResponse>() {
    /**
     * Indices 0 to 3 follow this order and must match the when branches. "last_updated" is the
     * JSON name for the lastUpdated property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "last_updated", "title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AISearchResultResponse)"
    }
    override fun fromJson(reader: JsonReader): AISearchResultResponse {
        reader.beginObject()
        var date: String? = null
        var lastUpdated: String? = null
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                1 -> {
                    lastUpdated = stringAdapter.fromJson(reader)
                    if (lastUpdated == null) {
                        // The exception names both the Kotlin property and the JSON key, so an
                        // error for this field mentions both lastUpdated and last_updated.
                        throw Util.unexpectedNull("lastUpdated", "last_updated", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the whole object has been consumed first. If
        // several keys are missing, the first one in this order is the one reported.
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (lastUpdated == null) {
            throw Util.missingProperty("lastUpdated", "last_updated", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        // Every local is smart-cast to non-null here because of the checks above.
        return AISearchResultResponse(date, lastUpdated, title, url)
    }
    override fun toJson(
        writer: JsonWriter,
        value_: AISearchResultResponse?,
    ) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("last_updated")
        stringAdapter.toJson(writer, value_.lastUpdated)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
