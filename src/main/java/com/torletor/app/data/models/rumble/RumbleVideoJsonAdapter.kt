/*
 * Converts RumbleVideo to and from JSON, reading its six keys in any order and building the model
 * once the object closes. duration, assets, id-v and id are required, failing on a JSON null
 * immediately or on absence after endObject, while width and height may be null or missing and
 * then stay null. The nested assets object is parsed by the RumbleAssets adapter Moshi supplies,
 * so its own required-field rules apply inside. Unknown keys are skipped, and toJson writes all
 * six keys in a fixed order.
 */
package com.torletor.app.data.models.rumble

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util

@Suppress("RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)
public class RumbleVideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RumbleVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "assets",
        "id-v",
        "width",
        "id",
        "height",
    )

    /**
     * Shared by duration and id, both non-null Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "duration"
    )

    private val assetsAdapter: JsonAdapter<RumbleAssets> = moshi.adapter(
        RumbleAssets::class.java,
        emptySet(),
        "assets"
    )

    /**
     * Reads the "id-v" key; its errors name the property idV and the JSON key id-v separately.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idV"
    )

    /**
     * Uses the boxed Integer type so width and height can carry null, unlike intAdapter, which is
     * built on primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "width"
    )

    /**
     * Capacity 33 is 21 prefix characters, 11 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RumbleVideo").append(')')
    }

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
                0 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                            reader)
                }
                1 -> {
                    assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets",
                            reader)
                }
                2 -> {
                    idV = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idV", "id-v", reader)
                }
                // Unlike the required branches there is no elvis throw, so {"width": null} simply
                // stores null, and the same holds for height below.
                3 -> width = nullableIntAdapter.fromJson(reader)
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> height = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RumbleVideo(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
            idV = idV ?: throw Util.missingProperty("idV", "id-v", reader),
            width = width,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value_: RumbleVideo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("assets")
        assetsAdapter.toJson(writer, value_.assets)
        writer.name("id-v")
        stringAdapter.toJson(writer, value_.idV)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
