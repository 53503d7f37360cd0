/*
 * Converts HashtagResponse to and from a JSON object with the keys name, url, recent_history and
 * recent_statuses_count. fromJson reads keys in any order, skips unknown ones, and rejects a JSON
 * null for any known key as soon as it is read. After the object closes, it throws for any of the
 * four keys that never appeared. toJson writes the four keys in a fixed order through the same
 * field adapters.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class HashtagResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashtagResponse>() {

    /**
     * This order sets the index selectName returns: 0 name, 1 url, 2 recent_history, 3
     * recent_statuses_count, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "url", "recent_history", "recent_statuses_count")

    /**
     * Shared by name and url, since both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The list element type is the boxed Double, as generic type arguments cannot be primitive.
     */
    private val historyAdapter: JsonAdapter<List<Double>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "history"
    )

    /**
     * Uses the primitive long type; its result is stored in a nullable local so that a missing key
     * can still be detected.
     */
    private val recentStatusesCountAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "recentStatusesCount"
    )


    override fun toString(): String = "GeneratedJsonAdapter(HashtagResponse)"
    override fun fromJson(reader: JsonReader): HashtagResponse {
        reader.beginObject()

        var name: String? = null
        var url: String? = null
        // Nullable so that null can mean the key has not been seen yet; the declaration order here
        // does not matter.
        var recentStatusesCount: Long? = null
        var history: List<Double>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately with the JSON key in the message,
                    // rather than later as a missing property.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }

                2 -> {
                    history = historyAdapter.fromJson(reader)
                    if (history == null) {
                        throw Util.unexpectedNull("history", "recent_history", reader)
                    }
                }

                3 -> {
                    recentStatusesCount = recentStatusesCountAdapter.fromJson(reader)
                    if (recentStatusesCount == null) {
                        throw Util.unexpectedNull(
                            "recentStatusesCount",
                            "recent_statuses_count",
                            reader
                        )
                    }

                }
            }
        }

        reader.endObject()


        // Example: {"name":"a","url":"b"} gets this far and then throws missingProperty for
        // history, the first absent field checked.
        return HashtagResponse(
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            url = url ?: throw Util.missingProperty(
                "url",
                "url",
                reader
            ),
            history = history ?: throw Util.missingProperty(
                "history",
                "recent_history",
                reader
            ),
            recentStatusesCount = recentStatusesCount ?: throw Util.missingProperty(
                "recentStatusesCount",
                "recent_statuses_count",
                reader
            )
        )

    }

    override fun toJson(writer: JsonWriter, value_: HashtagResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("recent_history")
        historyAdapter.toJson(writer, value_.history)

        writer.name("recent_statuses_count")
        recentStatusesCountAdapter.toJson(writer, value_.recentStatusesCount)

        writer.endObject()
    }
}
