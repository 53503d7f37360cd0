/*
 * Converts GemProfile to and from a JSON object with keys rank, change_24h, gem_amount and
 * daily_percentage. fromJson collects each matched key into a nullable local and skips unknown
 * keys. It builds the model only after the closing brace, so every key must appear with a non-null
 * value. toJson writes the same four keys in a fixed order, so its output reads back through
 * fromJson.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GemProfileJsonAdapter(moshi: Moshi) : JsonAdapter<GemProfile>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 3 depend on
     * this order, and reordering the names means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rank", "change_24h", "gem_amount", "daily_percentage")
    val rankAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rank")
    val change24hAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "change24h")
    val gemCountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "gemCount")

    public override fun fromJson(reader: JsonReader): GemProfile {
        var rank: String? = null
        var change24h: Int? = null
        var gemCount: Float? = null
        var dailyPercentage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"rank":"3","change_24h":-2,"gem_amount":12.5,"daily_percentage":4,"x":1}
            // selects 0, 1, 2, 3 and then -1 for x, giving rank "3", change24h -2, gemCount 12.5f
            // and dailyPercentage 4. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0
                    ->
                    rank = rankAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rank",
                        "rank",
                        reader,
                    )

                1
                    ->
                    change24h = change24hAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "change24h",
                        "change_24h",
                        reader,
                    )

                2
                    ->
                    gemCount = gemCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gemCount",
                        "gem_amount",
                        reader,
                    )

                // daily_percentage reuses the Int adapter held for change24h, because both fields
                // are Int.
                3
                    ->
                    dailyPercentage = change24hAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dailyPercentage",
                        "daily_percentage",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 selectName leaves the name unread, so the name is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        // The checks for absent keys run after endObject, so the whole object is consumed before a
        // missing-property error is raised.
        reader.endObject()
        return GemProfile(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            change24h = change24h ?: throw Util.missingProperty(
                "change24h",
                "change_24h",
                reader,
            ),
            gemCount = gemCount ?: throw Util.missingProperty("gemCount", "gem_amount", reader),
            dailyPercentage = dailyPercentage ?: throw Util.missingProperty(
                "dailyPercentage",
                "daily_percentage",
                reader,
            ),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GemProfile?) {
        if (value_ == null) {
            // Null is rejected here; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        rankAdapter.toJson(writer, value_.rank)
        writer.name("change_24h")
        change24hAdapter.toJson(writer, value_.change24h)
        writer.name("gem_amount")
        gemCountAdapter.toJson(writer, value_.gemCount)
        writer.name("daily_percentage")
        change24hAdapter.toJson(writer, value_.dailyPercentage)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("GemProfile")
        append(')')
    }
}
