/*
 * Converts AccessToken to and from a JSON object whose only recognised key is access_token.
 * fromJson walks every key, matches it against the prepared options, and skips any other name
 * along with its value. It builds the token only after the object closes. toJson writes that
 * single key back.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util.missingProperty
import S5.Util.unexpectedNull

class AccessTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(AccessToken)"

    override fun fromJson(reader: JsonReader): AccessToken {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails after the loop as a
                // missing property; a repeated key keeps its last value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token",
                        "access_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccessToken(
            token = token ?: throw missingProperty("token", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccessToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
