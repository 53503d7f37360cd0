/*
 * Maps RumbleVideoItem to and from a JSON object with the keys width, url, quality and height.
 * fromJson reads the keys in any order into nullable locals, rejects an explicit null as soon as
 * it is read, and throws for any key still missing once the object ends. toJson writes all four
 * keys in a fixed order. One Int adapter serves both dimensions, and the quality enum uses
 * whichever adapter Moshi supplies for VideoQuality.
 */
package com.torletor.core.data.models.rumble

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.VideoQuality
import com.squareup.moshi.`internal`.Util

class RumbleVideoItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RumbleVideoItem>() {
    /**
     * Indexes 0 to 3 follow this order and have to match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "url", "quality", "height")

    /**
     * Shared by width and height, because both are non-null Int values.
     */
    private val widthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val qualityAdapter: JsonAdapter<VideoQuality> = moshi.adapter(VideoQuality::class.java, emptySet(), "quality")

    override fun toString(): String = "GeneratedJsonAdapter(RumbleVideoItem)"

    override fun fromJson(reader: JsonReader): RumbleVideoItem {
        var width: Int? = null
        var url: String? = null
        var quality: VideoQuality? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> width = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> quality = qualityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                3 -> height = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with width and url but no quality is consumed in full and then throws
        // from missingProperty for quality.
        return RumbleVideoItem(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RumbleVideoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        widthAdapter.toJson(writer, value.width)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("quality")
        qualityAdapter.toJson(writer, value.quality)
        writer.name("height")
        widthAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
