/*
 * Reads and writes Tombstone as a JSON object holding one key, "reason", whose value goes through
 * Moshi's adapter for TombstoneReason. Unknown keys are skipped. A JSON null reason fails at once
 * with unexpectedNull, and an absent reason fails with missingProperty after the object closes. If
 * "reason" appears twice, the last value wins because each match overwrites the local.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TombstoneJsonAdapter(moshi: Moshi) : JsonAdapter<Tombstone>() {

    private val options: Options = Options.of("reason")

    private val reasonAdapter: JsonAdapter<TombstoneReason> =
        moshi.adapter(TombstoneReason::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): Tombstone {
        var reason: TombstoneReason? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason =
                    reasonAdapter.fromJson(reader) ?: throw unexpectedNull("reason", "reason", reader)

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Tombstone(
            reason = reason ?: throw missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Tombstone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Tombstone)"
}
