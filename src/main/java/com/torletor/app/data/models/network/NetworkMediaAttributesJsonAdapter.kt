/*
 * Converts NetworkMediaAttributes to and from JSON objects for Moshi, handling only the "id" and
 * "description" keys. String adapters for both fields come from the Moshi instance passed in.
 * fromJson matches keys through a prebuilt Options table and skips any other key along with its
 * value. Because description has a default, fromJson records in a bit mask whether it was seen. It
 * then calls either the primary constructor or a reflective defaults constructor, which it looks
 * up once and caches.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkMediaAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMediaAttributes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "description")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The defaults constructor is found on first use and kept here; being volatile, a lookup made
     * on one thread is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkMediaAttributes>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkMediaAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkMediaAttributes {
        var id: String? = null
        var description: String? = null
        // Bit 1 is cleared once "description" was read, so its default value is not applied
        var mask0 =
            -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for id fails at once here, while an absent id fails later
                    // through missingProperty.
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if description was read, mask0 is -1 with bit 1 cleared, which equals
        // 0xfffffffd, so the primary constructor runs. If description never appeared, mask0 stays
        // -1 and is passed to the defaults constructor, so Kotlin fills in description's default.
        return if (mask0 == 0xfffffffd.toInt()) {
            NetworkMediaAttributes(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                description = description,
            )
        } else {
            val localConstructor: Constructor<NetworkMediaAttributes> =
                this.constructorRef ?:
				NetworkMediaAttributes::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's layout: field values, then the mask,
            // then null for the marker parameter.
            localConstructor.newInstance(
                id ?:
				throw Util.missingProperty("id", "id", reader),
				description,
				mask0,
                null
			)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkMediaAttributes?): Unit {
        if (value ==
            null
        ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
