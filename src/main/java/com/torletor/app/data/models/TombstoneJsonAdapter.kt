/*
 * Reads and writes Tombstone as a JSON object whose only key is reason, delegating the value to
 * the TombstoneReason adapter obtained from Moshi. Unknown keys are skipped, and a missing or null
 * reason is an error.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Options
import S5.Util

class TombstoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tombstone>() {
    private val options: Options = Options.of("reason")

    private val tombstoneReasonAdapter: JsonAdapter<TombstoneReason> =
        moshi.adapter<TombstoneReason>(
            TombstoneReason::class.java,
            emptySet(),
            "reason",
        )

    override fun fromJson(reader: JsonReader): Tombstone {
        var reason: TombstoneReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Only a null result from the enum adapter reaches unexpectedNull here. An absent
                // key is caught after endObject instead.
                0 -> {
                    reason =
                        tombstoneReasonAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "reason",
                                "reason",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        return Tombstone(reason = reason ?: throw Util.missingProperty("reason", "reason", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Tombstone?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        tombstoneReasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    /**
     * 31 is the exact length of GeneratedJsonAdapter(Tombstone).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Tombstone").append(')')
    }
}
