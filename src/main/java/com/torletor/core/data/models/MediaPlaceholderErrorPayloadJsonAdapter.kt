/*
 * Converts JSON objects to MediaPlaceholderErrorPayload and back. Both fields are required with no
 * defaults, so fromJson needs no mask or reflection: it collects the two strings, then calls the
 * constructor directly, throwing if either is absent or null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class MediaPlaceholderErrorPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaPlaceholderErrorPayload>() {
    /**
     * Index 0 maps to statusPlaceholderId and 1 to mediaPlaceholderId in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeholder_status_id",
        "media_attachment_id"
    )

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "statusPlaceholderId"
    )

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("MediaPlaceholderErrorPayload")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MediaPlaceholderErrorPayload {
        var statusPlaceholderId: String? = null
        var mediaPlaceholderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipValue()
                }

                0 -> {
                    statusPlaceholderId = stringAdapter.fromJson(reader)
                    // An explicit null throws unexpectedNull at once, naming both the property and
                    // its JSON key.
                    statusPlaceholderId
                        ?: throw Util.unexpectedNull(
                            "statusPlaceholderId",
                            "placeholder_status_id",
                            reader
                        )
                }

                1 -> {
                    mediaPlaceholderId = stringAdapter.fromJson(reader)
                    mediaPlaceholderId
                        ?: throw Util.unexpectedNull(
                            "mediaPlaceholderId",
                            "media_attachment_id",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown while the
        // arguments are evaluated.
        return MediaPlaceholderErrorPayload(
            statusPlaceholderId = statusPlaceholderId ?: throw Util.missingProperty(
                "statusPlaceholderId",
                "placeholder_status_id",
                reader
            ),
            mediaPlaceholderId = mediaPlaceholderId ?: throw Util.missingProperty(
                "mediaPlaceholderId",
                "media_attachment_id",
                reader
            )
        )
    }

    /**
     * Rejects a null payload; otherwise writes both keys in option order.
     */
    override fun toJson(writer: JsonWriter, value_: MediaPlaceholderErrorPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeholder_status_id")
        stringAdapter.toJson(writer, value_.statusPlaceholderId)
        writer.name("media_attachment_id")
        stringAdapter.toJson(writer, value_.mediaPlaceholderId)
        writer.endObject()
    }
}
