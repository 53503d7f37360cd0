/*
 * Converts NetworkMediaPlaceholder to and from a JSON object with a single "id" key, using a
 * String adapter taken from the given Moshi instance. fromJson skips every other key with its
 * value and requires id to be present and non-null; toJson writes only that key.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkMediaPlaceholderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMediaPlaceholder>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkMediaPlaceholder").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkMediaPlaceholder {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws unexpectedNull; a missing key is caught after
                    // endObject by missingProperty, so {"other":1} fails there.
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        return NetworkMediaPlaceholder(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * A null value throws rather than writing JSON null, so nullable use needs a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: NetworkMediaPlaceholder?): Unit {
        if (value ==
            null
        ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
