/*
 * Maps the server's snake_case chat message object to ChatMessage and back. fromJson matches keys
 * by their position in options and rejects explicit nulls in required fields as it reads. It then
 * builds the object through the primary constructor or through a reflectively found defaults
 * constructor, choosing by a bit mask of which defaulted keys appeared. toJson writes every field
 * in a fixed order. The cached constructor is the adapter's only mutable state and may be shared
 * across threads.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Reads and writes ChatMessage (in the form of the other generated adapters). emoji_reactions and
 * media_attachments take the constructor's empty-list default when absent; an explicit null keeps
 * them null.
 */
class ChatMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessage>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on
     * these positions, from 0 for account_id to 8 for media_attachments, so reordering the names
     * breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_id", "chat_id", "content", "created_at", "id", "unread", "discarded_at",
        "emoji_reactions", "media_attachments",
    )

    /**
     * One non-null String adapter serves account_id, chat_id and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    private val timestampAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "unread")

    private val nullableTimestampAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "discardedAt")

    private val nullableListOfEmojiReactionAdapter: JsonAdapter<List<EmojiReaction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmojiReaction::class.java), emptySet(), "reactions")

    private val nullableListOfMediaAttachmentAdapter: JsonAdapter<List<MediaAttachment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaAttachment::class.java), emptySet(), "mediaAttachments")

    /**
     * It is filled on the first use of the defaults path. A race between threads only makes each
     * of them look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChatMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessage {
        var accountId: String? = null
        var chatId: String? = null
        var content: String? = null
        var createdAt: DateTime? = null
        var id: String? = null
        var unread: Boolean? = null
        var discardedAt: DateTime? = null
        var reactions: List<EmojiReaction>? = null
        var mediaAttachments: List<MediaAttachment>? = null
        // Bit 7 (reactions) and bit 8 (mediaAttachments) are cleared when their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that arrives as JSON null fails here. A required key that never
                // appears fails later, in missingProperty, when the object is built.
                0 -> accountId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountId", "account_id", reader)
                1 -> chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id", reader)
                // content and discarded_at accept null and need no presence tracking, so null and
                // absent give the same result.
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> createdAt = timestampAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> unread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread", reader)
                6 -> discardedAt = nullableTimestampAdapter.fromJson(reader)
                7 -> {
                    reactions = nullableListOfEmojiReactionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mediaAttachments = nullableListOfMediaAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe7f is -1 with bits 7 and 8 cleared, so both defaulted keys were seen and the
        // primary constructor gets the parsed values, nulls included. If only emoji_reactions was
        // present, mask0 is 0xfffffeff and the defaults path runs instead.
        if (mask0 == 0xfffffe7f.toInt()) {
            // All parameters with default values are present.
            return ChatMessage(
                accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
                chatId = chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
                content = content,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                unread = unread ?: throw Util.missingProperty("unread", "unread", reader),
                discardedAt = discardedAt,
                reactions = reactions,
                mediaAttachments = mediaAttachments,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ChatMessage> = this.constructorRef
                ?: ChatMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, DateTime::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, DateTime::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask goes in as the defaults constructor's int argument. A set bit makes the
            // constructor ignore the null passed for that parameter and use its declared default.
            // The bits for parameters without defaults are set too but have no effect.
            return localConstructor.newInstance(
                accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
                chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
                content,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                unread ?: throw Util.missingProperty("unread", "unread", reader),
                discardedAt,
                reactions,
                mediaAttachments,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. With Moshi's default writer settings, a null value is
        // dropped together with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("chat_id")
        stringAdapter.toJson(writer, value_.chatId)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("created_at")
        timestampAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("unread")
        booleanAdapter.toJson(writer, value_.unread)
        writer.name("discarded_at")
        nullableTimestampAdapter.toJson(writer, value_.discardedAt)
        writer.name("emoji_reactions")
        // reactions goes out under emoji_reactions, the same key fromJson reads, so a message
        // round-trips unchanged.
        nullableListOfEmojiReactionAdapter.toJson(writer, value_.reactions)
        writer.name("media_attachments")
        nullableListOfMediaAttachmentAdapter.toJson(writer, value_.mediaAttachments)
        writer.endObject()
    }
}
