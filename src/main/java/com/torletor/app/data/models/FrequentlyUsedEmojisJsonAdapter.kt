/*
 * Converts FrequentlyUsedEmojis to and from JSON with one optional integer key, grinning. When the
 * key appears, fromJson calls the primary constructor directly. When it is absent, fromJson calls
 * the synthetic default-argument constructor, looked up once by reflection and cached.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrequentlyUsedEmojisJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequentlyUsedEmojis>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grinning")

    /**
     * Boxed Int adapter, so a JSON null for grinning yields a null count rather than an error.
     */
    private val grinningAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "grinning")

    @Volatile
    private var cachedConstructor: Constructor<FrequentlyUsedEmojis>? = null

    override fun toJson(writer: JsonWriter, value: FrequentlyUsedEmojis?) {
        writeFrequentlyUsedEmojis(writer, value)
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("FrequentlyUsedEmojis")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FrequentlyUsedEmojis {
        var grinning: Int? = null
        // A set bit tells the synthetic constructor to use that parameter's default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    grinning = grinningAdapter.fromJson(reader)
                    // Assigning -2 directly is the same as clearing bit 0 of -1, since grinning
                    // holds the only optional bit.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // An absent key leaves mask at -1, so the code below asks the synthetic constructor to
        // apply the default for grinning.
        if (mask == -2) {
            return FrequentlyUsedEmojis(grinning = grinning)
        }
        val localConstructor: Constructor<FrequentlyUsedEmojis>? = cachedConstructor
        // Signature is a boxed Integer, the primitive int mask and the marker class.
        val constructorToUse: Constructor<FrequentlyUsedEmojis> = localConstructor ?: FrequentlyUsedEmojis::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.cachedConstructor = it }
        return constructorToUse.newInstance(grinning, mask, null)
    }


    /**
     * Writes grinning even when it is null; a null object throws unless the adapter is wrapped
     * with nullSafe.
     */
    fun writeFrequentlyUsedEmojis(writer: JsonWriter, value_: FrequentlyUsedEmojis?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("grinning")
            grinningAdapter.toJson(writer, value_.grinning)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
