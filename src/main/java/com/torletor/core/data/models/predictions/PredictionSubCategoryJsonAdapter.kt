/*
 * Converts PredictionSubCategory to and from a JSON object with Moshi, using one nullable String
 * adapter for the five text fields and a nullable Boolean adapter for default. fromJson marks each
 * key it sees by clearing a mask bit. It builds the object directly when all six keys appeared;
 * otherwise it goes through the cached default-argument constructor. Every property defaults to
 * null and JSON nulls are accepted, so a missing key and an explicit null give the same result.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PredictionSubCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionSubCategory>() {

    /**
     * The index order here fixes the when branches and the mask bits below: name is bit 0 and
     * description is bit 5.
     */
    private val options = JsonReader.Options.of(
        "name",
        "display_name",
        "short_name",
        "full_name",
        "default",
        "description",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "default")

    @Volatile
    private var constructorRef: Constructor<PredictionSubCategory>? = null

    override fun fromJson(reader: JsonReader): PredictionSubCategory {
        reader.beginObject()
        var name: String? = null
        var displayName: String? = null
        var shortName: String? = null
        var fullName: String? = null
        var defaultValue: Boolean? = null
        var description: String? = null

        // Starts with all bits set; each of the six keys read clears one bit.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here: every property is nullable, so a JSON null is
                    // stored as it is.
                    name = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0001.inv()
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0002.inv()
                }
                2 -> {
                    shortName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0004.inv()
                }
                3 -> {
                    fullName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0008.inv()
                }
                4 -> {
                    defaultValue = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0010.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0020.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 is -1 with bits 0 to 5 cleared, which is reached only when all six keys were
        // read.
        if (mask1 == 0xFFFFFFC0.toInt()) {
            return PredictionSubCategory(
                name = name,
                displayName = displayName,
                shortName = shortName,
                fullName = fullName,
                default = defaultValue,
                description = description,
            )
        } else {
            // Some keys were absent: the synthetic constructor fills in their defaults from the mask.
            var local = constructorRef
            if (local == null) {
                // The types mirror the six properties in order, with default as a boxed
                // java.lang.Boolean, followed by the int mask and the marker.
                local = PredictionSubCategory::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.Boolean::class.java,
                    java.lang.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // Example: {"name": "x"} leaves mask1 at 0xFFFFFFFE, so every field except name takes
            // its null default.
            return local.newInstance(
                name,
                displayName,
                shortName,
                fullName,
                defaultValue,
                description,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PredictionSubCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in options order; null values are kept or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictionSubCategory)"
}
