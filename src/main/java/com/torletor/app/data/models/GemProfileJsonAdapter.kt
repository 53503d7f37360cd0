/*
 * Converts GemProfile to and from a JSON object with the keys rank, change_24h, gem_amount and
 * daily_percentage. fromJson reads the object once, putting each known key into a nullable local
 * and skipping all others. It builds the profile only after the object closes, so a JSON null
 * fails as soon as it is read while a missing key fails at the end. toJson writes the same four
 * keys in a fixed order, using delegate adapters taken from the Moshi instance when this adapter
 * is created.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Options
import moshiutil.Util

class GemProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GemProfile>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: Options = Options.of("rank", "change_24h", "gem_amount", "daily_percentage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rank")

    /**
     * Shared by change_24h and daily_percentage, so both must be whole numbers that fit in an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "change24h")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "gemCount")

    override fun fromJson(reader: JsonReader): GemProfile {
        reader.beginObject()
        var rank: String? = null
        var changeH: Int? = null
        var gem: Float? = null
        var daily: Int? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 ->
                    rank =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "rank",
                                "rank",
                                reader,
                            )
                1 ->
                    changeH =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "change24h",
                                "change_24h",
                                reader,
                            )
                2 ->
                    gem =
                        floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gemCount",
                                "gem_amount",
                                reader,
                            )
                3 ->
                    daily =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dailyPercentage",
                                "daily_percentage",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GemProfile(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            change24h = changeH ?: throw Util.missingProperty("change24h", "change_24h", reader),
            gemCount = gem ?: throw Util.missingProperty("gemCount", "gem_amount", reader),
            dailyPercentage = daily ?: throw Util.missingProperty("dailyPercentage", "daily_percentage", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GemProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("change_24h")
        intAdapter.toJson(writer, value_.change24h)
        writer.name("gem_amount")
        floatAdapter.toJson(writer, value_.gemCount)
        writer.name("daily_percentage")
        intAdapter.toJson(writer, value_.dailyPercentage)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact result length: 21 characters for GeneratedJsonAdapter(, 10 for
     * GemProfile and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GemProfile").append(')')
    }
}
