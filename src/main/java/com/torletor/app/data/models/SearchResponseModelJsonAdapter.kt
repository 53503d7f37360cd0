/*
 * Converts SearchResponseModel to and from a JSON object with the lists "accounts", "hashtags" and
 * "statuses". Each list is handled by an adapter obtained from the Moshi instance at construction.
 * fromJson fills three nullable locals while scanning keys and then requires all three; toJson
 * writes them back in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResponseModel>() {
    /**
     * The position of each name here is the index selectName returns, matching the when branches 0
     * to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accounts", "hashtags", "statuses")

    private val accountsAdapter: JsonAdapter<List<TorleTorUser>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TorleTorUser::class.java),
        emptySet(), "accounts")

    private val hashtagsAdapter: JsonAdapter<List<HashtagResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashtagResponse::class.java),
        emptySet(), "hashtags")

    private val truthsAdapter: JsonAdapter<List<TruthStatus>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TruthStatus::class.java),
        emptySet(), "truths")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchResponseModel")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchResponseModel {
        var accounts: List<TorleTorUser>? = null
        var hashtags: List<HashtagResponse>? = null
        var truths: List<TruthStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull; a repeated key simply
                // overwrites the earlier list.
                0 -> accounts = accountsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("accounts", "accounts", reader)
                1 -> hashtags = hashtagsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hashtags", "hashtags", reader)
                2 -> truths = truthsAdapter.fromJson(reader) ?: throw
                    // Errors for this field name both the property truths and the JSON key
                    // statuses.
                    Util.unexpectedNull("truths", "statuses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty; for example, an object
        // holding only accounts and hashtags throws for truths.
        return SearchResponseModel(
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
            hashtags = hashtags ?: throw Util.missingProperty("hashtags", "hashtags", reader),
            truths = truths ?: throw Util.missingProperty("truths", "statuses", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchResponseModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.name("hashtags")
        hashtagsAdapter.toJson(writer, value.hashtags)
        // The property truths is written back under "statuses", the same key fromJson reads.
        writer.name("statuses")
        truthsAdapter.toJson(writer, value.truths)
        writer.endObject()
    }
}
