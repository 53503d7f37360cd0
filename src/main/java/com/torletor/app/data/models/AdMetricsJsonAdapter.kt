/*
 * Converts AdMetrics to and from JSON, mapping expiresAt to expires_at and the body property
 * isOpen to the key open. fromJson requires impression, expires_at and reason, and builds the
 * object from them. Only after that does it apply open, because the constructor does not take it.
 * toJson always writes all four keys, so the output carries open even when the input had none.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util.missingProperty
import S5.Util.unexpectedNull
import ff.Instant

class AdMetricsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdMetrics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("impression", "expires_at",
            "reason", "open")
    /**
     * Used for both impression and reason, since both are plain strings.
     */
    private val `stringAdapter`: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "impression")
    private val `expiresAtAdapter`: JsonAdapter<Instant> =
            moshi.adapter<Instant>(Instant::class.java, emptySet(), "expiresAt")
    private val `openAdapter`: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "open")

    public override fun toString(): String = "GeneratedJsonAdapter(AdMetrics)"

    public override fun fromJson(reader: JsonReader): AdMetrics {
        var impression: String? = null
        var expiresAt: Instant? = null
        var reason: String? = null
        // Stays null when the JSON has no open key; of the four keys, only open may be absent.
        var open: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> impression = stringAdapter.fromJson(reader) ?: throw unexpectedNull("impression",
                        "impression", reader)
                1 -> expiresAt = expiresAtAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
                        "expires_at", reader)
                2 -> reason = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reason",
                        "reason", reader)
                // An explicit null for open still fails, even though the key itself is optional.
                3 -> open = openAdapter.fromJson(reader) ?: throw unexpectedNull("open_", "open",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdMetrics(
            impression = impression ?: throw missingProperty("impression", "impression", reader),
            expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expires_at", reader),
            reason = reason ?: throw missingProperty("reason", "reason", reader)
        ).apply {
            // With no open key, the flag keeps the default false it got in AdMetrics; for example,
            // an object with only impression, expires_at and reason yields isOpen false.
            this.isOpen = open ?: this.isOpen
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
        openAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }
}
