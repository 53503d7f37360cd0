/*
 * Reads and writes TvConfig as a JSON object with one key, live_content_carousel, whose value goes
 * through a nested adapter obtained from the Moshi instance. fromJson records in a bitmask whether
 * that key appeared. If it did, the public constructor is called directly. If not, the
 * defaults-taking constructor is found by reflection, cached in constructorRef and invoked, so the
 * parameter gets its declared default.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class TvConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TvConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("live_content_carousel")

    private val liveContentCarouselConfigAdapter: JsonAdapter<LiveContentCarouelConfig> =
        moshi.adapter(LiveContentCarouelConfig::class.java, emptySet(), "liveContentCarouselConfig")

    @Volatile
    private var constructorRef: Constructor<TvConfig>? = null

    override fun fromJson(reader: JsonReader): TvConfig {
        reader.beginObject()

        var liveContentCarouselConfig: LiveContentCarouelConfig? = null
        // Starts with every bit set (-1); bit 0 belongs to live_content_carousel.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    liveContentCarouselConfig = liveContentCarouselConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt() // Clear bit 0
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A cleared bit 0 gives -2, meaning the key was read; otherwise the reflected constructor
        // gets mask -1 and a null marker argument.
        return if (mask == 0xFFFFFFFE.toInt()) {
            // All values present
            TvConfig(liveContentCarouselConfig = liveContentCarouselConfig)
        } else {
            (constructorRef ?: TvConfig::class.java.getDeclaredConstructor(
                LiveContentCarouelConfig::class.java, // liveContentCarouselConfig
                Int::class.javaPrimitiveType!!,       // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER  // Used for default arguments
            ).also { constructorRef = it }).newInstance(liveContentCarouselConfig, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TvConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("live_content_carousel")
        liveContentCarouselConfigAdapter.toJson(writer, value.liveContentCarouselConfig)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TvConfig)"
}
