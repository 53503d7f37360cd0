/*
 * Reads and writes ApiError.MFAChallengeError as a JSON object whose only known key is mfa_token.
 * Parsing walks the object key by key and matches each name against options. Unknown keys are
 * skipped, a null token throws at once, and an absent token throws once the object has closed.
 */
package com.torletor.core.common.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiError_MFAChallengeErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.MFAChallengeError>() {
    private val options = JsonReader.Options.of("mfa_token")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mfaToken")

    override fun fromJson(reader: JsonReader): ApiError.MFAChallengeError {
        reader.beginObject()

        var mfaToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is mfa_token, the only entry in options; if the key appears twice, the
                // last value wins.
                0 -> mfaToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mfaToken", "mfa_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiError.MFAChallengeError(
            mfaToken = mfaToken ?: throw Util.missingProperty(
                "mfaToken", "mfa_token", reader
            )
        )
    }

    /**
     * Rejects null, so nullable fields need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiError.MFAChallengeError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mfa_token")
        stringAdapter.toJson(writer, value.mfaToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.MFAChallengeError"})"
}
