/*
 * Converts Tag objects to and from Moshi JSON objects with the keys "name" and "url". Reading
 * walks the object key by key, keeps each recognized value in a local, skips unknown keys, and
 * builds the Tag only after the closing brace, so name must appear with a non-null string while
 * url may be absent or null. Writing always emits both keys in a fixed order and rejects a null
 * Tag.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    /**
     * The index in this list is what selectName returns: 0 for name, 1 for url, -1 for any other
     * key.
     */
    private val options: Options = Options.of("name", "url")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Tag {
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

                // Handle 'url' as nullable not required
                1 -> url = urlAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // name is required, url can be null
        return Tag(
            name = name ?: throw missingProperty("name", "name", reader),
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Tag)"
}
