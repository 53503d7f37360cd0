/*
 * Decodes and encodes AISource through Moshi. fromJson takes the five keys in any order: title,
 * url and date are required, and lastUpdated and icon may be null. A bitmask records whether icon
 * appeared, because icon is the only field with a default. If icon was present, the constructor is
 * called directly; otherwise a cached reflective constructor applies the default. toJson writes
 * all five keys, including null ones.
 */
package com.torletor.app.data.models.ai

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util
import java.lang.reflect.Constructor

class AISourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AISource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "date", "lastUpdated", "icon")

    /**
     * Used for title, url and date, and each of their reads is followed by a null check that
     * throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used for lastUpdated and icon, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastUpdated")

    /**
     * Set on the first decode that takes the reflective branch and reused afterwards. The field is
     * volatile, so a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AISource>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AISource)"
    }

    override fun fromJson(reader: JsonReader): AISource {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var date: String? = null
        var lastUpdated: String? = null
        var icon: String? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                2 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                // lastUpdated has no default, so it gets no mask bit. A missing key leaves it
                // null, and an explicit null is accepted.
                3 -> lastUpdated = nullableStringAdapter.fromJson(reader)
                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // Bit 4 is icon's position among the constructor parameters. Clearing it marks
                    // icon as supplied, even when the JSON value is null.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 4 is ever cleared, so this test simply asks whether icon appeared. For example,
        // {"title":"a","url":"b","date":"c"} leaves the mask at 0xFFFFFFFF, which takes the
        // reflective branch, where the still-set bit yields icon's default.
        if (mask == 0xFFFFFFEF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AISource(
                title ?: throw Util.missingProperty("title", "title", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                lastUpdated,
                icon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AISource> = this.constructorRef ?: AISource::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The lookup above expects five String parameters, then the int mask, then the marker
            // type; a change to AISource's constructor without a matching change here makes
            // getDeclaredConstructor throw. A missing title, url or date throws before newInstance
            // runs. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                lastUpdated,
                icon,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AISource?,
    ) {
        // A null AISource throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("lastUpdated")
        nullableStringAdapter.toJson(writer, value_.lastUpdated)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
