/*
 * Reads and writes NetworkStatusPlaceholder as a JSON object with one key per property. fromJson
 * walks the object once, storing each known key's value in a local and clearing that property's
 * bit in an int mask; id and revision are required and have no bit of their own. After the object
 * ends, a mask with all eleven optional bits clear selects the public constructor. Any bit still
 * set routes through a cached reflective constructor so the data class applies its own defaults.
 * toJson writes all thirteen keys in declaration order.
 */
package com.torletor.core.data.models.network

import org.joda.time.DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class NetworkStatusPlaceholderJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStatusPlaceholder>() {
    /**
     * Holds the synthetic defaults constructor once it is first needed; concurrent first calls may
     * both resolve it, with the same outcome.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkStatusPlaceholder>? = null

    /**
     * Key order here fixes the indexes matched in fromJson's when, which in turn fix each
     * property's mask bit, so both sides must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "revision",
            "draft",
            "published",
            "drafted",
            "scheduled_at",
            "status_id",
            "uri",
            "updated_at",
            "errors",
            "media_errors",
            "media_attachments",
            "idempotency"
        )

    /**
     * Used only for id, whose JSON null is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "revision")
    private val nullableDraftAdapter: JsonAdapter<NetworkDraft?> =
        moshi.adapter(NetworkDraft::class.java, emptySet(), "draft")
    /**
     * Shared by published and drafted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "published")
    /**
     * Shared by scheduledAt and updatedAt.
     */
    private val nullableTimestampAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "scheduledAt")
    /**
     * Shared by statusId, uri and idempotency, all of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "statusId")
    private val nullableErrorsAdapter: JsonAdapter<ApiError.TruthErrors?> =
        moshi.adapter(ApiError.TruthErrors::class.java, emptySet(), "errors")
    /**
     * Uses a List<NetworkMediaError> parameterized type so each element goes through that class's
     * adapter; the attachments adapter below is built the same way.
     */
    private val nullableMediaErrorsAdapter: JsonAdapter<List<NetworkMediaError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkMediaError::class.java),
            emptySet(),
            "mediaErrors"
        )
    private val nullableMediaAttachmentsAdapter: JsonAdapter<List<NetworkMediaAttachment>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkMediaAttachment::class.java),
            emptySet(),
            "mediaAttachments"
        )

    override fun fromJson(reader: JsonReader): NetworkStatusPlaceholder {
        var id: String? = null
        var revision: Long? = null
        var draft: NetworkDraft? = null
        // published and drafted start at false only to give the non-null locals a value; if their
        // keys are absent, the mask bit stays set and the constructor's own default is used
        // instead.
        var published = false
        var drafted = false
        var scheduledAt: DateTime? = null
        var statusId: String? = null
        var uri: String? = null
        var updatedAt: DateTime? = null
        var errors: ApiError.TruthErrors? = null
        var mediaErrors: List<NetworkMediaError>? = null
        var mediaAttachments: List<NetworkMediaAttachment>? = null
        var idempotency: String? = null
        // Bits 2 to 12 stand for draft through idempotency, matching their constructor positions;
        // bits 0 and 1 would belong to id and revision, which are never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins and its bit is simply cleared again.
            when (reader.selectName(options)) {
                // An explicit JSON null for id throws here, while a missing id is only detected
                // after the loop; revision follows the same rule.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> revision = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("revision", "revision", reader)
                // Each optional branch clears its bit even when the value read is null, so an
                // explicit null is kept rather than replaced by the default.
                2 -> {
                    draft = nullableDraftAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    published = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("published", "published", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    drafted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("drafted", "drafted", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    scheduledAt = nullableTimestampAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    statusId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    updatedAt = nullableTimestampAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    errors = nullableErrorsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    mediaErrors = nullableMediaErrorsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    mediaAttachments = nullableMediaAttachmentsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    idempotency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped whole, name and value, so unknown fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFE003 has every bit set except 2 to 12, so it matches only when all optional keys
        // were present and no defaults are needed; id and revision are still checked for absence
        // on both paths.
        if (mask == 0xFFFFE003.toInt()) {
            return NetworkStatusPlaceholder(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
                draft = draft,
                published = published,
                drafted = drafted,
                scheduledAt = scheduledAt,
                statusId = statusId,
                uri = uri,
                updatedAt = updatedAt,
                errors = errors,
                mediaErrors = mediaErrors,
                mediaAttachments = mediaAttachments,
                idempotency = idempotency
            )
        }
        // Bits still set mark absent properties; the synthetic constructor fills in their defaults.
        val constructorToUse = this.constructorRef
            ?: NetworkStatusPlaceholder::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                NetworkDraft::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                DateTime::class.java,
                String::class.java,
                String::class.java,
                DateTime::class.java,
                ApiError.TruthErrors::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
        // Arguments follow declaration order, then the mask and a null marker. Example: a body
        // with only id, revision and draft leaves the mask at 0xFFFFFFFB, so bits 3 to 12 stay
        // set, published and drafted default to false and the rest default to null.
        return constructorToUse.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            revision ?: throw Util.missingProperty("revision", "revision", reader),
            draft,
            published,
            drafted,
            scheduledAt,
            statusId,
            uri,
            updatedAt,
            errors,
            mediaErrors,
            mediaAttachments,
            idempotency,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkStatusPlaceholder?) {
        // A null placeholder is refused here; callers that need null support wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the class declares its properties, each value
        // through the adapter matching its type.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("revision")
        longAdapter.toJson(writer, value.revision)
        writer.name("draft")
        nullableDraftAdapter.toJson(writer, value.draft)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.name("drafted")
        booleanAdapter.toJson(writer, value.drafted)
        writer.name("scheduled_at")
        nullableTimestampAdapter.toJson(writer, value.scheduledAt)
        writer.name("status_id")
        nullableStringAdapter.toJson(writer, value.statusId)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value.uri)
        writer.name("updated_at")
        nullableTimestampAdapter.toJson(writer, value.updatedAt)
        writer.name("errors")
        nullableErrorsAdapter.toJson(writer, value.errors)
        writer.name("media_errors")
        nullableMediaErrorsAdapter.toJson(writer, value.mediaErrors)
        writer.name("media_attachments")
        nullableMediaAttachmentsAdapter.toJson(writer, value.mediaAttachments)
        writer.name("idempotency")
        nullableStringAdapter.toJson(writer, value.idempotency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkStatusPlaceholder)"
    }
}
