/*
 * Converts HashtagResponse to and from a JSON object with four required keys. fromJson collects
 * the values in any order into nullable locals and skips unknown keys. It throws when a key
 * carries null, or, once the object ends, when a key is absent. toJson writes name, url,
 * recent_history and recent_statuses_count in that order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HashtagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HashtagResponse>() {
    /**
     * The index of each name here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "recent_history",
            "recent_statuses_count")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built for a List parameterized with java.lang.Double, the boxed type that a Kotlin
     * List<Double> holds.
     */
    private val historyAdapter: JsonAdapter<List<Double>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "history")

    /**
     * Requested for the primitive long type, to match the non-null Long property.
     */
    private val recentStatusesCountAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "recentStatusesCount")

    public override fun fromJson(reader: JsonReader): HashtagResponse {
        var name: String? = null
        var url: String? = null
        var history: List<Double>? = null
        var recentStatusesCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                // url reuses nameAdapter because both are plain non-null strings.
                1 -> url = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)

                2 -> history = historyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history",
                        "recent_history", reader)

                3 -> recentStatusesCount = recentStatusesCountAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recentStatusesCount", "recent_statuses_count",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in order, so when several are missing, the error names
        // only the first one in the sequence name, url, history, count.
        return HashtagResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                history = history ?: throw Util.missingProperty("history", "recent_history", reader),
                recentStatusesCount = recentStatusesCount ?: throw
                        Util.missingProperty("recentStatusesCount", "recent_statuses_count", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HashtagResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("url")
        nameAdapter.toJson(writer, value_.url)
        writer.name("recent_history")
        historyAdapter.toJson(writer, value_.history)
        writer.name("recent_statuses_count")
        recentStatusesCountAdapter.toJson(writer, value_.recentStatusesCount)
        writer.endObject()
    }

    /**
     * 37 is 21 prefix characters, plus 15 for the type name, plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HashtagResponse").append(')')
    }
}
