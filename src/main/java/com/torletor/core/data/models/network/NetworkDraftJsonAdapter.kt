/*
 * Converts NetworkDraft to and from a JSON object for Moshi. fromJson walks the object's keys once
 * and matches each against options by index. It keeps the value in a local and clears that key's
 * bit in mask, and it skips unknown keys. When all thirteen keys were seen, the primary
 * constructor is called directly. Otherwise Kotlin's defaults constructor is looked up by
 * reflection, cached in constructorRef and given mask, so absent keys take their declared
 * defaults. toJson writes the same thirteen keys in the same order.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.torletor.core.data.models.StatusVisibility
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class NetworkDraftJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkDraft>() {
    /**
     * The position of each key here is the index that selectName returns, so this order must match
     * the when branches in fromJson. Reordering it would route values into the wrong properties.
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
            "hide_prediction_positions",
        )

    /**
     * Shared by all eight String? properties, not just editingStatusId.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "editingStatusId",
        )

    /**
     * javaObjectType selects boxed Boolean so a JSON null can be held. This one adapter serves
     * sensitive, shareGroupTruthToFeed and hidePredictionPositions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "sensitive",
        )

    private val nullableStatusVisibilityAdapter: JsonAdapter<StatusVisibility> =
        moshi.adapter(
            StatusVisibility::class.java,
            emptySet(),
            "visibility",
        )

    private val nullableNetworkPollAdapter: JsonAdapter<NetworkPoll> =
        moshi.adapter(
            NetworkPoll::class.java,
            emptySet(),
            "poll",
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * both look up the same constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkDraft>? = null

    override fun fromJson(reader: JsonReader): NetworkDraft {
        reader.beginObject()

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
        var hidePredictionPositions: Boolean? = null

        // Starts with all 32 bits set. Each property owns one bit, from 0x1 for editingStatusId to
        // 0x1000 for hidePredictionPositions, in constructor order. For example, JSON holding only
        // "status" and "visibility" leaves mask = -1 & ~0x2 & ~0x100 = 0xFFFFFEFD.
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys are dropped with their values, so they never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The bit is cleared even when the JSON value is null. An explicit null and a
                    // missing key both end up as null here, because every default in NetworkDraft
                    // is null.
                    editingStatusId = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000001.inv()
                    }
                }

                1 -> {
                    text = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000002.inv()
                    }
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000004.inv()
                    }
                }

                3 -> {
                    sensitive = nullableBooleanAdapter.fromJson(reader).also {
                        mask = mask and 0x00000008.inv()
                    }
                }

                4 -> {
                    inReplyToId = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000010.inv()
                    }
                }

                5 -> {
                    quoteId = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000020.inv()
                    }
                }

                6 -> {
                    groupId = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000040.inv()
                    }
                }

                7 -> {
                    shareGroupTruthToFeed = nullableBooleanAdapter.fromJson(reader).also {
                        mask = mask and 0x00000080.inv()
                    }
                }

                8 -> {
                    visibility = nullableStatusVisibilityAdapter.fromJson(reader).also {
                        mask = mask and 0x00000100.inv()
                    }
                }

                9 -> {
                    contentType = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000200.inv()
                    }
                }

                10 -> {
                    spoilerText = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0x00000400.inv()
                    }
                }

                11 -> {
                    poll = nullableNetworkPollAdapter.fromJson(reader).also {
                        mask = mask and 0x00000800.inv()
                    }
                }

                12 -> {
                    hidePredictionPositions = nullableBooleanAdapter.fromJson(reader).also {
                        mask = mask and 0x00001000.inv()
                    }
                }
            }
        }

        // Consumes the closing brace; a malformed object fails here rather than after
        // construction.
        reader.endObject()

        // Every property was present, so no defaults are needed
        if (mask == 0xFFFFE000.toInt()) {
            // 0xFFFFE000 is -1 with the low thirteen bits (0x1 through 0x1000, summing to 0x1FFF)
            // cleared, so it matches only when every key appeared at least once.
            return NetworkDraft(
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
                hidePredictionPositions,
            )
        }

        // Finds the defaults constructor: the thirteen property types in declaration order, then
        // an int bit mask and a DefaultConstructorMarker. Boolean? parameters need javaObjectType
        // to match. Any change to the class's parameter list must be mirrored here, or the lookup
        // throws NoSuchMethodException.
        val constructor =
            constructorRef ?: NetworkDraft::class.java
                .getDeclaredConstructor(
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
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it }

        // Set bits in mask tell the constructor which arguments to replace with their defaults.
        // The trailing null fills the marker slot.
        return constructor.newInstance(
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
            hidePredictionPositions,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkDraft?,
    ) {
        // A null draft is rejected outright; only the nullSafe wrapper can write JSON null for it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options. Null properties are handed to the
        // nullable adapters, so writing never throws for a missing field.
        writer.beginObject()

        writer.name("status_id")
        nullableStringAdapter.toJson(writer, value.editingStatusId)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("sensitive")
        nullableBooleanAdapter.toJson(writer, value.sensitive)

        writer.name("in_reply_to_id")
        nullableStringAdapter.toJson(writer, value.inReplyToId)

        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value.quoteId)

        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value.groupId)

        writer.name("group_timeline_visible")
        nullableBooleanAdapter.toJson(writer, value.shareGroupTruthToFeed)

        writer.name("visibility")
        nullableStatusVisibilityAdapter.toJson(writer, value.visibility)

        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value.contentType)

        writer.name("spoiler_text")
        nullableStringAdapter.toJson(writer, value.spoilerText)

        writer.name("poll")
        nullableNetworkPollAdapter.toJson(writer, value.poll)

        writer.name("hide_prediction_positions")
        nullableBooleanAdapter.toJson(writer, value.hidePredictionPositions)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDraft)"
}
