/*
 * Moshi adapter mapping ReadByAccount to and from a JSON object with "id" and "date". The id is
 * required and non-null, while date may be absent or null and then stays null. Both values go
 * through adapters obtained from moshi, so DateTime handling depends on what that Moshi instance
 * provides; toJson writes both keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import org.joda.time.DateTime

class ReadByAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadByAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dateAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ReadByAccount {
        var id: String? = null
        var date: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws immediately; an absent id is caught after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // No null check: a JSON null date leaves date as null, the same as omitting the
                // key.
                1 -> date = dateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReadByAccount(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadByAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadByAccount)"
}
