/*
 * Reads and writes GemsLeaderboardEntry as a JSON object with keys rank, account and gem_amount.
 * The nested account object goes to the TruthBasicUser adapter that Moshi supplies. Both
 * directions run inside run blocks, so bare calls such as beginObject and name act on the reader
 * or writer. fromJson requires all three keys with non-null values and ignores any others.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GemsLeaderboardEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<GemsLeaderboardEntry>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("rank", "account", "gem_amount")
    val rankAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rank")
    /**
     * This delegate parses the whole nested account value before the next key is selected.
     */
    val accountAdapter: JsonAdapter<TruthBasicUser> =
        moshi.adapter(TruthBasicUser::class.java, emptySet(), "account")
    val gemCountAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "gemCount")

    public override fun fromJson(reader: JsonReader): GemsLeaderboardEntry =
        reader.run {
            var rank: String? = null
            var account: TruthBasicUser? = null
            var gemCount: Float? = null
            beginObject()
            while (hasNext()) {
                // Example: {"rank":"1","account":{...},"gem_amount":300,"note":"x"} selects 0, 1
                // and 2, then -1 for note, which is skipped; gem_amount 300 is read as the Float
                // 300.0.
                when (selectName(options)) {
                    0 -> rank =
                        rankAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "rank",
                            "rank",
                            this,
                        )

                    1 -> account = accountAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "account",
                        "account",
                        this,
                    )

                    2 -> gemCount = gemCountAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "gemCount",
                        "gem_amount",
                        this,
                    )

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // selectName consumes no name on -1, hence skipName runs before skipValue.
                        skipValue()
                    }
                }
            }
            endObject()
            // Missing keys are reported in constructor order, so an empty object fails on rank
            // first.
            GemsLeaderboardEntry(
                rank = rank ?: throw Util.missingProperty("rank", "rank", this),
                account = account ?: throw Util.missingProperty("account", "account", this),
                gemCount = gemCount ?: throw Util.missingProperty(
                    "gemCount",
                    "gem_amount",
                    this,
                ),
            )
        }

    public override fun toJson(writer: JsonWriter, value_: GemsLeaderboardEntry?) {
        if (value_ == null) {
            // Null input is rejected; wrap this adapter with nullSafe() to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("rank")
            rankAdapter.toJson(this, value_.rank)
            name("account")
            accountAdapter.toJson(this, value_.account)
            name("gem_amount")
            gemCountAdapter.toJson(this, value_.gemCount)
            endObject()
        }
    }

    public override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("GemsLeaderboardEntry").append(')') }
}
