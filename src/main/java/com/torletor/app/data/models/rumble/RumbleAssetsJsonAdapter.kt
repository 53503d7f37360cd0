/*
 * Converts RumbleAssets to and from JSON through two list adapters that the given Moshi instance
 * supplies at construction. fromJson reads keys in any order, keeps each decoded list in a local,
 * and builds the model only after the object closes. Both lists are required: a JSON null fails as
 * soon as it is read, and an absent key fails once the object ends. toJson always writes thumb
 * first, then video, and refuses a null model.
 */
package com.torletor.app.data.models.rumble

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Types
import S5.Util

@Suppress("RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)
public class RumbleAssetsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RumbleAssets>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "thumb",
        "video",
    )

    private val thumbnailsAdapter: JsonAdapter<List<VideoThumbnail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            VideoThumbnail::class.java,
        ),
        emptySet(),
        "thumb"
    )

    private val videosAdapter: JsonAdapter<List<RumbleVideoItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RumbleVideoItem::class.java,
        ),
        emptySet(),
        "video"
    )

    /**
     * The capacity 34 matches the built text exactly: 21 characters of prefix, 12 of the class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RumbleAssets").append(')')
    }

    override fun fromJson(reader: JsonReader): RumbleAssets {
        var thumbnails: List<VideoThumbnail>? = null
        var videos: List<RumbleVideoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 for thumb and 1 for video, or -1
            // for any other key; a repeated key overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                            "thumb", reader)
                }
                1 -> {
                    videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RumbleAssets(
            thumb = thumbnails ?: throw Util.missingProperty("thumb", "thumb", reader),
            video = videos ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RumbleAssets?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumb")
        thumbnailsAdapter.toJson(writer, value_.thumb)
        writer.name("video")
        videosAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
