/*
 * Reads and writes Polls as a JSON object of five nullable integers, all handled by one shared
 * boxed-Int adapter. fromJson clears one bit in mask for each key it reads. After the object ends,
 * it builds Polls directly when all five keys were present, or through a cached reflected
 * constructor that fills the absent ones from their defaults. toJson always names all five keys in
 * options order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PollsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Polls>() {
    /**
     * Order sets the index selectName returns, from 0 for max_expiration to 4 for
     * max_characters_per_option, matching the when branches and the mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_expiration",
            "min_expiration", "max_options", "min_options", "max_characters_per_option")

    /**
     * This one adapter serves all five properties; the name passed is only the first of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "maxExpiration")

    @Volatile
    private var constructorRef: Constructor<Polls>? = null

    /**
     * 27 is the exact result length: 21 prefix characters, 5 for Polls and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Polls").append(')') }

    public override fun fromJson(reader: JsonReader): Polls {
        var localMaxExpiration: Int? = null
        var localMinExpiration: Int? = null
        var localMaxOptions: Int? = null
        var localMinOptions: Int? = null
        var localMaxCharactersPerOption: Int? = null
        // Bit n is cleared when key n is read, even if its value is null, so mask records which
        // keys were present, not which values are non-null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localMaxExpiration = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x1.inv()
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localMinExpiration = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x2.inv()
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    localMaxOptions = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x4.inv()
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    localMinOptions = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x8.inv()
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    localMaxCharactersPerOption = nullableIntAdapter.fromJson(reader)
                    // $mask and 0x10.inv()
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor is enough.
        if (mask == 0xffffffe0.toInt()) {
            return Polls(
                maxExpiration = localMaxExpiration,
                minExpiration = localMinExpiration,
                maxOptions = localMaxOptions,
                minOptions = localMinOptions,
                maxCharactersPerOption = localMaxCharactersPerOption
            )
        } else {
            // The signature is five boxed Ints, a primitive Int for the mask and the marker class,
            // matching the seven arguments passed below; the first lookup is stored in
            // constructorRef and reused after that.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Polls> =
                this.constructorRef ?: Polls::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                localMaxExpiration,
                localMinExpiration,
                localMaxOptions,
                localMinOptions,
                localMaxCharactersPerOption,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null Polls instead of writing it; callers that need null support must wrap the
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: Polls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_expiration")
        nullableIntAdapter.toJson(writer, value_.maxExpiration)
        writer.name("min_expiration")
        nullableIntAdapter.toJson(writer, value_.minExpiration)
        writer.name("max_options")
        nullableIntAdapter.toJson(writer, value_.maxOptions)
        writer.name("min_options")
        nullableIntAdapter.toJson(writer, value_.minOptions)
        writer.name("max_characters_per_option")
        nullableIntAdapter.toJson(writer, value_.maxCharactersPerOption)
        writer.endObject()
    }
}
