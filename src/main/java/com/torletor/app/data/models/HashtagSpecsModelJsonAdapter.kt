/*
 * Converts HashtagSpecsModel to and from a JSON object with three required string keys. fromJson
 * reads them in any order through one shared string adapter and skips unknown keys. It throws on a
 * null value, or, after the object closes, on a missing key. toJson writes day, uses and accounts
 * in that order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HashtagSpecsModelJsonAdapter(moshi: Moshi) : JsonAdapter<HashtagSpecsModel>() {
    /**
     * The index of each name in this list is the branch number in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "uses", "accounts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "day")

    public override fun fromJson(reader: JsonReader): HashtagSpecsModel {
        var day: String? = null
        var uses: String? = null
        var accounts: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, naming both the property and the JSON key. A repeated
                // key overwrites the earlier value.
                0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                        reader)

                1 -> uses = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uses", "uses",
                        reader)

                2 -> accounts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
                        "accounts", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order day, uses, accounts, so only the first missing one
        // is reported.
        return HashtagSpecsModel(
                day = day ?: throw Util.missingProperty("day", "day", reader),
                uses = uses ?: throw Util.missingProperty("uses", "uses", reader),
                accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HashtagSpecsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("uses")
        stringAdapter.toJson(writer, value_.uses)
        writer.name("accounts")
        stringAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }

    /**
     * 39 is 21 prefix characters, plus 17 for the type name, plus 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HashtagSpecsModel").append(')')
    }
}
