/*
 * Converts MediaPlaceholderErrorPayload to and from a JSON object whose two keys are
 * placeholder_status_id and media_attachment_id. fromJson rejects a null value as soon as it is
 * read, and a missing key only after the object is closed. In both cases the error names the
 * property and its JSON key.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaPlaceholderErrorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaPlaceholderErrorPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeholder_status_id",
        "media_attachment_id"
    )

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "statusPlaceholderId")

    /**
     * No mask or reflective constructor is needed because neither property has a default; the
     * primary constructor is used once both checks pass.
     */
    override fun fromJson(reader: JsonReader): MediaPlaceholderErrorPayload {
        reader.beginObject()

        var statusPlaceholderId: String? = null
        var mediaPlaceholderId: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier id; an unknown key falls to -1 and its name
            // and value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    statusPlaceholderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusPlaceholderId", "placeholder_status_id", reader)
                }
                1 -> {
                    mediaPlaceholderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaPlaceholderId", "media_attachment_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Runs after endObject, so a missing key fails only once the whole object is consumed; an
        // object with just placeholder_status_id passes this check and fails the next one.
        if (statusPlaceholderId == null) {
            throw Util.missingProperty("statusPlaceholderId", "placeholder_status_id", reader)
        }
        if (mediaPlaceholderId == null) {
            throw Util.missingProperty("mediaPlaceholderId", "media_attachment_id", reader)
        }

        return MediaPlaceholderErrorPayload(statusPlaceholderId, mediaPlaceholderId)
    }

    override fun toJson(writer: JsonWriter, value: MediaPlaceholderErrorPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("placeholder_status_id")
        stringAdapter.toJson(writer, value.statusPlaceholderId)

        writer.name("media_attachment_id")
        stringAdapter.toJson(writer, value.mediaPlaceholderId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaPlaceholderErrorPayload)"
}
