/*
 * Converts LiveTvStatus to and from a JSON object with the single key live, handing the value to a
 * Moshi adapter for TruthStatus. Because the only property is nullable and has no default,
 * fromJson needs no mask and no reflected constructor.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveTvStatusJsonAdapter(moshi: Moshi) : JsonAdapter<LiveTvStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("live")

    private val statusAdapter: JsonAdapter<TruthStatus?> =
        moshi.adapter(
            TruthStatus::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): LiveTvStatus {
        var status: TruthStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both leave status null, and a repeated key
                // keeps the last value.
                0 -> status = statusAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveTvStatus(
            status = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveTvStatus?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // The key is always written, and whether a null status appears depends on the writer's
        // null setting.
        writer.name("live")
        statusAdapter.toJson(
            writer,
            value_.status,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter")
                .append('(')
                .append("LiveTvStatus")
                .append(')')
        }
}
