/*
 * Reads and writes VideoThumbnail as a JSON object with url and quality keys, both of them
 * required strings. Parsing collects the two keys in any order, skips unknown ones, and builds the
 * model once the object ends. Writing emits url and then quality.
 */
package com.torletor.core.data.models.rumble

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VideoThumbnailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoThumbnail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "quality")

    /**
     * One String adapter serves both fields, because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(VideoThumbnail)"

    override fun fromJson(reader: JsonReader): VideoThumbnail {
        var url: String? = null
        var quality: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // An explicit null here throws unexpectedNull, while a missing quality key is
                // caught only after the loop, by missingProperty.
                1 -> quality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoThumbnail(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoThumbnail?) {
        if (value == null) {
            // Null input is refused here; writing a null requires wrapping this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("quality")
        stringAdapter.toJson(writer, value.quality)
        writer.endObject()
    }
}
