/*
 * Converts between a JSON object and AccessToken, reading and writing only the access_token
 * string. Decoding walks every name in the object, keeps the last access_token value seen and
 * skips all others, then builds the token once the object is closed.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AccessTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    public override fun fromJson(reader: JsonReader): AccessToken {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of leaving the token unset.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, only after the whole object has been consumed.
        return AccessToken(
            token = token ?: throw Util.missingProperty("token", "access_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AccessToken?) {
        // Null input is rejected, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccessToken").append(')')
    }
}
