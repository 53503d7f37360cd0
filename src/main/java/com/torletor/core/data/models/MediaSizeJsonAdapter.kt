/*
 * Converts MediaSize to and from JSON with Moshi, matching keys by their index in a fixed name
 * list and writing all seven keys in that same order. fromJson collects each field into a local
 * and clears one mask bit for every defaulted property it reads. When all of those properties
 * arrived it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found once by reflection and cached, so missing keys take their declared defaults. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class MediaSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaSize>() {
    /**
     * The index in this list is what selectName returns, so this order and the when branches in
     * fromJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "bitrate",
        "frame_rate", "size", "aspect", "width", "height")

    /**
     * Shared by duration and aspect; the boxed Float type lets a JSON null come through as null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "duration")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "bitrate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "frameRate")

    /**
     * Unlike integerAdapter, this is the primitive Int adapter, used for the non-null width and
     * height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    /**
     * Holds the synthetic defaults constructor once it has been looked up; if two threads race,
     * both find the same constructor and either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<MediaSize>? = null

    override fun fromJson(reader: JsonReader): MediaSize {
        var nullableFloatAtDuration: Float? = null
        var nullableIntAtBitrate: Int? = null
        var nullableStringAtFrameRate: String? = null
        var nullableStringAtSize: String? = null
        var nullableFloatAtAspect: Float? = null
        var intAtWidth = 0
        var intAtHeight = 0
        // Each bit stays set while its property still needs its default value
        var bitmapReference = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nullableFloatAtDuration = floatAdapter.fromJson(reader)
                    bitmapReference = bitmapReference and 1.inv()
                }

                1 -> {
                    nullableIntAtBitrate = integerAdapter.fromJson(reader)
                    bitmapReference = bitmapReference and 2.inv()
                }

                2 -> {
                    nullableStringAtFrameRate = stringAdapter.fromJson(reader)
                    bitmapReference = bitmapReference and 4.inv()
                }

                3 -> {
                    nullableStringAtSize = stringAdapter.fromJson(reader)
                    bitmapReference = bitmapReference and 8.inv()
                }

                // No mask bit is cleared here because aspect has no default, so bit 0x10 stays set
                // and a missing aspect is simply passed as null.
                4 -> {
                    nullableFloatAtAspect = floatAdapter.fromJson(reader)
                }

                5 -> {
                    val fromJsonValue = intAdapter.fromJson(reader)
                    // A JSON null for width is rejected with an error naming the property instead
                    // of falling back to 0.
                    if (fromJsonValue == null) {
                        throw unexpectedNull("width", "width", reader)
                    }
                    intAtWidth = fromJsonValue
                    bitmapReference = bitmapReference and 0x20.inv()
                }

                6 -> {
                    val fromJsonValue = intAdapter.fromJson(reader)
                    if (fromJsonValue == null) {
                        throw unexpectedNull("height", "height", reader)
                    }
                    intAtHeight = fromJsonValue
                    bitmapReference = bitmapReference and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing 1, 2, 4, 8, 0x20 and 0x40 from -1 leaves the inverse of 0x6F, which is -112, so
        // this holds only when all six defaulted keys were read. For example, JSON with only width
        // and height leaves -97, so the reflective branch runs.
        if (bitmapReference == -112) {
            return MediaSize(
                duration = nullableFloatAtDuration,
                bitrate = nullableIntAtBitrate,
                frameRate = nullableStringAtFrameRate,
                size = nullableStringAtSize,
                aspect = nullableFloatAtAspect,
                width = intAtWidth,
                height = intAtHeight
            )
        } else {
            // The lookup takes the seven property types, then the int mask and the marker class
            // that Kotlin appends to a constructor with default arguments.
            val localConstructor: Constructor<MediaSize> =
                this.constructorRef ?: MediaSize::class
                    .java
                    .getDeclaredConstructor(
                        java.lang.Float::class.java,
                        java.lang.Integer::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.Float::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with defaults. With
            // the -97 example, duration, bitrate, frameRate and size become null, width and height
            // keep the values read, and the trailing null fills the marker slot.
            return localConstructor
                .newInstance(
                    nullableFloatAtDuration,
                    nullableIntAtBitrate,
                    nullableStringAtFrameRate,
                    nullableStringAtSize,
                    nullableFloatAtAspect,
                    intAtWidth,
                    intAtHeight,
                    bitmapReference,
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
        floatAdapter.toJson(writer, value.duration)
        writer.name("bitrate")
        integerAdapter.toJson(writer, value.bitrate)
        writer.name("frame_rate")
        stringAdapter.toJson(writer, value.frameRate)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("aspect")
        floatAdapter.toJson(writer, value.aspect)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaSize)"
    }
}
