/*
 * Converts NewFeedRequest to and from a JSON object keyed name, description and visibility.
 * fromJson gathers values in any key order, skipping unknown keys, and uses a bit mask to note
 * whether visibility appeared. That mask picks either the plain constructor or the
 * default-argument one, which is found by reflection and cached. toJson writes all three keys in a
 * fixed order.
 */
package com.torletor.core.data.models.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NewFeedRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewFeedRequest>() {
    /**
     * Key order fixes the indexes selectName returns: 0 is name, 1 description, 2 visibility.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
            "visibility")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<NewFeedRequest>? = null

    override fun fromJson(reader: JsonReader): NewFeedRequest {
        var name: String? = null
        var description: String? = null
        var visibility: String? = null
        // Starts with every bit set; reading visibility clears bit 2 (0x4), the only bit this
        // method clears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                2 -> {
                    visibility = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("visibility", "visibility", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so this branch means visibility was present,
        // e.g. {"name":"a","description":"b","visibility":"c"}.
        if (mask0 == 0xfffffffb.toInt()) {
            return NewFeedRequest(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description ?: throw Util.missingProperty("description",
                            "description", reader),
                    visibility = visibility!!
            )
        } else {
            // Without visibility, mask0 stays -1 and visibility stays null; the mask tells the
            // default-argument constructor to use the declared default, and the trailing null
            // fills its marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewFeedRequest> = cachedConstructor ?:
                NewFeedRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description ?: throw Util.missingProperty("description", "description",
                            reader),
                    visibility,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewFeedRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NewFeedRequest").append(')')
        }
}
