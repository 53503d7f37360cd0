/*
 * Converts Mention to and from JSON with Moshi, matching keys by index and skipping unknown ones.
 * The nullable string adapter handles the optional acct and url, and the non-null one handles the
 * required id and username. fromJson keeps each field in a local and checks the required ones only
 * after the object ends, so a repeated key keeps its last value.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MentionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Mention>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acct", "id", "url", "username")

    /**
     * Used for acct and url, where both a JSON null and a missing key give null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "acct")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Mention {
        var nullableStringAtAcct: String? = null
        var stringAtId: String? = null
        var nullableStringAtUrl: String? = null
        var stringAtUsername: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nullableStringAtAcct = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An id given as JSON null fails here at once, while a missing id is caught
                    // only after the loop.
                    stringAtId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }

                2 -> nullableStringAtUrl = nullableStringAdapter.fromJson(reader)
                3 -> {
                    stringAtUsername =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("username", "username", reader)
                }
            }
        }
        reader.endObject()
        // By this point id and username must have been seen; otherwise missingProperty reports
        // which one is absent.
        return Mention(
            nullableStringAtAcct,
            stringAtId ?: throw missingProperty("id", "id", reader),
            nullableStringAtUrl,
            stringAtUsername ?: throw missingProperty("username", "username", reader)
        )
    }

    /**
     * Writes all four keys in options order and refuses a null Mention.
     */
    override fun toJson(writer: JsonWriter, value: Mention?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acct")
        nullableStringAdapter.toJson(writer, value.acct)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Mention)"
    }
}
