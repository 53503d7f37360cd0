/*
 * Converts TotpResponse to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each name against a fixed option list and keeps the last value seen for each
 * field. It builds the result only after endObject, so an absent or explicitly null field raises
 * an error instead of producing a partial object. toJson writes both names in a fixed order, using
 * the same string adapter as reading.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

// com.torletor.app.data.models.TotpResponseJsonAdapter
class TotpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotpResponse>() {
    /**
     * The position of each name here is the index selectName returns and the branch fromJson
     * matches on, so the two lists must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "provisioning_uri")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "secretKey")

    /**
     * Capacity 34 is exactly the length of GeneratedJsonAdapter(TotpResponse): 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TotpResponse")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value_: TotpResponse?) {
        // A top-level null cannot be written by this adapter itself; callers go through nullSafe()
        // to get a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.secretKey)

        writer.name("provisioning_uri")
        nullableStringAdapter.toJson(writer, value_.qrCodeUri)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TotpResponse {
        var secretKey: String? = null
        var qrCodeUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, at read time, while an absent key is caught
                    // only after the loop.
                    secretKey = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("secretKey", "key", reader)
                }
                1 -> {
                    qrCodeUri = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull("qrCodeUri", "provisioning_uri", reader)
                }
                -1 -> {
                    // For a name outside the options, selectName returns -1 without consuming it,
                    // so skipName has to run before skipValue to drop the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching this point with either local still null means its key never appeared, which
        // raises missingProperty.
        return TotpResponse(
            secretKey = secretKey ?: throw missingProperty("secretKey", "key", reader),
            qrCodeUri = qrCodeUri ?: throw missingProperty("qrCodeUri", "provisioning_uri", reader)
        )
    }
}
