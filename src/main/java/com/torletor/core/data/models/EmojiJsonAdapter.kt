/*
 * Converts Emoji to and from JSON with Moshi, where every property is nullable and has a default.
 * fromJson records in a bit mask which of the five keys appeared. When all five appear it calls
 * the plain constructor. Otherwise it calls, via reflection, the Kotlin default-arguments
 * constructor, which takes the mask and fills the absent properties from their defaults. That
 * constructor is looked up once and kept in constructorCache.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EmojiJsonAdapter(moshi: Moshi) : JsonAdapter<Emoji>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "shortcode",
        "url",
        "static_url",
        "visible_in_picker",
        "category"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shortcode")

    /**
     * The boxed Boolean type lets a JSON null be read as null rather than rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "visibleInPicker")

    /**
     * Volatile so that a constructor cached by one thread is seen by others.
     */
    @Volatile
    private var constructorCache: Constructor<Emoji>? = null

    override fun fromJson(reader: JsonReader): Emoji {
        var shortcode: String? = null
        var url: String? = null
        var staticUrl: String? = null
        var visibleInPicker: Boolean? = null
        var category: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is accepted here and the bit is still cleared, because the mask tracks
                    // presence of the key, not a non-null value.
                    shortcode = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    staticUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    visibleInPicker = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    category = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five bits cleared gives -1 and not 31, i.e. 0xffffffe0; any absent key leaves its
        // bit set and takes the other branch.
        if (mask == 0xffffffe0.toInt()) {
            return Emoji(shortcode, url, staticUrl, visibleInPicker, category)
        } else {
            // Example: if only shortcode and url are present, the mask is 0xfffffffc, so bits 4, 8
            // and 16 tell the constructor to use defaults for staticUrl, visibleInPicker and
            // category. The trailing null fills the marker parameter.
            val constructorToUse = constructorCache
                ?: Emoji::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            return constructorToUse.newInstance(
                shortcode, url, staticUrl, visibleInPicker, category, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Emoji?) {
        // Null is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shortcode")
        stringAdapter.toJson(writer, value.shortcode)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("static_url")
        stringAdapter.toJson(writer, value.staticUrl)
        writer.name("visible_in_picker")
        booleanAdapter.toJson(writer, value.visibleInPicker)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Emoji)"
    }
}
