/*
 * Moshi adapter for OptionsItem. fromJson reads title and votes_count in any order, skips other
 * keys, and marks in a bit mask which of the two appeared. With both present it calls the
 * constructor directly; otherwise a cached reflective constructor fills defaults for the missing
 * ones. toJson writes both keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<OptionsItem>() {
    /**
     * Positions 0 and 1 here are the branch values selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "votes_count")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "votesCount")

    @Volatile
    private var constructorRef: Constructor<OptionsItem>? = null

    override fun fromJson(reader: JsonReader): OptionsItem {
        reader.beginObject()
        var title: String? = null
        var votesCount: Int? = null
        // Bit 0 tracks title and bit 1 tracks votesCount. Each bit is cleared when its key is
        // read, even when the value is null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0x00 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                0x01 -> { votesCount = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All optional properties were present: no defaults needed
        if (mask == 0xFFFFFFFC.toInt()) return OptionsItem(title, votesCount)

        // For example, JSON with only title leaves mask 0xFFFFFFFE, and the still-set bit 1 tells
        // the synthetic constructor to use votesCount's default. With both keys present the mask
        // is 0xFFFFFFFC and the method returns earlier.
        val ctor = constructorRef
            ?: (OptionsItem::class.java.getDeclaredConstructor(
                String::class.java, Integer::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it })
        return ctor.newInstance(title, votesCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OptionsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("votes_count"); nullableIntAdapter.toJson(writer, value.votesCount)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(OptionsItem)").toString()
}
