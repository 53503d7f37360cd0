/*
 * Converts NetworkMediaDescription to and from JSON objects for Moshi, using String adapters taken
 * from the given Moshi instance. fromJson walks the object once, matches "id" and "description"
 * through a prebuilt Options table, and skips any other key with its value. It then calls the
 * primary constructor directly, since neither property has a default. toJson writes both keys, id
 * first.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkMediaDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMediaDescription>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "description")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkMediaDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkMediaDescription {
        var id: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null id throws unexpectedNull here; a repeated key simply
                    // overwrites the earlier value.
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    // A null description and an absent one both leave the field null, because the
                    // property has no default.
                    description = descriptionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only an absent id reaches missingProperty: for example, {"description":"x"} fails here,
        // after the whole object has been read.
        return NetworkMediaDescription(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkMediaDescription?): Unit {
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
