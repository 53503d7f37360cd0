/*
 * Converts Search to and from a JSON object with one key, "filter". fromJson records in a bit mask
 * whether the key appeared. It then builds the object either directly or through Kotlin's
 * default-argument constructor, which is looked up once and cached in constructorRef.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Search>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "filter")

    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Search")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): Search {
        var filter: String? = null
        // All bits start set, meaning every defaultable parameter is still missing; reading a key
        // clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filter = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed on instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            Search(
                filter = filter
            )
        } else {
            // Key absent: the mask stays -1, and its set bit 0 tells the default-argument
            // constructor to use filter's declared default; the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<Search> = this.constructorRef ?:
                Search::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
        filter,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Search?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        stringAdapter.toJson(writer, value.filter)
        writer.endObject()
    }

    /**
     * Filled on first use by fromJson; volatile so the cached lookup is visible across threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Search>? = null
}
