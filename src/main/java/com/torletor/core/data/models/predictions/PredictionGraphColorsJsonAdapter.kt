/*
 * Converts PredictionGraphColors to and from a JSON object with optional "light" and "dark"
 * strings. fromJson reads keys in any order, skips unknown ones, and records which properties
 * appeared in a bitmask, while toJson writes both keys every time. When both keys are present the
 * class constructor is called directly; otherwise a constructor found once by reflection and
 * cached in constructorRef fills in defaults for the absent ones.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PredictionGraphColorsJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionGraphColors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "light"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PredictionGraphColors>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(PredictionGraphColors)")
    }

    override fun fromJson(reader: JsonReader): PredictionGraphColors {
        reader.beginObject()

        // Starts with every bit set; bit 0 stands for light and bit 1 for dark, and each is
        // cleared when its key is read. A repeated key overwrites the earlier value.
        var mask: Int = -1
        var light: String? = null
        var dark: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    light = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    dark = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. With only
        // "light" present the mask is 0xfffffffe, so bit 1 tells the defaulting constructor to use
        // dark's default of null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters match the Kotlin constructor's signature. Invoke it directly.
            return PredictionGraphColors(
                light,
                dark
            )
        } else {
            // Reflectively invoke the synthetic constructor defaulting all absent parameters.
            val localConstructor = this.constructorRef ?:
                    PredictionGraphColors::class.java.getDeclaredConstructor(
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                light,
                dark,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PredictionGraphColors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("light")
        this.stringAdapter.toJson(writer, value_.light)

        writer.name("dark")
        this.stringAdapter.toJson(writer, value_.dark)

        writer.endObject()
    }
}
