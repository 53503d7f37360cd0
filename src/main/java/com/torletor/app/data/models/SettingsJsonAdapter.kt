/*
 * Converts Settings to and from a JSON object with two required booleans, "enabled" and "totp".
 * fromJson collects them into nullable locals, skipping any other keys, and builds Settings only
 * when both were present and non-null. toJson writes both keys in that order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Settings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "totp")

    /**
     * One Boolean adapter serves both fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enabled")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): Settings {
        var enabled: Boolean? = null
        var totp: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either flag throws unexpectedNull at once instead of falling
                // back to some value.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("enabled", "enabled", reader)
                1 -> totp = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totp", "totp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty; for example, {"enabled": true} fails for totp.
        return Settings(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            totp = totp ?: throw Util.missingProperty("totp", "totp", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Settings?): Unit {
        // Null values are rejected, so callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("totp")
        booleanAdapter.toJson(writer, value.totp)
        writer.endObject()
    }
}
