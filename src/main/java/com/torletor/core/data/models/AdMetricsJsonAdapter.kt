/*
 * Converts between a JSON object and AdMetrics, including the open flag that is set outside its
 * constructor. Decoding collects impression, expires_at, reason and open in any order and skips
 * unknown names. It then builds the object from the three required values and copies open onto it
 * afterwards. Encoding writes all four keys. One string adapter serves both impression and reason.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import com.squareup.moshi.`internal`.Util

class AdMetricsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdMetrics>() {
    /**
     * Indexes 0 to 3 of these names drive the when branches in fromJson, so their order must stay
     * in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("impression", "expires_at",
        "reason", "open")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "impression")

    /**
     * The type is nullable, but fromJson still rejects a null expires_at.
     */
    private val expiresAtAdapter: JsonAdapter<DateTime?> =
            moshi.adapter(DateTime::class.java, emptySet(), "expiresAt")

    private val openAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "open")

    public override fun fromJson(reader: JsonReader): AdMetrics {
        var impression: String? = null
        var expiresAt: DateTime? = null
        var reason: String? = null
        var open: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> impression = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impression",
                        "impression", reader)
                1 -> expiresAt = expiresAtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("expiresAt", "expires_at", reader)
                2 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                // The open key may be left out of the input, yet an explicit JSON null for it
                // throws.
                3 -> open = openAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_",
                        "open", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdMetrics(
            impression = impression ?: throw Util.missingProperty("impression", "impression",
                    reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        ).apply {
            // When open was absent, the default of false from AdMetrics is kept, while input
            // holding "open": true sets the flag after construction.
            this.open = open ?: this.open
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AdMetrics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("impression")
        stringAdapter.toJson(writer, value_.impression)
        writer.name("expires_at")
        expiresAtAdapter.toJson(writer, value_.expiresAt)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("open")
        // The flag is written even when it is false, so a round trip through this adapter keeps
        // it.
        openAdapter.toJson(writer, value_.open)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AdMetrics").append(')')
    }
}
