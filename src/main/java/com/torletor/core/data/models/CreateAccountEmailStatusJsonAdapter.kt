/*
 * Reads and writes CreateAccountEmailStatus as a JSON object with the keys challenge, verified and
 * value. fromJson walks the object once. It matches each name through the shared options table and
 * hands each value to the string or boolean adapter. A bit mask records whether value, the only
 * defaulted field, was seen. If it was, the plain constructor runs; if not, the Kotlin
 * default-argument constructor is found by reflection, cached in constructorRef and given the mask
 * so it supplies the empty default. toJson always writes all three fields in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

@Suppress("UNCHECKED_CAST")
class CreateAccountEmailStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountEmailStatus>() {

    /**
     * The index order here fixes the when branches below: 0 is challenge, 1 is verified and 2 is
     * value, while any name not listed selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "verified", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "challenge"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "verified"
    )

    @Volatile
    private var constructorRef: Constructor<CreateAccountEmailStatus>? = null

    override fun fromJson(reader: JsonReader): CreateAccountEmailStatus {
        // The mask starts with all bits set, meaning every defaulted parameter still needs its
        // default, and reading a field clears its bit.
        var mask0 = -1
        reader.beginObject()
        var challenge: String? = null
        var verified: Boolean? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> challenge =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "challenge",
                        "challenge",
                        reader
                    )

                1 -> verified =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verified",
                        "verified",
                        reader
                    )

                2 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                    // This clears bit 2, the parameter index of value: -1 and -5 gives -5, which
                    // is binary ...11111011.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()

        // For example, {"challenge":"c","verified":true,"value":"v"} leaves mask0 at -5 and takes
        // this path, while omitting value leaves -1 and falls through to the reflective
        // constructor.
        if (mask0 == -5) {
            return CreateAccountEmailStatus(
                challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
                verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                value = value as String
            )
        }
        // Defaults are filled in by the synthetic constructor that takes a bit mask
        val constructor = this.constructorRef ?: CreateAccountEmailStatus::class.java
            .getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        return constructor.newInstance(
            challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
            verified ?: throw Util.missingProperty("verified", "verified", reader),
            value,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountEmailStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)

        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountEmailStatus)"
    }
}
