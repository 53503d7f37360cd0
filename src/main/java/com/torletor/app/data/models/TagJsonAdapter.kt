/*
 * Reads and writes Tag as a JSON object with a required name and an optional url. fromJson loops
 * over the keys in any order, skips keys not in options, and lets a repeated key overwrite the
 * earlier one. It checks for name only after the closing brace. toJson writes both keys, passing a
 * null url to the nullable adapter.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Options
import S5.Util

class TagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tag>() {
    private val options: Options = Options.of("name", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * A null url, whether from a JSON null or an absent key, leaves the property null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "url",
        )

    override fun fromJson(reader: JsonReader): Tag {
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for name fails immediately, while an absent name fails
                    // only after endObject.
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Tag(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Tag?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 25 is the exact length of GeneratedJsonAdapter(Tag).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tag").append(')')
    }
}
