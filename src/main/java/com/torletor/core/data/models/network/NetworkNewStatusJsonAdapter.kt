/*
 * Converts NetworkNewStatus to and from JSON with Moshi's streaming reader and writer. fromJson
 * accepts keys in any order and matches each against the options table by index. It stores each
 * value in a local variable, skips unknown keys, then checks the three required values and builds
 * the object. Only hidePredictionPositions has a default, so a bit mask records whether its key
 * was seen, and that mask chooses between the primary constructor and the cached default-aware
 * one. toJson writes all seventeen keys in a fixed order through the shared per-type adapters.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Types
import org.joda.time.DateTime
import collections.readonly.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.StatusVisibility
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NetworkNewStatusJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkNewStatus>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must stay aligned with this list; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_id", "status", "title", "media", "poll", "sensitive", "in_reply_to_id", "quote_id", "group_id", "group_timeline_visible", "visibility", "scheduled_at", "content_type", "spoiler_text", "published", "draft", "hide_prediction_positions")
    /**
     * Shared by every nullable String property (status_id, in_reply_to_id, quote_id, group_id,
     * content_type, spoiler_text), since one adapter per type is enough.
     */
    private val editingStatusIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, "editingStatusId")
    /**
     * Also used for title, as both are non-null Strings; a JSON null still comes back as null and
     * is rejected in fromJson.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet, "text")
    private val mediaAdapter: JsonAdapter<List<NetworkMediaDescription>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMediaDescription::class.java), EmptySet, "media")
    private val pollAdapter: JsonAdapter<NewPoll?> = moshi.adapter(NewPoll::class.java, EmptySet, "poll")
    /**
     * The boxed Boolean type lets this adapter yield null; it is shared by sensitive,
     * group_timeline_visible, published, draft and hide_prediction_positions.
     */
    private val sensitiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet, "sensitive")
    private val visibilityAdapter: JsonAdapter<StatusVisibility?> = moshi.adapter(StatusVisibility::class.java, EmptySet, "visibility")
    private val scheduledAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, EmptySet, "scheduledAt")

    /**
     * The default-argument constructor is found lazily and cached so reflection runs once.
     * Volatile makes a stored reference visible to other threads; two threads racing on the first
     * lookup just store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkNewStatus>? = null
    override fun fromJson(reader: JsonReader): NetworkNewStatus {
        var texterId: String? = null
        var text: String? = null
        var title: String? = null
        var media: List<NetworkMediaDescription>? = null
        var poll: NewPoll? = null
        var sensitive: Boolean? = null
        var inReplyToId: String? = null
        var quoteId: String? = null
        var groupId: String? = null
        var shareGroupTruthToFeed: Boolean? = null
        var visibility: StatusVisibility? = null
        var scheduledAt: DateTime? = null
        var contentType: String? = null
        var spoilerText: String? = null
        var published: Boolean? = null
        var drafted: Boolean? = null
        var hidePredictionPositions: Boolean? = null
        // All bits start set; bit 16 stands for hidePredictionPositions and is cleared only when
        // that key appears.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    texterId = editingStatusIdAdapter.fromJson(reader)
                }

                // A key present with a null value fails here with unexpectedNull, while an absent
                // key is caught later by missingProperty when the object is built.
                1 -> {
                    text = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "status", reader)
                }

                2 -> {
                    title = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    media = mediaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("media", "media", reader)
                }

                4 -> {
                    poll = pollAdapter.fromJson(reader)
                }

                5 -> {
                    sensitive = sensitiveAdapter.fromJson(reader)
                }

                6 -> {
                    inReplyToId = editingStatusIdAdapter.fromJson(reader)
                }

                7 -> {
                    quoteId = editingStatusIdAdapter.fromJson(reader)
                }

                8 -> {
                    groupId = editingStatusIdAdapter.fromJson(reader)
                }

                9 -> {
                    shareGroupTruthToFeed = sensitiveAdapter.fromJson(reader)
                }

                10 -> {
                    visibility = visibilityAdapter.fromJson(reader)
                }

                11 -> {
                    scheduledAt = scheduledAtAdapter.fromJson(reader)
                }

                12 -> {
                    contentType = editingStatusIdAdapter.fromJson(reader)
                }

                13 -> {
                    spoilerText = editingStatusIdAdapter.fromJson(reader)
                }

                14 -> {
                    published = sensitiveAdapter.fromJson(reader)
                }

                15 -> {
                    drafted = sensitiveAdapter.fromJson(reader)
                }

                16 -> {
                    hidePredictionPositions = sensitiveAdapter.fromJson(reader)
                    // -65537 is -1 with bit 16 (value 65536) cleared, marking that the default is
                    // not needed.
                    mask = mask and -65537
                }

                -1 -> {
                    // Names not in options give -1; the name and its whole value, nested or not,
                    // are discarded so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body containing hide_prediction_positions leaves mask at -65537, so the
        // constructor is called directly; without that key mask stays -1 and the synthetic
        // constructor applies the null default.
        return if (mask == -65537) {
            NetworkNewStatus(
                texterId,
                text ?: throw Util.missingProperty("text", "status", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                media ?: throw Util.missingProperty("media", "media", reader),
                poll,
                sensitive,
                inReplyToId,
                quoteId,
                groupId,
                shareGroupTruthToFeed,
                visibility,
                scheduledAt,
                contentType,
                spoilerText,
                published,
                drafted,
                hidePredictionPositions,
            )
        } else {
            // Kotlin's synthetic constructor takes the seventeen properties, then the Int mask and
            // the DefaultConstructorMarker; these types must match the data class exactly or the
            // lookup throws.
            val localConstructor = constructorRef
                ?: NetworkNewStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, NewPoll::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, StatusVisibility::class.java, DateTime::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which positions to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                texterId,
                text ?: throw Util.missingProperty("text", "status", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                media ?: throw Util.missingProperty("media", "media", reader),
                poll,
                sensitive,
                inReplyToId,
                quoteId,
                groupId,
                shareGroupTruthToFeed,
                visibility,
                scheduledAt,
                contentType,
                spoilerText,
                published,
                drafted,
                hidePredictionPositions,
                mask, null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value: NetworkNewStatus?) {
        if (value == null) {
            // Null values are rejected instead of written; wrapping the adapter with nullSafe lets
            // them through.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whatever its value; for null properties the delegated adapters emit
        // JSON null, which the writer keeps, or drops together with its name, according to its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("status_id")
        this.editingStatusIdAdapter.toJson(writer, value.editingStatusId)
        writer.name("status")
        this.textAdapter.toJson(writer, value.text)
        writer.name("title")
        this.textAdapter.toJson(writer, value.title)
        writer.name("media")
        this.mediaAdapter.toJson(writer, value.media)
        writer.name("poll")
        this.pollAdapter.toJson(writer, value.poll)
        writer.name("sensitive")
        this.sensitiveAdapter.toJson(writer, value.sensitive)
        writer.name("in_reply_to_id")
        this.editingStatusIdAdapter.toJson(writer, value.inReplyToId)
        writer.name("quote_id")
        this.editingStatusIdAdapter.toJson(writer, value.quoteId)
        writer.name("group_id")
        this.editingStatusIdAdapter.toJson(writer, value.groupId)
        writer.name("group_timeline_visible")
        this.sensitiveAdapter.toJson(writer, value.shareGroupTruthToFeed)
        writer.name("visibility")
        this.visibilityAdapter.toJson(writer, value.visibility)
        writer.name("scheduled_at")
        this.scheduledAtAdapter.toJson(writer, value.scheduledAt)
        writer.name("content_type")
        this.editingStatusIdAdapter.toJson(writer, value.contentType)
        writer.name("spoiler_text")
        this.editingStatusIdAdapter.toJson(writer, value.spoilerText)
        writer.name("published")
        this.sensitiveAdapter.toJson(writer, value.published)
        writer.name("draft")
        this.sensitiveAdapter.toJson(writer, value.drafted)
        writer.name("hide_prediction_positions")
        this.sensitiveAdapter.toJson(writer, value.hidePredictionPositions)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the length of the appended text, so the builder never grows.
     */
    public override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(NetworkNewStatus)")
        return sb.toString()
    }
}
