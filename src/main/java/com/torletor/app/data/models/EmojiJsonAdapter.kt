/*
 * Converts Emoji to and from JSON by matching the five field names against a precomputed option
 * list and handing each value to a nullable string or boolean adapter taken from the supplied
 * Moshi instance. Reading records which fields appeared in a bit mask. When some fields are
 * absent, it calls Emoji's defaults-filling constructor through reflection, which is looked up
 * once and cached. Writing always emits all five names, including those whose values are null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmojiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Emoji>() {
    /**
     * Order matters: selectName returns the index into this list, so 0 is shortcode and 4 is
     * category, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shortcode", "url", "static_url", "visible_in_picker", "category")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortcode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "visibleInPicker")

    @Volatile
    private var constructorRef: Constructor<Emoji>? = null

    override fun fromJson(reader: JsonReader): Emoji {
        var shortcode: String? = null
        var url: String? = null
        var staticUrl: String? = null
        var visibleInPicker: Boolean? = null
        var category: String? = null
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shortcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    staticUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    visibleInPicker = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five values were present, so no defaults are needed
        if (mask == 0xffffffe0.toInt()) {
            return Emoji(
                shortcode,
                url,
                staticUrl,
                visibleInPicker,
                category,
            )
        }

        // Otherwise use the synthetic constructor that fills in defaults for the missing values
        val localConstructor = constructorRef ?: Emoji::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: if only shortcode and url arrive, bits 0x1 and 0x2 are cleared while 0x4, 0x8
        // and 0x10 stay set. The constructor then substitutes defaults for staticUrl,
        // visibleInPicker and category, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            shortcode,
            url,
            staticUrl,
            visibleInPicker,
            category,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Emoji?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shortcode")
        nullableStringAdapter.toJson(writer, value_.shortcode)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("static_url")
        nullableStringAdapter.toJson(writer, value_.staticUrl)
        writer.name("visible_in_picker")
        nullableBooleanAdapter.toJson(writer, value_.visibleInPicker)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Emoji)"
    }
}
