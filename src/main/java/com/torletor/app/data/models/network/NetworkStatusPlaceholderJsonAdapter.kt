/*
 * Converts NetworkStatusPlaceholder to and from JSON, giving each field to a per-type adapter that
 * is built once from the supplied Moshi instance. fromJson matches keys against a fixed options
 * table and keeps each value in a local. It builds the data class after the object closes, and
 * fails if id or revision is null or never appears. toJson writes all thirteen keys in the same
 * fixed order. The index of each name in options must match its numbered branch in fromJson.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.torletor.app.core.common.error.ApiError
import datetime.Instant

class NetworkStatusPlaceholderJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStatusPlaceholder>() {

    /**
     * selectName returns a key's position in this list, so inserting or reordering a name shifts
     * every numbered branch below; for example, "uri" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "revision", "draft", "published", "drafted", "scheduled_at", "status_id", "uri", "updated_at", "errors", "media_errors", "media_attachments", "idempotency"
    )

    /**
     * The trailing name only labels the adapter for Moshi's messages. This adapter serves only id,
     * while nullableStringAdapter is shared by status_id, uri and idempotency.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter = moshi.adapter(Long::class.java, emptySet(), "revision")
    private val nullableNetworkDraftAdapter = moshi.adapter(
        NetworkDraft::class.java, emptySet(), "draft"
    )
    private val booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "published")
    /**
     * This one Instant adapter reads and writes both scheduled_at and updated_at, so both
     * timestamps use the same Instant format.
     */
    private val nullableExpirationDateAdapter = moshi.adapter(
        Instant::class.java, emptySet(), "scheduledAt"
    )
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "statusId")
    private val nullableErrorAdapter = moshi.adapter(
        ApiError.TruthErrors::class.java, emptySet(), "errors"
    )
    /**
     * Types.newParameterizedType passes the element type, so each list entry is decoded with the
     * NetworkMediaError adapter.
     */
    private val nullableMediaErrorAdapter = moshi.adapter<List<NetworkMediaError>?>(
        Types.newParameterizedType(List::class.java, NetworkMediaError::class.java),
        emptySet(), "mediaErrors")
    private val nullableMediaAttachmentAdapter = moshi.adapter<List<NetworkMediaAttachment>?>(
        Types.newParameterizedType(List::class.java, NetworkMediaAttachment::class.java),
        emptySet(), "mediaAttachments")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkStatusPlaceholder)"

    override fun fromJson(reader: JsonReader): NetworkStatusPlaceholder {
        var id: String? = null
        var revision: Long? = null
        var draft: NetworkDraft? = null
        // These start at false, so a body without published or drafted yields false, while a key
        // present with JSON null throws in its branch.
        var published: Boolean? = false
        var drafted: Boolean? = false
        var scheduledAt: Instant? = null
        var statusId: String? = null
        var statusUri: String? = null
        var updatedAt: Instant? = null
        var errors: ApiError.TruthErrors? = null
        var mediaErrors: List<NetworkMediaError>? = null
        var mediaAttachments: List<NetworkMediaAttachment>? = null
        var idempotency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id is rejected here, but an id that never appears is caught
                // only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> revision = longAdapter.fromJson(reader) ?: throw unexpectedNull("revision", "revision", reader)
                // The nullable fields accept JSON null as null without error.
                2 -> draft = nullableNetworkDraftAdapter.fromJson(reader)
                3 -> published = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("published", "published", reader)
                4 -> drafted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("drafted", "drafted", reader)
                5 -> scheduledAt = nullableExpirationDateAdapter.fromJson(reader)
                6 -> statusId = nullableStringAdapter.fromJson(reader)
                // The "uri" key is read into statusUri and is passed back as uri when the object
                // is built.
                7 -> statusUri = nullableStringAdapter.fromJson(reader)
                8 -> updatedAt = nullableExpirationDateAdapter.fromJson(reader)
                9 -> errors = nullableErrorAdapter.fromJson(reader)
                10 -> mediaErrors = nullableMediaErrorAdapter.fromJson(reader)
                11 -> mediaAttachments = nullableMediaAttachmentAdapter.fromJson(reader)
                12 -> idempotency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // missingProperty fires for a required key that never appeared; for example, {"id":"a"}
        // fails on revision.
        return NetworkStatusPlaceholder(
            id = id ?: throw missingProperty("id", "id", reader),
            revision = revision ?: throw missingProperty("revision", "revision", reader),
            draft = draft,
            published = published ?: false,
            drafted = drafted ?: false,
            scheduledAt = scheduledAt,
            statusId = statusId,
            uri = statusUri,
            updatedAt = updatedAt,
            errors = errors,
            mediaErrors = mediaErrors,
            mediaAttachments = mediaAttachments,
            idempotency = idempotency
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkStatusPlaceholder?) {
        // A null value throws here, so a nullable placeholder must be written through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter that reads it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("revision")
        longAdapter.toJson(writer, value.revision)
        writer.name("draft")
        nullableNetworkDraftAdapter.toJson(writer, value.draft)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.name("drafted")
        booleanAdapter.toJson(writer, value.drafted)
        writer.name("scheduled_at")
        nullableExpirationDateAdapter.toJson(writer, value.scheduledAt)
        writer.name("status_id")
        nullableStringAdapter.toJson(writer, value.statusId)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value.uri)
        writer.name("updated_at")
        nullableExpirationDateAdapter.toJson(writer, value.updatedAt)
        writer.name("errors")
        nullableErrorAdapter.toJson(writer, value.errors)
        writer.name("media_errors")
        nullableMediaErrorAdapter.toJson(writer, value.mediaErrors)
        writer.name("media_attachments")
        nullableMediaAttachmentAdapter.toJson(writer, value.mediaAttachments)
        writer.name("idempotency")
        nullableStringAdapter.toJson(writer, value.idempotency)
        writer.endObject()
    }
}
