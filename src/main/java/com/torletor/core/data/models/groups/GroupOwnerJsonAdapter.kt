/*
 * Reads and writes GroupOwner as a JSON object whose single required key id holds a string; any
 * other key is skipped while reading, and writing emits only id.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GroupOwnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupOwner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): GroupOwner {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id fails immediately with unexpectedNull; a repeated id key keeps the
                // last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
            }
        }
        reader.endObject()
        // Reaching here without an id key, e.g. for {}, throws missingProperty naming id.
        return GroupOwner(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupOwner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 32 = 21-character prefix + 10-character GroupOwner + closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("GroupOwner").append(')')
        }
}
