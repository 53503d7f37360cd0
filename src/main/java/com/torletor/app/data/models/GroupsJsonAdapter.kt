/*
 * Reads and writes Groups as a JSON object with four optional integer keys. fromJson records in a
 * bit mask which keys were seen. When all four appear, it calls the primary constructor. Otherwise
 * it calls the defaults constructor through reflection, passing the mask so that absent parameters
 * take their declared defaults. toJson writes all four keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupsJsonAdapter(moshi: Moshi) : JsonAdapter<Groups>() {
    // Cached defaults constructor, used when some properties are absent.
    @Volatile
    private var constructorRef: Constructor<Groups>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("max_characters_name",
            "max_characters_description", "max_admins_allowed", "max_pins_allowed")

    /**
     * One nullable Int adapter serves all four fields, so a JSON null is accepted for any of them.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxCharactersName")

    public override fun fromJson(reader: JsonReader): Groups {
        var maxCharactersName: Int? = null
        var maxCharactersDescription: Int? = null
        var maxAdminsAllowed: Int? = null
        var maxPinsAllowed: Int? = null
        // Starts with every bit set. Bits 1, 2, 4 and 8 are cleared as the matching key is read,
        // so a bit still set means that parameter was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a null value still clears its bit, so null is passed as a
                    // given value rather than as a default.
                    maxCharactersName = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    maxCharactersDescription = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    maxAdminsAllowed = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    maxPinsAllowed = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys leaves mask0 equal to ~15, which is -16. For example, if only
        // max_admins_allowed is present, mask0 is -1 and ~4 = -5; bits 1, 2 and 8 stay set, so
        // those three parameters take their defaults.
        if (mask0 == 15.inv()) {
            return Groups(
                maxCharactersName = maxCharactersName,
                maxCharactersDescription = maxCharactersDescription,
                maxAdminsAllowed = maxAdminsAllowed,
                maxPinsAllowed = maxPinsAllowed)
        } else {
            // The lookup matches four boxed Int parameters, then an int for the mask, then the
            // marker type. The trailing null passed to newInstance fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Groups> = this.constructorRef ?: Groups::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
            return localConstructor.newInstance(
                maxCharactersName,
                maxCharactersDescription,
                maxAdminsAllowed,
                maxPinsAllowed,
                mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Groups?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_characters_name")
        integerAdapter.toJson(writer, value_.maxCharactersName)
        writer.name("max_characters_description")
        integerAdapter.toJson(writer, value_.maxCharactersDescription)
        writer.name("max_admins_allowed")
        integerAdapter.toJson(writer, value_.maxAdminsAllowed)
        writer.name("max_pins_allowed")
        integerAdapter.toJson(writer, value_.maxPinsAllowed)
        writer.endObject()
    }

    /**
     * 28 is the result length: 21 prefix characters, 6 for the type name and one parenthesis.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Groups").append(')')
    }
}
