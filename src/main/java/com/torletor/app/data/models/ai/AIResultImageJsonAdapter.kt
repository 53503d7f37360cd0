/*
 * Converts AIResultImage to and from JSON with Moshi, sharing one string adapter for both URLs and
 * one primitive int adapter for both dimensions. Reading fills four nullable locals, where null
 * means the key has not been seen yet. It builds the image only if all four were found. Writing
 * emits every key in a fixed order.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import util.Util

class AIResultImageJsonAdapter(moshi: Moshi) : JsonAdapter<AIResultImage>() {

    /**
     * selectName returns positions in this list, matching when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image_url", "origin_url", "height", "width"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "height")

    override fun fromJson(reader: JsonReader): AIResultImage {
        var imageUrl: String? = null
        var originUrl: String? = null
        var height: Int? = null
        var width: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                1 -> originUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originUrl", "origin_url", reader)
                // A JSON null here throws immediately, while a later duplicate key simply
                // overwrites the earlier value.
                2 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                3 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // Keys outside the four known names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked left to right, so input with only image_url and origin_url fails
        // on height, the first missing field.
        return AIResultImage(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            originUrl = originUrl ?: throw Util.missingProperty("originUrl", "origin_url", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIResultImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url"); stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("origin_url"); stringAdapter.toJson(writer, value_.originUrl)
        writer.name("height"); intAdapter.toJson(writer, value_.height)
        writer.name("width"); intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AIResultImage)"
}
