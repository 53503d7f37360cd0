/*
 * Reads and writes AISearchResultResponse as a JSON object with the keys date, last_updated, title
 * and url. Keys may come in any order, and unknown keys are skipped. A JSON null for any of the
 * four throws at that key, while an absent key throws only after the whole object is read, because
 * all four are required. toJson writes the keys back in that fixed order.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AISearchResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AISearchResultResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "last_updated", "title", "url")

    /**
     * One adapter serves all four string properties; "date" only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AISearchResultResponse)"
    }

    public override fun fromJson(reader: JsonReader): AISearchResultResponse {
        reader.beginObject()
        var date: String? = null
        var lastUpdated: String? = null
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                // The Kotlin name lastUpdated maps to the JSON key last_updated here and in
                // toJson, and error messages name both.
                1 -> lastUpdated = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdated", "last_updated", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in property order, so when several keys are absent the error names the
        // first one, date before last_updated.
        return AISearchResultResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "last_updated", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AISearchResultResponse?) {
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
