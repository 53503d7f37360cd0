/*
 * Converts Meta to and from JSON with Moshi, passing each nested object to a MediaSize adapter
 * obtained from the same Moshi instance. The small field may be null or absent, while original
 * must be present and non-null. Unknown keys are skipped.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("small", "original")

    /**
     * Both fields use an adapter for the same MediaSize class; only the declared nullability
     * differs, and that decides whether a null result is accepted.
     */
    private val nullableMediaSizeAdapter: JsonAdapter<MediaSize?> =
        moshi.adapter(MediaSize::class.java, emptySet(), "small")

    private val mediaSizeAdapter: JsonAdapter<MediaSize> =
        moshi.adapter(MediaSize::class.java, emptySet(), "original")

    override fun fromJson(reader: JsonReader): Meta {
        var mediaSizeAtSmall: MediaSize? = null
        var mediaSizeAtOriginal: MediaSize? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> mediaSizeAtSmall = nullableMediaSizeAdapter.fromJson(reader)
                // A value of "original": null fails here, while a missing original key fails after
                // the loop with missingProperty.
                1 -> {
                    mediaSizeAtOriginal =
                        mediaSizeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("original", "original", reader)
                }
            }
        }
        reader.endObject()
        return Meta(
            mediaSizeAtSmall,
            mediaSizeAtOriginal ?: throw missingProperty("original", "original", reader)
        )
    }

    /**
     * Always writes both keys, small first, and refuses a null Meta.
     */
    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        nullableMediaSizeAdapter.toJson(writer, value.small)
        writer.name("original")
        mediaSizeAdapter.toJson(writer, value.original)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Meta)"
    }
}
