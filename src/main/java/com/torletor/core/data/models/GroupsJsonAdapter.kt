/*
 * Reads and writes Groups as JSON through one shared nullable Int adapter. fromJson records in a
 * bit mask which of the four keys appeared. When all four did, it calls the constructor directly;
 * otherwise it calls, through reflection, the constructor that takes the mask, so absent
 * properties get their declared defaults. toJson writes all four names in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [Groups].
 *
 * @see Groups
 */
class GroupsJsonAdapter(moshi: Moshi) : JsonAdapter<Groups>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "max_characters_name", "max_characters_description", "max_admins_allowed", "max_pins_allowed"
    )

    /**
     * One adapter serves all four fields because they share the type Int?, and JSON null is
     * accepted for each.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maxCharactersName")

    @Volatile
    private var constructorCache: Constructor<Groups>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Groups)"

    override fun fromJson(reader: JsonReader): Groups {
        reader.beginObject()

        var maxCharactersName: Int? = null
        var maxCharactersDescription: Int? = null
        var maxAdminsAllowed: Int? = null
        var maxPinsAllowed: Int? = null

        // Starts with every bit set. Clearing bit i marks that key i was read, and bits still set
        // tell the default constructor which parameters to default.
        var mask_ = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxCharactersName = this.nullableIntAdapter.fromJson(reader)

                    // $mask is inverted
                    mask_ = mask_ and 1.inv()
                }
                1 -> {
                    maxCharactersDescription = this.nullableIntAdapter.fromJson(reader)

                    // $mask is inverted
                    mask_ = mask_ and 2.inv()
                }
                2 -> {
                    maxAdminsAllowed = this.nullableIntAdapter.fromJson(reader)

                    // $mask is inverted
                    mask_ = mask_ and 4.inv()
                }
                3 -> {
                    maxPinsAllowed = this.nullableIntAdapter.fromJson(reader)

                    // $mask is inverted
                    mask_ = mask_ and 8.inv()
                }
            }
        }

        reader.endObject()

        // -16 has only the four low bits cleared, meaning all four keys were seen. Example: if
        // only max_admins_allowed is given, the mask becomes -1 and not 4 = -5, which is not -16,
        // so the reflective path runs.
        return if (mask_ == -16) {
            // All parameters with defaults are present,
            // use the constructor directly and allocate the instance
            Groups(
                maxCharactersName = maxCharactersName,
                maxCharactersDescription = maxCharactersDescription,
                maxAdminsAllowed = maxAdminsAllowed,
                maxPinsAllowed = maxPinsAllowed
            )
        } else {
            // Looks up the constructor that takes the four values, an int mask and a marker
            // parameter, and caches it.
            val localConstructor: Constructor<Groups> = this.constructorCache ?: Groups::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            // The mask's set bits pick the parameters to default; the marker argument is passed as
            // null.
            localConstructor.newInstance(
                maxCharactersName,
                maxCharactersDescription,
                maxAdminsAllowed,
                maxPinsAllowed,
                mask_,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Groups?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("max_characters_name")
        this.nullableIntAdapter.toJson(writer, value_.maxCharactersName)

        writer.name("max_characters_description")
        this.nullableIntAdapter.toJson(writer, value_.maxCharactersDescription)

        writer.name("max_admins_allowed")
        this.nullableIntAdapter.toJson(writer, value_.maxAdminsAllowed)

        writer.name("max_pins_allowed")
        this.nullableIntAdapter.toJson(writer, value_.maxPinsAllowed)
        writer.endObject()
    }
}
