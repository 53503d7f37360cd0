/*
 * Converts AuthTokens to and from a JSON object with "current_account_id" and a "tokens" array.
 * The constructor asks Moshi for a String adapter and a List<AuthToken> adapter, and the list
 * adapter hands each array element to whatever AuthToken adapter the same Moshi instance resolves.
 * fromJson accepts any key order and skips unknown keys; toJson always writes current_account_id
 * first, then tokens.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AuthTokensJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokens>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val listOfAuthTokenAdapter: JsonAdapter<List<AuthToken>>

    init {
        val options = JsonReader.Options.of("current_account_id", "tokens")
        this.options = options

        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "currentAccountId")
        this.stringAdapter = stringAdapter

        // The List<AuthToken> type is built with Types because a Kotlin class literal cannot carry
        // the element type.
        val type = Types.newParameterizedType(List::class.java, AuthToken::class.java)
        val listOfAuthTokenAdapter = moshi.adapter<List<AuthToken>>(type, emptySet(), "tokens")
        this.listOfAuthTokenAdapter = listOfAuthTokenAdapter
    }

    override fun fromJson(reader: JsonReader): AuthTokens {
        var currentAccountId: String? = null
        var tokens: List<AuthToken>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentAccountId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentAccountId", "current_account_id", reader)
                // An empty array yields an empty list and passes; only a JSON null or a missing
                // key fails.
                1 -> tokens = listOfAuthTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens",
                        "tokens", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"tokens":[]} alone, tokens is set but currentAccountId is still null, so this
        // throws missingProperty for current_account_id.
        return AuthTokens(
            currentAccountId ?: throw Util.missingProperty("currentAccountId", "current_account_id",
                    reader),
            tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthTokens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_account_id")
        stringAdapter.toJson(writer, value.currentAccountId)
        writer.name("tokens")
        listOfAuthTokenAdapter.toJson(writer, value.tokens)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the string length: 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AuthTokens").append(')')
    }
}
