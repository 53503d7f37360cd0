/*
 * Converts RumbleAssets to and from a JSON object with the keys thumb and video. Reading walks the
 * object's keys into two nullable locals and builds the model only if both keys were present.
 * Writing emits both keys in a fixed order. Both directions use list adapters that are taken once
 * from the Moshi instance when the adapter is constructed.
 */
package com.torletor.core.data.models.rumble

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RumbleAssetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RumbleAssets>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 for thumb, 1 for video and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumb", "video")

    private val thumbnailsAdapter: JsonAdapter<List<VideoThumbnail>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, VideoThumbnail::class.java), emptySet(), "thumb")

    private val videosAdapter: JsonAdapter<List<RumbleVideoItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, RumbleVideoItem::class.java), emptySet(), "video")

    override fun toString(): String = "GeneratedJsonAdapter(RumbleAssets)"

    override fun fromJson(reader: JsonReader): RumbleAssets {
        var thumbnails: List<VideoThumbnail>? = null
        var videos: List<RumbleVideoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under a present key fails at once, before the missing-key check
                // after the loop is reached.
                0 -> thumbnails = thumbnailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                1 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object that has thumb but no video is read to its end and then throws from
        // missingProperty for video.
        return RumbleAssets(
            thumb = thumbnails ?: throw Util.missingProperty("thumb", "thumb", reader),
            video = videos ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RumbleAssets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumb")
        thumbnailsAdapter.toJson(writer, value.thumb)
        writer.name("video")
        videosAdapter.toJson(writer, value.video)
        writer.endObject()
    }
}
