/*
 * Reads and writes IconColor as a JSON object through Moshi. fromJson decodes the three string
 * keys with one shared String adapter and tracks in a bit mask which keys were present. It then
 * calls either the ordinary constructor or a cached default-arguments constructor that fills in
 * the absent ones. toJson always writes all three keys in the same order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconColorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconColor>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("base", "dark_background", "light_background")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "base")

    @Volatile
    private var constructorRef: Constructor<IconColor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconColor)"

    override fun fromJson(reader: JsonReader): IconColor {
        var base: String? = null
        var darkBackground: String? = null
        var lightBackground: String? = null
        // Bits 0, 1 and 2 stand for base, dark_background and light_background; each branch clears
        // its bit once the key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws, since the properties are
                    // non-null; only an absent key gets the empty-string default.
                    base =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("base", "base", reader)
                    mask = mask and -2
                }
                1 -> {
                    darkBackground =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("darkBackground", "dark_background", reader)
                    mask = mask and -3
                }
                2 -> {
                    lightBackground =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lightBackground", "light_background", reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present.
        if (mask == -8) {
            return IconColor(
                base = base!!,
                darkBackground = darkBackground!!,
                lightBackground = lightBackground!!,
            )
        }

        // Example: if only base is present the mask is -2; bits 1 and 2 remain set, so both
        // background strings take their empty default.
        val localConstructor =
            constructorRef
                ?: IconColor::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

        // Nulls left in missing locals are ignored because their set mask bits make the
        // constructor use defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(base, darkBackground, lightBackground, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: IconColor?,
    ) {
        // Null input throws here; callers that need null should wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("base")
        stringAdapter.toJson(writer, value.base)
        writer.name("dark_background")
        stringAdapter.toJson(writer, value.darkBackground)
        writer.name("light_background")
        stringAdapter.toJson(writer, value.lightBackground)
        writer.endObject()
    }
}
