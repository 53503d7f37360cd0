/*
 * Reads and writes Configuration as a JSON object by matching the five known keys through a
 * selectName table and passing each section to its own Moshi adapter. fromJson records in a bit
 * mask which keys it met. When any key is missing, it calls the Kotlin default-argument
 * constructor by reflection and passes that mask, so absent sections take their declared defaults.
 * toJson always emits all five names in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match branches 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media_attachments", "statuses",
            "chats", "polls", "groups")

    private val mediaAttachmentsConfigAdapter: JsonAdapter<MediaAttachmentsConfig?> =
            moshi.adapter<MediaAttachmentsConfig?>(MediaAttachmentsConfig::class.java, emptySet(),
            "mediaAttachments")

    private val statusesConfigAdapter: JsonAdapter<StatusesConfig?> =
            moshi.adapter<StatusesConfig?>(StatusesConfig::class.java, emptySet(), "statuses")

    private val chatsConfigAdapter: JsonAdapter<ChatsConfig?> =
            moshi.adapter<ChatsConfig?>(ChatsConfig::class.java, emptySet(), "chats")

    private val pollsAdapter: JsonAdapter<Polls?> =
            moshi.adapter<Polls?>(Polls::class.java, emptySet(), "polls")

    private val groupsAdapter: JsonAdapter<Groups?> =
            moshi.adapter<Groups?>(Groups::class.java, emptySet(), "groups")

    /**
     * The reflective lookup of the default-argument constructor is cached after first use;
     * volatile makes the stored reference visible across threads, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Configuration>? = null

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(Configuration): 20 + 1 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter").append('(').append("Configuration").append(')') }

    override fun fromJson(reader: JsonReader): Configuration {
        reader.beginObject()
        // Starts with every bit set; each branch clears its property's bit, so a bit still set
        // afterwards means that key never appeared.
        var mask0 = -1
        var mediaAttachments: MediaAttachmentsConfig? = null
        var statuses: StatusesConfig? = null
        var chats: ChatsConfig? = null
        var polls: Polls? = null
        var groups: Groups? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is stored as is, with no unexpectedNull check, and a
                    // repeated key simply overwrites the earlier value.
                    mediaAttachments = mediaAttachmentsConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    statuses = statusesConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    chats = chatsConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    polls = pollsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and their values, however nested, are skipped, so
                    // extra fields do not fail parsing.
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were present, so no defaults are needed
        if (mask0 == 0x1f.inv()) {
            return Configuration(
                mediaAttachments = mediaAttachments,
                statuses = statuses,
                chats = chats,
                polls = polls,
                groups = groups,
            )
        } else {
            // Example: if only statuses is present, mask0 = -1 and ~0x2; bits 0x1, 0x4, 0x8 and
            // 0x10 stay set, telling the constructor to use defaults for the other four sections.
            val localConstructor = this.constructorRef
                    ?: Configuration::class.java.getDeclaredConstructor(MediaAttachmentsConfig::class.java,
                    StatusesConfig::class.java, ChatsConfig::class.java, Polls::class.java,
                    Groups::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
                it
            }
            // The trailing null fills the marker parameter that Kotlin appends to default-argument
            // constructors.
            return localConstructor.newInstance(mediaAttachments, statuses, chats, polls, groups,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Configuration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_attachments")
        // Null sections are passed on to the section adapters; whether a null pair is written
        // depends on the writer's serializeNulls setting.
        mediaAttachmentsConfigAdapter.toJson(writer, value.mediaAttachments)
        writer.name("statuses")
        statusesConfigAdapter.toJson(writer, value.statuses)
        writer.name("chats")
        chatsConfigAdapter.toJson(writer, value.chats)
        writer.name("polls")
        pollsAdapter.toJson(writer, value.polls)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
