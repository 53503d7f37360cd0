/*
 * Converts Field to and from JSON with three optional string keys, all handled by one nullable
 * String adapter. fromJson clears one mask bit per key it sees. When all three appear it calls the
 * primary constructor; otherwise it passes the mask to the synthetic default-argument constructor,
 * which is looked up once by reflection and kept in cachedConstructor. writeField writes all three
 * keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Field>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "verified_at")

    /**
     * Nullable String adapter shared by name, value and verified_at, so JSON null is accepted for
     * each.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var cachedConstructor: Constructor<Field>? = null

    override fun toJson(writer: JsonWriter, value: Field?) {
        writeField(writer, value)
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Field")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Field {
        var name: String? = null
        var value: String? = null
        var verifiedAt: String? = null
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
                    name = nameAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit null, so a given null and an absent
                    // key reach the constructor by different paths.
                    mask = mask and 1.inv()
                }

                1 -> {
                    value = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    verifiedAt = nameAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask == -8) {
            // -8 is -1 with bits 0, 1 and 2 cleared. A body holding only name gives -2 and takes
            // the reflection path below.
            return Field(
                name = name,
                value = value,
                verifiedAt = verifiedAt
            )
        }
        val localConstructor: Constructor<Field>? = cachedConstructor
        // Lookup signature is three Strings, the int mask and the marker class, matching the
        // synthetic constructor.
        val constructorToUse: Constructor<Field> = localConstructor ?: Field::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.cachedConstructor = it }
        return constructorToUse.newInstance(name, value, verifiedAt, mask, null)
    }


    /**
     * Null property values are passed to nameAdapter rather than skipped, and a null Field throws.
     */
    fun writeField(writer: JsonWriter, value_: Field?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("name")
            nameAdapter.toJson(writer, value_.name)
            writer.name("value")
            nameAdapter.toJson(writer, value_.value)
            writer.name("verified_at")
            nameAdapter.toJson(writer, value_.verifiedAt)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
