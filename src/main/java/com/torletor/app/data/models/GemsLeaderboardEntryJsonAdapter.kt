/*
 * Reads and writes GemsLeaderboardEntry as a JSON object with rank, account and gem_amount. The
 * account key holds a nested object that is handed to the TruthBasicUser adapter obtained from the
 * Moshi instance. fromJson gathers each key into a nullable local, skips unknown keys, and
 * constructs the entry only after the object ends. toJson emits the three keys in a fixed order.
 */
package com.torletor.app.data.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Options
import moshiutil.Util

class GemsLeaderboardEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GemsLeaderboardEntry>() {
    /**
     * Positions 0, 1 and 2 match the branches in fromJson.
     */
    private val options: Options = Options.of("rank", "account", "gem_amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rank")

    /**
     * Any failure inside the nested account object comes up through this delegate, before the
     * entry is built.
     */
    private val accountAdapter: JsonAdapter<TruthBasicUser> = moshi.adapter(TruthBasicUser::class.java, emptySet(), "account")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "gemCount")

    override fun fromJson(reader: JsonReader): GemsLeaderboardEntry {
        reader.beginObject()
        var rank: String? = null
        var account: TruthBasicUser? = null
        var gem: Float? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for any known key
            // throws at once rather than counting as absent.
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
                    account =
                        accountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "account",
                                "account",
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null. An object holding only rank therefore fails
        // here and reports account as missing, because that check runs before the one for
        // gem_amount.
        return GemsLeaderboardEntry(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader),
            gemCount = gem ?: throw Util.missingProperty("gemCount", "gem_amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GemsLeaderboardEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("account")
        accountAdapter.toJson(writer, value_.account)
        writer.name("gem_amount")
        floatAdapter.toJson(writer, value_.gemCount)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact result length: 21 for GeneratedJsonAdapter(, 20 for
     * GemsLeaderboardEntry and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GemsLeaderboardEntry").append(')')
    }
}
