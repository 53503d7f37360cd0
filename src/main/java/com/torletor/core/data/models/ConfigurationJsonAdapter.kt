/*
 * Reads and writes Configuration as a JSON object of six nested sections. Each section is
 * delegated to the adapter Moshi returns for that section's type. fromJson matches names against
 * options, skips unknown ones and clears one bit per key it sees. If all six keys were seen, it
 * calls the constructor directly. Otherwise it reflectively calls the synthetic defaults
 * constructor with the mask. toJson writes the six sections in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("Configuration").append(')') }

    /**
     * Indices 0 to 5 must line up with the when branches in fromJson and with mask bits 1, 2, 4,
     * 8, 16 and 32. Reordering this list means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "media_attachments",
        "statuses",
        "chats",
        "polls",
        "groups",
        "tv"
    )

    /**
     * Adapters are fetched once, when this adapter is built. Parsing inside each section,
     * including null handling, is left to those adapters.
     */
    private val mediaAttachmentsConfigAdapter: JsonAdapter<MediaAttachmentsConfig?> =
        moshi.adapter(
            MediaAttachmentsConfig::class.java, emptySet(),
            "mediaAttachments"
        )

    private val statusesConfigAdapter: JsonAdapter<StatusesConfig?> = moshi.adapter(
        StatusesConfig::class.java, emptySet(),
        "statuses"
    )

    private val chatsConfigAdapter: JsonAdapter<ChatsConfig?> = moshi.adapter(
        ChatsConfig::class.java, emptySet(),
        "chats"
    )

    private val pollsAdapter: JsonAdapter<Polls?> = moshi.adapter(
        Polls::class.java, emptySet(), "polls"
    )

    private val groupsAdapter: JsonAdapter<Groups?> = moshi.adapter(
        Groups::class.java, emptySet(), "groups"
    )

    private val tvConfigAdapter: JsonAdapter<TvConfig?> = moshi.adapter(
        TvConfig::class.java, emptySet(), "tv")

    /**
     * Cached reflected constructor, set on the first object that lacks some key.
     */
    @Volatile
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    private var constructor: Constructor<Configuration>? = null

    @Override
    override fun fromJson(reader: JsonReader): Configuration {
        reader.beginObject()

        var mediaAttachments: MediaAttachmentsConfig? = null
        var statuses: StatusesConfig? = null
        var chats: ChatsConfig? = null
        var polls: Polls? = null
        var groups: Groups? = null
        var tv: TvConfig? = null
        // Starts with all bits set. The bit for a key is cleared when that key is read, whatever
        // its value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored as null but still counts as present.
                    mediaAttachments = mediaAttachmentsConfigAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    statuses = statusesConfigAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    chats = chatsConfigAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    polls = pollsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    tv = tvConfigAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with its six low bits cleared. For example, {"chats":{}} gives mask -5, since
        // only bit 2 is cleared, so the reflective path runs and the other five sections take
        // their defaults.
        @Suppress("KotlinConstantConditions")
        return if (mask == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Configuration(
                mediaAttachments,
                statuses,
                chats,
                polls,
                groups,
                tv
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Configuration> = this.constructor
                ?: Configuration::class.java.getDeclaredConstructor(
                    MediaAttachmentsConfig::class.java,
                    StatusesConfig::class.java, ChatsConfig::class.java, Polls::class.java, Groups::class.java, TvConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // Set bits in mask tell the synthetic constructor to use the default for that
            // parameter. The marker argument is null.
            localConstructor.newInstance(mediaAttachments, statuses, chats, polls, groups, tv, mask, null)
        }
    }

    @Override
    override fun toJson(writer: JsonWriter, value: Configuration?) {
        // Callers that need null support must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are always written. Null sections go to their adapters, and the writer's
        // serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("media_attachments")
        mediaAttachmentsConfigAdapter.toJson(writer, value.mediaAttachments)
        writer.name("statuses")
        statusesConfigAdapter.toJson(writer, value.statuses)
        writer.name("chats")
        chatsConfigAdapter.toJson(writer, value.chats)
        writer.name("polls")
        pollsAdapter.toJson(writer, value.polls)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.name("tv")
        tvConfigAdapter.toJson(writer, value.tv)
        writer.endObject()
    }
}
