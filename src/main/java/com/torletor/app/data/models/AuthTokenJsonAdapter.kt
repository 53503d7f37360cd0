/*
 * Converts AuthToken to and from a JSON object, mapping the key "account_id" to accountId and
 * "token" to token. One String adapter, built in the constructor, serves both fields. fromJson
 * collects values into nullable locals while walking the object and constructs AuthToken after the
 * closing brace; toJson writes account_id, then token.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    init {
        val options = JsonReader.Options.of("account_id", "token")
        this.options = options

        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "accountId")
        this.stringAdapter = stringAdapter
    }

    override fun fromJson(reader: JsonReader): AuthToken {
        var accountId: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for either key fails immediately rather than being treated as
                // absent.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
                        "account_id", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName, skipValue discards the whole value, nested content included,
                    // e.g. {"extra":{"a":1}}.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after endObject, so a missing field is reported
        // after the whole object has been consumed.
        return AuthToken(
            accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
            token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AuthToken").append(')')
    }
}
