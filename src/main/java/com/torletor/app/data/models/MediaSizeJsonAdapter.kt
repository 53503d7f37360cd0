/*
 * Reads and writes MediaSize as a JSON object with seven keys. fromJson starts each local at its
 * property's default and tracks in a bitmask which defaulted properties appeared. After the object
 * closes, it calls either the primary constructor or the reflective default-arguments constructor.
 * aspect is read like the others but never tracked, because the class gives it no default. toJson
 * writes all seven keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSizeJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSize>() {

    /**
     * A key's index here is its case number in fromJson and its mask bit, so index 4 (aspect)
     * matches the bit that is never cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "bitrate",
        "frame_rate",
        "size",
        "aspect",
        "width",
        "height"
    )

    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "duration")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "bitrate")
    /**
     * Shared by frame_rate and size; its result is not null-checked, so a JSON null there leaves
     * the property null.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "frameRate")
    private val intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<MediaSize>? = null

    override fun fromJson(reader: JsonReader): MediaSize? {
        reader.beginObject()

        var duration: Float? = null
        var bitrate: Int? = null
        var frameRate: String? = null
        var size: String? = null
        var aspect: Float? = null
        var width = 0
        var height = 0
        // Each property with a default clears its bit when read; aspect has no default and keeps none
        var mask = 0xffffFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bitrate = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    frameRate = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    size = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    aspect = nullableFloatAdapter.fromJson(reader)
                }
                5 -> {
                    // A JSON null for width or height throws at once instead of falling back to 0.
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFF90 leaves only bits 4 and 7 set, so it matches when all six defaulted keys were
        // present. For {"aspect":1.77,"width":640,"height":360} the mask is 0xFFFFFF9F, so the
        // reflective path runs and duration, bitrate, frame_rate and size take their null
        // defaults.
        return if (mask == 0xffffFf90.toInt()) {
            MediaSize(duration, bitrate, frameRate, size, aspect, width, height)
        } else {
            // The parameter list is the seven properties, then a third primitive int for the mask
            // (after width and height), then the constructor marker; the lookup is cached in
            // constructorRef.
            val localConstructor = constructorRef ?: MediaSize::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // When width is absent its bit stays set, so the local 0 passed here is replaced by
            // the declared default, which is also 0.
            localConstructor.newInstance(
                duration,
                bitrate,
                frameRate,
                size,
                aspect,
                width,
                height,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaSize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        nullableFloatAdapter.toJson(writer, value.duration)
        writer.name("bitrate")
        nullableIntAdapter.toJson(writer, value.bitrate)
        writer.name("frame_rate")
        stringAdapter.toJson(writer, value.frameRate)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("aspect")
        nullableFloatAdapter.toJson(writer, value.aspect)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaSize)"
}
