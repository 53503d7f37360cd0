/*
 * Converts NetworkPollOptionAttributes to and from JSON objects with the keys "text" and
 * "option_number". Reading accepts the two known keys in any order, skips unknown ones and records
 * in an int mask which keys appeared. When both keys appeared, the public constructor is used.
 * Otherwise a cached reflective constructor lets the class apply its own defaults for the missing
 * keys. Writing always emits both keys.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class NetworkPollOptionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPollOptionAttributes>() {
    /**
     * Caches the synthetic defaults constructor the first time it is needed; two threads racing
     * may both look it up, which yields the same constructor either way.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkPollOptionAttributes>? = null

    /**
     * Positions in this list are the indexes selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "option_number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "optionNumber")

    override fun fromJson(reader: JsonReader): NetworkPollOptionAttributes {
        var optionNumber: Int? = null
        var text: String? = null
        // Starts with every bit set; bit 0 is cleared when text is read and bit 1 when
        // option_number is read, so a bit left set marks an absent key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    optionNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Keys not listed in options are consumed whole, name and value, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both clear, that is, both keys were present, even if
        // their values were JSON null.
        if (mask == 0xFFFFFFFC.toInt()) {
            return NetworkPollOptionAttributes(text, optionNumber)
        }
        // Bits still set mark absent properties; the synthetic constructor fills in their defaults.
        val constructorToUse = this.constructorRef
            ?: NetworkPollOptionAttributes::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
        // For example, with only "text" present the mask is 0xFFFFFFFD, so the set bit 1 tells the
        // constructor to use optionNumber's declared default.
        return constructorToUse.newInstance(text, optionNumber, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkPollOptionAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("option_number")
        nullableIntAdapter.toJson(writer, value.optionNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkPollOptionAttributes)"
    }
}
