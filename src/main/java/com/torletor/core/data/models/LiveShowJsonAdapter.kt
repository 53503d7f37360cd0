/*
 * Converts LiveShow objects to and from JSON objects with snake_case keys, using Moshi adapters
 * fetched once when the adapter is built. fromJson reads keys in any order into local variables
 * and clears one mask bit for each optional key it sees. If all optional keys were present, it
 * calls the LiveShow constructor directly. Otherwise it calls a reflected constructor with the
 * mask so defaults fill the gaps. That constructor is cached in a field shared by all calls, and
 * toJson writes all six keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LiveShowJsonAdapter(moshi: Moshi) : JsonAdapter<LiveShow>() {
    /**
     * The index of each name in this list is the case value that selectName returns below, so
     * reordering the list changes which branch handles which key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channel_id", "name", "light_image_url", "dark_image_url", "redirect_url", "program")

    private val channelIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "channelId")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This adapter is used for both light_image_url and dark_image_url and accepts JSON null,
     * while nameAdapter serves both name and redirect_url.
     */
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lightImageUrl")

    private val programAdapter: JsonAdapter<LiveShowProgram?> = moshi.adapter(LiveShowProgram::class.java, emptySet(), "program")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<LiveShow>? = null

    override fun fromJson(reader: JsonReader): LiveShow {
        var channelId: Int? = null
        var name: String? = null

        var lightImageUrl: String? = null
        var darkImageUrl: String? = null

        var redirectUrl: String? = null
        var program: LiveShowProgram? = null

        // A bit stays set for each optional property that was absent, so its default value applies
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, while an absent key fails
                // after endObject through missingProperty. A repeated key overwrites the earlier
                // value.
                0 -> channelId = channelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    lightImageUrl = imageUrlAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a present null stays
                    // null and is not replaced by a default.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    darkImageUrl = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> redirectUrl = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl", "redirect_url", reader)
                5 -> {
                    program = programAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present: no defaults needed
        if (mask0 == -45) {
            return LiveShow(
                channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                lightImageUrl = lightImageUrl,
                darkImageUrl = darkImageUrl,
                redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
                program = program
            )
        }
        // Reached when at least one optional key was absent. For example, JSON with both image
        // URLs but no program gives mask0 = -1 & ~0x4 & ~0x8 = -13, and the still-set 0x20 bit
        // marks program for its default. The lookup asks for the six property types, an Int mask
        // and the default marker.
        val localConstructor: Constructor<LiveShow> = this.constructorRef
            ?: LiveShow::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                LiveShowProgram::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot, and required values are still checked here
        // because the mask covers only the three optional properties.
        return localConstructor.newInstance(
            channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            lightImageUrl,
            darkImageUrl,
            redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
            program,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveShow?) {
        // Only non-null values can be written, so callers writing a possibly null LiveShow need
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in this order whatever was present when the object was read. Null
        // values reach the nullable adapters, and the writer's serializeNulls setting decides
        // whether they appear.
        writer.name("channel_id")
        channelIdAdapter.toJson(writer, value_.channelId)

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("light_image_url")
        imageUrlAdapter.toJson(writer, value_.lightImageUrl)

        writer.name("dark_image_url")
        imageUrlAdapter.toJson(writer, value_.darkImageUrl)

        writer.name("redirect_url")
        nameAdapter.toJson(writer, value_.redirectUrl)

        writer.name("program")
        programAdapter.toJson(writer, value_.program)

        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of the built label.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("LiveShow").append(')')
    }
}
