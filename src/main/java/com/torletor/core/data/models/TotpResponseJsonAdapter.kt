/*
 * Converts TotpResponse to and from a JSON object with two required string keys, "key" and
 * "provisioning_uri", which map to secretKey and qrCodeUri. One String adapter serves both fields.
 * Reading skips unknown keys and builds the object only after the closing brace, so a repeated key
 * keeps its last value. A JSON null fails at once, and an absent key fails after the object is
 * read. Writing emits both keys in that fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TotpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TotpResponse>() {

    private val options: Options =
        Options.of("key", "provisioning_uri")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "secretKey")

    override fun fromJson(reader: JsonReader): TotpResponse {
        var secretKey: String? = null
        var qrCodeUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the Kotlin property name first and the JSON key second,
                // so their messages name both.
                0 -> secretKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("secretKey", "key", reader)
                1 -> qrCodeUri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("qrCodeUri", "provisioning_uri", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TotpResponse(
            secretKey = secretKey ?: throw missingProperty("secretKey", "key", reader),
            qrCodeUri = qrCodeUri ?: throw missingProperty("qrCodeUri", "provisioning_uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TotpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.secretKey)
        writer.name("provisioning_uri")
        stringAdapter.toJson(writer, value.qrCodeUri)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TotpResponse)"
}
