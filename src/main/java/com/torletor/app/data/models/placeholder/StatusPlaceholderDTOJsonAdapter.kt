/*
 * Converts StatusPlaceholderDTO to and from JSON by hand, one field at a time. fromJson collects
 * each known key into a local variable and skips unknown ones. It builds the DTO only after the
 * object closes, so required fields are checked once every key has been seen. toJson writes the
 * six keys back in a fixed order using the same per-type adapters.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.torletor.app.core.common.error.ApiError

class StatusPlaceholderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StatusPlaceholderDTO>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status_id", "uri", "media_attachments", "errors", "published")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by statusId and uri, and typed nullable, so a JSON null for either is accepted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusId")
    private val mediaAttachmentsAdapter: JsonAdapter<List<MediaAttachmentDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaAttachmentDTO::class.java), emptySet(), "mediaAttachments")
    private val errorsAdapter: JsonAdapter<ApiError.TruthErrors?> = moshi.adapter(ApiError.TruthErrors::class.java, emptySet(), "error")
    private val publishedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "published")

    override fun fromJson(reader: JsonReader): StatusPlaceholderDTO {
        reader.beginObject()
        var id: String? = null
        var statusId: String? = null
        var uri: String? = null
        var mediaAttachments: List<MediaAttachmentDTO>? = null
        var errors: ApiError.TruthErrors? = null
        var published: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1; both the name and its value are skipped so the
                    // reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for id fails here at once, while a missing id fails only later
                // at construction. A repeated key simply overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> statusId = stringAdapter.fromJson(reader)
                2 -> uri = stringAdapter.fromJson(reader)
                3 -> mediaAttachments = mediaAttachmentsAdapter.fromJson(reader)
                4 -> errors = errorsAdapter.fromJson(reader)
                5 -> published = publishedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published", "published", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"7"} with no published key reaches this point with published still null
        // and throws missingProperty.
        return StatusPlaceholderDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            statusId = statusId,
            uri = uri,
            mediaAttachments = mediaAttachments,
            error = errors,
            published = published ?: throw Util.missingProperty("published", "published", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusPlaceholderDTO?) {
        // Null DTOs are rejected; nullSafe() is the wrapper to use when null output is wanted.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("status_id")
        stringAdapter.toJson(writer, value_.statusId)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("media_attachments")
        mediaAttachmentsAdapter.toJson(writer, value_.mediaAttachments)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.error)
        writer.name("published")
        publishedAdapter.toJson(writer, value_.published)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(StatusPlaceholderDTO)") }
}
