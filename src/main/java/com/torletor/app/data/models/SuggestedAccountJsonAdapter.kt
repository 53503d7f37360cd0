/*
 * Converts SuggestedAccount values to and from JSON objects with the keys "source" and "account".
 * fromJson walks the object's keys once and matches each one against options by position. It hands
 * each value to the String or TorleTorUser adapter taken from the Moshi instance at construction.
 * It builds the object only after the closing brace, so both keys are required but may come in
 * either order. toJson writes the same two keys in a fixed order through the same adapters.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Options
import S5.Util

class SuggestedAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedAccount>() {
    /**
     * The index that selectName returns is a position in this list: 0 for source and 1 for
     * account.
     */
    private val options: Options = Options.of("source", "account")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "source",
        )

    private val torleTorUserAdapter: JsonAdapter<TorleTorUser> =
        moshi.adapter<TorleTorUser>(
            TorleTorUser::class.java,
            emptySet(),
            "account",
        )

    override fun fromJson(reader: JsonReader): SuggestedAccount {
        var source: String? = null
        var account: TorleTorUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, and its name and value are skipped. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    source =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "source",
                                "source",
                                reader,
                            )
                }

                1 -> {
                    account =
                        torleTorUserAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "account",
                                "account",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // A JSON null fails inside the loop, but an absent key is only noticed here, after
        // endObject.
        return SuggestedAccount(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SuggestedAccount?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("account")
        torleTorUserAdapter.toJson(writer, value_.account)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the length of GeneratedJsonAdapter(SuggestedAccount).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SuggestedAccount").append(')')
    }
}
