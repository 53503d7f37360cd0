/*
 * Maps RumbleVideo to and from JSON and delegates the nested assets object to the RumbleAssets
 * adapter that Moshi supplies. The required fields duration, assets, id-v and id throw on null or
 * when absent. Width and height accept either null or omission and then stay null. Writing emits
 * the keys in declaration order.
 */
package com.torletor.core.data.models.rumble

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RumbleVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RumbleVideo>() {
    /**
     * The JSON key for idV is id-v, and the index order here is what the when branches in fromJson
     * switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "assets", "id-v", "width", "id", "height")

    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

    private val assetsAdapter: JsonAdapter<RumbleAssets> = moshi.adapter(RumbleAssets::class.java, emptySet(), "assets")

    private val idVAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idV")

    /**
     * Built from the boxed Integer type so that it can read and write null; width and height share
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    override fun toString(): String = "GeneratedJsonAdapter(RumbleVideo)"

    override fun fromJson(reader: JsonReader): RumbleVideo {
        var duration: Int? = null
        var assets: RumbleAssets? = null
        var idV: String? = null
        var width: Int? = null
        var id: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets", reader)
                2 -> idV = idVAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idV", "id-v", reader)
                // There is no null check here, so a JSON null and an absent key both leave width
                // null.
                3 -> width = nullableIntAdapter.fromJson(reader)
                // id is read through the same Int adapter as duration and, like duration, rejects
                // null.
                4 -> id = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> height = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked only here, after endObject, so a missing one is reported
        // after the whole object has been read. For example, input without id-v throws from
        // missingProperty, naming both idV and id-v.
        return RumbleVideo(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
            idV = idV ?: throw Util.missingProperty("idV", "id-v", reader),
            width = width,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value: RumbleVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("id-v")
        idVAdapter.toJson(writer, value.idV)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("id")
        durationAdapter.toJson(writer, value.id)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
