/*
 * Converts VideoThumbnail objects to and from JSON objects with two string fields, url and
 * quality, both of which must be present and non-null when reading. fromJson walks the object
 * once, matches each name against a prebuilt options table and hands every value to one shared
 * String adapter. toJson rejects null and passes the value to writeVideoThumbnail, which writes
 * the same two keys through that adapter.
 */
package com.torletor.app.data.models.rumble

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class VideoThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<VideoThumbnail>() {
    /**
     * The index order matters: selectName returns 0 for url and 1 for quality, and the when
     * branches in fromJson depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "quality")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toJson(writer: JsonWriter, value: VideoThumbnail?) {
        value?.let {
            writeVideoThumbnail(writer, value)
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun fromJson(reader: JsonReader): VideoThumbnail {
        var url: String? = null
        var quality: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of counting as absent. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("url", "url", reader)

                1 -> quality = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("quality", "quality", reader)

                -1 -> {
                    // Names not in options make selectName return -1, and the name and value are
                    // both skipped, so an extra field such as width does not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and missingProperty turns that into
        // an exception; for example {"url":"a"} fails on quality.
        return VideoThumbnail(
            url = url ?: throw missingProperty("url", "url", reader),
            quality = quality ?: throw missingProperty("quality", "quality", reader)
        )
    }

    private fun writeVideoThumbnail(writer: JsonWriter, value: VideoThumbnail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("quality")
        stringAdapter.toJson(writer, value.quality)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(VideoThumbnail)"
}
