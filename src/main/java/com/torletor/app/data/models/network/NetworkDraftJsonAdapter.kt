/*
 * Converts NetworkDraft to and from JSON objects. fromJson walks the object key by key and matches
 * each key against the option table. It decodes each value with the adapter for that type and
 * clears one mask bit per key found. The mask then chooses between the plain constructor and a
 * defaults-aware constructor, which is found by reflection once and cached in a field shared by
 * all calls. toJson writes all twelve keys in table order.
 */
package com.torletor.app.data.models.network

import A5.StringHelper
import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util
import com.torletor.app.data.models.StatusVisibility
import java.lang.reflect.Constructor

class NetworkDraftJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkDraft>() {
    /**
     * Order matters: selectName returns the matched key's index, and fromJson's branches and mask
     * bits (bit i for index i) depend on this order matching the constructor's parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status_id",
            "status",
            "title",
            "sensitive",
            "in_reply_to_id",
            "quote_id",
            "group_id",
            "group_timeline_visible",
            "visibility",
            "content_type",
            "spoiler_text",
            "poll",
        )

    /**
     * Shared by all eight String properties of the draft.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "editingStatusId")

    /**
     * Uses the boxed Boolean type so the adapter can carry null; shared by sensitive and
     * shareGroupTruthToFeed.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "sensitive")

    private val statusVisibilityAdapter: JsonAdapter<StatusVisibility?> =
        moshi.adapter<StatusVisibility?>(StatusVisibility::class.java, emptySet(), "visibility")

    private val networkPollAdapter: JsonAdapter<NetworkPoll?> =
        moshi.adapter<NetworkPoll?>(NetworkPoll::class.java, emptySet(), "poll")

    @Volatile
    private var constructorRef: Constructor<NetworkDraft>? = null

    override fun fromJson(reader: JsonReader): NetworkDraft {
        var editingStatusId: String? = null
        var text: String? = null
        var title: String? = null
        var sensitive: Boolean? = null
        var inReplyToId: String? = null
        var quoteId: String? = null
        var groupId: String? = null
        var shareGroupTruthToFeed: Boolean? = null
        var visibility: StatusVisibility? = null
        var contentType: String? = null
        var spoilerText: String? = null
        var poll: NetworkPoll? = null
        // Starts with all bits set. Each recognised key clears bit i for option index i, so a bit
        // still set afterwards marks a parameter that must take its default. A key given as JSON
        // null still clears its bit and stores null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unmatched key, both the name and its whole value are skipped so that
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask does not change.
                    editingStatusId = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    text = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    sensitive = this.booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    inReplyToId = this.stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    quoteId = this.stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    groupId = this.stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    shareGroupTruthToFeed = this.booleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    visibility = this.statusVisibilityAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    contentType = this.stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    spoilerText = this.stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    poll = this.networkPollAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF000 means bits 0 to 11 are all clear, so all twelve keys were seen. Example: JSON
        // holding only status and visibility gives -1 and ~2 and ~256, whose low twelve bits are
        // 0xEFD, so the else branch runs. Every default here is null, so both branches build equal
        // objects; the direct call only avoids reflection.
        return if (mask == 0xFFFFF000.toInt()) {
            // All parameters present, call constructor directly
            NetworkDraft(
                editingStatusId = editingStatusId,
                text = text,
                title = title,
                sensitive = sensitive,
                inReplyToId = inReplyToId,
                quoteId = quoteId,
                groupId = groupId,
                shareGroupTruthToFeed = shareGroupTruthToFeed,
                visibility = visibility,
                contentType = contentType,
                spoilerText = spoilerText,
                poll = poll,
            )
        } else {
            // Some parameters absent, lookup and call constructor with default arguments
            val localConstructor: Constructor<NetworkDraft> =
                this.constructorRef ?: NetworkDraft::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    StatusVisibility::class.java,
                    String::class.java,
                    String::class.java,
                    NetworkPoll::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    // Stores the lookup so later calls skip getDeclaredConstructor. The parameter
                    // list is the twelve property types, then the Int mask, then the marker type,
                    // matching Kotlin's constructor for default arguments.
                    this@NetworkDraftJsonAdapter.constructorRef = this
                }
            // Each set bit in mask makes that parameter take its default, and null fills the
            // marker slot.
            localConstructor.newInstance(
                editingStatusId,
                text,
                title,
                sensitive,
                inReplyToId,
                quoteId,
                groupId,
                shareGroupTruthToFeed,
                visibility,
                contentType,
                spoilerText,
                poll,
                mask,
                null,
            )
        }
    }

    /**
     * Writes a name for every property, passing null values on to the property adapters rather
     * than skipping those keys.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkDraft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_id")
        this.stringAdapter.toJson(writer, value_.editingStatusId)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("sensitive")
        this.booleanAdapter.toJson(writer, value_.sensitive)
        writer.name("in_reply_to_id")
        this.stringAdapter.toJson(writer, value_.inReplyToId)
        writer.name("quote_id")
        this.stringAdapter.toJson(writer, value_.quoteId)
        writer.name("group_id")
        this.stringAdapter.toJson(writer, value_.groupId)
        writer.name("group_timeline_visible")
        this.booleanAdapter.toJson(writer, value_.shareGroupTruthToFeed)
        writer.name("visibility")
        this.statusVisibilityAdapter.toJson(writer, value_.visibility)
        writer.name("content_type")
        this.stringAdapter.toJson(writer, value_.contentType)
        writer.name("spoiler_text")
        this.stringAdapter.toJson(writer, value_.spoilerText)
        writer.name("poll")
        this.networkPollAdapter.toJson(writer, value_.poll)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted class, built through StringHelper.
     */
    override fun toString(): String = StringHelper.buildString(34, "GeneratedJsonAdapter(NetworkDraft)")
}
