/*
 * Converts MfaStatusResponse to and from JSON with Moshi. The only recognised key is settings, and
 * its value goes to the Settings adapter from the same Moshi instance. Every other key is skipped,
 * and no response is built without a non-null settings value.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MfaStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MfaStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    private val settingsAdapter: JsonAdapter<Settings> =
        moshi.adapter(Settings::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): MfaStatusResponse {
        var settingsAtSettings: Settings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A settings key with a JSON null value throws at once; if the key appears twice,
                // the last value is kept.
                0 -> {
                    settingsAtSettings =
                        settingsAdapter.fromJson(reader)
                            ?: throw unexpectedNull("settings", "settings", reader)
                }
            }
        }
        reader.endObject()
        // When no settings key appeared at all, this throws missingProperty instead of building a
        // response.
        return MfaStatusResponse(
            settingsAtSettings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MfaStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        settingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MfaStatusResponse)"
    }
}
