/*
 * Reads and writes FeedUpdatedPayload as a JSON object with the single required key published_at.
 * The value itself goes through whatever adapter Moshi supplies for a_2. With no defaults to
 * apply, fromJson always builds the payload through the primary constructor, with no mask or
 * reflection.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ff.a_2

class FeedUpdatedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedUpdatedPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("published_at")

    private val publishedAtAdapter: JsonAdapter<a_2> = moshi.adapter(a_2::class.java, emptySet(), "publishedAt")

    override fun toJson(writer: JsonWriter, value: FeedUpdatedPayload?) {
        writeFeedUpdatedPayload(writer, value)
    }

    /**
     * Capacity 40 equals the 21 prefix characters, 18 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("FeedUpdatedPayload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeedUpdatedPayload {
        var publishedAt: a_2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails here, while a missing key fails after the loop through
                    // missingProperty.
                    publishedAt = publishedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publishedAt",
                        "published_at",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return FeedUpdatedPayload(
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader)
        )
    }


    /**
     * Called by toJson; a null payload throws rather than writing JSON null.
     */
    fun writeFeedUpdatedPayload(writer: JsonWriter, value_: FeedUpdatedPayload?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("published_at")
            publishedAtAdapter.toJson(writer, value_.publishedAt)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
