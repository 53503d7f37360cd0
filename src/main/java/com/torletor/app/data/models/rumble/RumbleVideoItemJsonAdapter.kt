/*
 * Converts RumbleVideoItem to and from JSON, reading its four keys in any order into nullable
 * locals and building the model once the object closes. Every field is required: a JSON null
 * raises unexpectedNull on the spot, while a key never seen raises missingProperty after
 * endObject, checked in the order width, url, quality, height. Unknown keys are skipped, so extra
 * fields in the input are tolerated. toJson writes all four keys in declaration order and throws
 * on a null model.
 */
package com.torletor.app.data.models.rumble

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util
import com.torletor.app.features.video.player.VideoQuality

@Suppress("RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)
public class RumbleVideoItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RumbleVideoItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "width",
        "url",
        "quality",
        "height",
    )

    /**
     * One Int adapter serves both width and height; the "width" argument only names the field in
     * Moshi's lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "width"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * Quality is delegated to whatever adapter Moshi has registered for VideoQuality, so its
     * accepted JSON form is defined there, not here.
     */
    private val qualityAdapter: JsonAdapter<VideoQuality> = moshi.adapter(
        VideoQuality::class.java,
        emptySet(),
        "quality"
    )

    /**
     * Capacity 37 equals 21 prefix characters, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RumbleVideoItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RumbleVideoItem {
        var width: Int? = null
        var url: String? = null
        var quality: VideoQuality? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index order follows options: 0 width, 1 url, 2 quality, 3 height, -1 unknown; a
            // duplicate key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                2 -> {
                    quality = qualityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
                            reader)
                }
                3 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RumbleVideoItem(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RumbleVideoItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("quality")
        qualityAdapter.toJson(writer, value_.quality)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
