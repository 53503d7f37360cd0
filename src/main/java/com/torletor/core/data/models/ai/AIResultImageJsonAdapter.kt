/*
 * Reads and writes AIResultImage as a JSON object with the keys image_url, origin_url, height and
 * width. fromJson collects each key into a nullable local in whatever order the keys arrive and
 * skips unknown keys. It builds the object only after the closing brace. A JSON null therefore
 * fails at the key itself, while an absent key fails only once the whole object has been read. No
 * property has a default, so all four keys are required, and toJson writes the same four keys in a
 * fixed order.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AIResultImageJsonAdapter(moshi: Moshi) : JsonAdapter<AIResultImage>() {
    /**
     * The position of each name in this list is the number selectName returns, and the when
     * branches in fromJson match on those numbers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image_url", "origin_url", "height", "width")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Height and width share this adapter; the last argument only names the property in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "height")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AIResultImage)"
    }

    public override fun fromJson(reader: JsonReader): AIResultImage {
        reader.beginObject()
        var imageUrl: String? = null
        var originUrl: String? = null
        var height: Int? = null
        var width: Int? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                1 -> originUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originUrl", "origin_url", reader)
                2 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                3 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in property order, so when several keys are absent the error names the
        // first one, image_url before origin_url.
        return AIResultImage(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            originUrl = originUrl ?: throw Util.missingProperty("originUrl", "origin_url", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AIResultImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("origin_url")
        stringAdapter.toJson(writer, value_.originUrl)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
