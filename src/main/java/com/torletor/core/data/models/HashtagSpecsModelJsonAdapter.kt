/*
 * Converts HashtagSpecsModel to and from a JSON object keyed day, uses and accounts, all read and
 * written through one String adapter. fromJson skips unknown keys, fails at once on a JSON null,
 * and after the object ends throws for any key that never appeared. toJson writes all three keys
 * in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class HashtagSpecsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashtagSpecsModel>() {

    /**
     * The index in this list is what selectName returns, so it must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "uses", "accounts")

    /**
     * Serves all three fields, since each is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "day")


    override fun toString(): String = "GeneratedJsonAdapter(HashtagSpecsModel)"

    override fun fromJson(reader: JsonReader): HashtagSpecsModel {
        reader.beginObject()

        var day: String? = null
        var uses: String? = null
        var accounts: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // If day repeats in the input, the later value replaces the earlier one.
                0 -> {
                    day = stringAdapter.fromJson(reader)
                    if (day == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                }

                1 -> {
                    uses = stringAdapter.fromJson(reader)
                    if (uses == null) {
                        throw Util.unexpectedNull("uses", "uses", reader)
                    }
                }

                2 -> {
                    accounts = stringAdapter.fromJson(reader)
                    if (accounts == null) {
                        throw Util.unexpectedNull("accounts", "accounts", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Checks run in argument order, so if both day and uses are missing, the error names day.
        return HashtagSpecsModel(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            uses = uses ?: throw Util.missingProperty("uses", "uses", reader),
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
        )
    }

    /**
     * Null values are rejected here; callers who need nulls must use the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: HashtagSpecsModel?) {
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

}
