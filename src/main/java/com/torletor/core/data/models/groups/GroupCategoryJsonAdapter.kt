/*
 * Reads and writes GroupCategory as a JSON object with string keys id, name and count, all three
 * required. fromJson fills local slots in any key order and skips unknown keys, then builds the
 * object once the closing brace is consumed. toJson writes the keys back in fixed order through
 * the one shared string adapter.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GroupCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): GroupCategory {
        var id: String? = null
        var name: String? = null
        var count: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index follows options order: 0 id, 1 name, 2 count; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null value throws unexpectedNull right away; the field's absence is
                // caught after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
            }
        }
        reader.endObject()
        return GroupCategory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("count")
        stringAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact label length: 21 for the prefix, 13 for GroupCategory, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("GroupCategory").append(')')
        }
}
