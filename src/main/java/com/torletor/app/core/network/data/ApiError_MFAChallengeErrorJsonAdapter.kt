/*
 * Moshi adapter for MFAChallengeError. fromJson scans the object's keys, keeps only mfa_token,
 * skips any other key with its value, and then builds the error; toJson writes the object back
 * with that one key. The string adapter is resolved once at construction and reused for every read
 * and write.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.torletor.app.core.network.data.ApiError.MFAChallengeError

class ApiError_MFAChallengeErrorJsonAdapter(moshi: Moshi) : JsonAdapter<MFAChallengeError>() {
    private val options = JsonReader.Options.of("mfa_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mfaToken")

    override fun fromJson(reader: JsonReader): MFAChallengeError {
        var mfaToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for mfa_token, or -1 for any
            // unknown key, whose name and value must both be skipped to keep the reader
            // positioned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for the token is rejected here; if the key appears twice,
                // the last value wins.
                0 -> mfaToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mfaToken", "mfa_token", reader
                    )
            }
        }
        reader.endObject()
        // A missing key leaves mfaToken null and raises missingProperty, so {} fails, while
        // {"mfa_token":"x","other":1} yields MFAChallengeError("x").
        return MFAChallengeError(
            mfaToken = mfaToken ?: throw Util.missingProperty("mfaToken", "mfa_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFAChallengeError?) {
        // A null value is refused; wrapping the adapter with nullSafe() writes JSON null instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mfa_token")
        stringAdapter.toJson(writer, value_.mfaToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.MFAChallengeError)"
}
