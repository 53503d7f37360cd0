/*
 * Converts LiveTvStatus to and from a JSON object with one optional key, live. The TruthStatus
 * value is handled by an adapter taken from the given Moshi instance. An object that is missing
 * live, holds null for it, or has only unknown keys yields a null status.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LiveTvStatusJsonAdapter(moshi: Moshi) : JsonAdapter<LiveTvStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("live")

    private val statusAdapter: JsonAdapter<TruthStatus?> = moshi.adapter(TruthStatus::class.java,
            emptySet(), "status")

    public override fun fromJson(reader: JsonReader): LiveTvStatus {
        var status: TruthStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null stores null. If live appears twice,
                // the last value is used.
                0 -> status = statusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveTvStatus(
                status = status
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LiveTvStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("live")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 34 is 21 prefix characters, plus 12 for the type name, plus 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LiveTvStatus").append(')')
    }
}
