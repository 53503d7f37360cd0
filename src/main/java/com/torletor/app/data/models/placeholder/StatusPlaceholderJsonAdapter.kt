/*
 * Converts StatusPlaceholder to and from JSON with Moshi, using one delegate adapter per value
 * type and a shared key table. toJson writes all sixteen keys in a fixed order. fromJson reads
 * keys in any order into locals and tracks three of them in a bitmask. When all three appeared it
 * calls the primary constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor, looked up by reflection once and cached in a field.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.torletor.app.data.api.service.status.StatusApiService
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class StatusPlaceholderJsonAdapter(moshi: Moshi) : JsonAdapter<StatusPlaceholder>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this order. Several keys differ from the property they fill: status_id fills
     * publishedStatusId, status fills statusText, to fills mentions, group_timeline_visible fills
     * shareGroupTruthToFeed and published fills isPublished.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status_id",
        "uri", "status", "visibility", "group_id", "in_reply_to_id", "quote_id", "content_type",
        "scheduled_at", "sensitive", "to", "spoiler_text", "group_timeline_visible",
        "published", "lastUpdated")

    /**
     * The third argument only names the property in Moshi's error messages. This adapter serves
     * the same String type as stringAdapter, but is used only for id.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id") as JsonAdapter<String?>

    /**
     * Shared by every other nullable string property, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "publishedStatusId") as JsonAdapter<String?>

    private val visibilityAdapter: JsonAdapter<StatusApiService.StatusVisibility?> =
        moshi.adapter(StatusApiService.StatusVisibility::class.java, emptySet(), "visibility") as JsonAdapter<StatusApiService.StatusVisibility?>

    /**
     * Boxed Boolean type, so the nullable sensitive and shareGroupTruthToFeed properties can hold
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "sensitive") as JsonAdapter<Boolean?>

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "mentions") as JsonAdapter<List<String>?>

    /**
     * Primitive boolean type, used only for the non-null isPublished property.
     */
    private val publishedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "published") as JsonAdapter<Boolean>

    private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(),
        "lastUpdated") as JsonAdapter<DateTime?>

    override fun toJson(writer: JsonWriter, value: StatusPlaceholder?) {
        if (value == null) {
            // Null is rejected here; callers that need to write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, in the same order as options, and null property
        // values are handed to the nullable adapters rather than skipped here.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status_id")
        stringAdapter.toJson(writer, value.publishedStatusId)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("status")
        stringAdapter.toJson(writer, value.statusText)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value.visibility)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("in_reply_to_id")
        stringAdapter.toJson(writer, value.inReplyToId)
        writer.name("quote_id")
        stringAdapter.toJson(writer, value.quoteId)
        writer.name("content_type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("scheduled_at")
        stringAdapter.toJson(writer, value.scheduledAt)
        writer.name("sensitive")
        booleanAdapter.toJson(writer, value.sensitive)
        writer.name("to")
        stringListAdapter.toJson(writer, value.mentions)
        writer.name("spoiler_text")
        stringAdapter.toJson(writer, value.spoilerText)
        writer.name("group_timeline_visible")
        booleanAdapter.toJson(writer, value.shareGroupTruthToFeed)
        writer.name("published")
        publishedAdapter.toJson(writer, value.isPublished)
        writer.name("lastUpdated")
        dateTimeAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StatusPlaceholder {
        var id: String? = null
        var publishedStatusId: String? = null
        var uri: String? = null
        var statusText: String? = null
        var visibility: StatusApiService.StatusVisibility? = null
        var groupId: String? = null
        var inReplyToId: String? = null
        var quoteId: String? = null
        var contentType: String? = null
        var scheduledAt: String? = null
        var sensitive: Boolean? = null
        var mentions: List<String>? = null
        var spoilerText: String? = null
        var shareGroupTruthToFeed: Boolean? = null
        // Starts as false rather than null so the primitive boolean slot of the reflective
        // constructor always gets a value. If the published key is absent, bit 16 stays set and
        // the constructor's default applies instead.
        var isPublished: Boolean? = false
        var lastUpdated: DateTime? = null
        // All bits start set. Reading group_timeline_visible, published or lastUpdated clears bit
        // 15, 16 or 20. Those are the positions of these properties in the reflective
        // constructor's parameter list below.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with unexpectedNull; an id key that
                    // never appears fails later with missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    publishedStatusId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    uri = stringAdapter.fromJson(reader)
                }
                3 -> {
                    statusText = stringAdapter.fromJson(reader)
                }
                4 -> {
                    visibility = visibilityAdapter.fromJson(reader)
                }
                5 -> {
                    groupId = stringAdapter.fromJson(reader)
                }
                6 -> {
                    inReplyToId = stringAdapter.fromJson(reader)
                }
                7 -> {
                    quoteId = stringAdapter.fromJson(reader)
                }
                8 -> {
                    contentType = stringAdapter.fromJson(reader)
                }
                9 -> {
                    scheduledAt = stringAdapter.fromJson(reader)
                }
                10 -> {
                    sensitive = booleanAdapter.fromJson(reader)
                }
                11 -> {
                    mentions = stringListAdapter.fromJson(reader)
                }
                12 -> {
                    spoilerText = stringAdapter.fromJson(reader)
                }
                13 -> {
                    shareGroupTruthToFeed = booleanAdapter.fromJson(reader)
                    // -32769 is the inverse of 1 shl 15, so this clears only the
                    // shareGroupTruthToFeed bit.
                    mask = mask and -32769
                }
                14 -> {
                    isPublished = publishedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("published",
                            "published", reader)

                    // -65537 is the inverse of 1 shl 16, clearing the isPublished bit.
                    mask = mask and -65537
                }
                15 -> {
                    lastUpdated = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastUpdated",
                            "lastUpdated", reader)

                    // -1048577 is the inverse of 1 shl 20, clearing the lastUpdated bit. A null
                    // value throws before the bit is cleared.
                    mask = mask and -1048577
                }
                -1 -> {
                    // Keys outside options are skipped with their values, so extra fields in the
                    // JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 15, 16 and 20 from -1 removes 0x118000 (1146880), giving -1146881. So this
        // branch runs only when all three tracked keys were read, and the primary constructor can
        // be called directly.
        if (mask == -1146881) {
            return StatusPlaceholder(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                publishedStatusId = publishedStatusId,
                uri = uri,
                statusText = statusText,
                visibility = visibility,
                groupId = groupId,
                inReplyToId = inReplyToId,
                quoteId = quoteId,
                contentType = contentType,
                scheduledAt = scheduledAt,
                sensitive = sensitive,
                mentions = mentions,
                spoilerText = spoilerText,
                shareGroupTruthToFeed = shareGroupTruthToFeed,
                isPublished = isPublished!!,
                lastUpdated = lastUpdated as DateTime
            )
        } else {
            // Reached when at least one tracked key was missing. The parameter types are the 21
            // constructor parameters followed by Kotlin's int mask and DefaultConstructorMarker,
            // as the synthetic default-argument constructor expects.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?: StatusPlaceholder::class.java
                .getDeclaredConstructor(

                    // Primary constructor parameter types
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StatusApiService.StatusVisibility::class.java,
                    com.torletor.app.core.common.error.Error::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    DateTime::class.java,

                    // Additional constructor props
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)

                .also { this.constructor = it }

            // Arguments must follow the type list's order. The nulls and falses at positions 1, 6,
            // 17, 18 and 19 fill slots that JSON never supplies, and their mask bits stay set.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                null,
                publishedStatusId,
                uri,
                statusText,
                visibility,
                null,
                groupId,
                inReplyToId,
                quoteId,
                contentType,
                scheduledAt,
                sensitive,
                mentions,
                spoilerText,
                shareGroupTruthToFeed,
                isPublished,
                false,
                false,
                false,
                lastUpdated,
                mask,
                null)
        }
    }

    @Volatile
    private var constructor: Constructor<StatusPlaceholder>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusPlaceholder)"
    }
}
