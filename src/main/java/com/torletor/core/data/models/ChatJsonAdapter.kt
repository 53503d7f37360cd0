/*
 * Converts between a JSON object and a Chat one key at a time. fromJson matches each key against
 * options by index and parses it with the typed adapters held in fields. It records in a bit mask
 * which defaulted parameters arrived, then builds the Chat through either the plain constructor or
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the fifteen keys back in the same order. The key list, the when branches, the
 * constructor argument order and the toJson names must stay aligned.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import org.joda.time.Duration
import org.joda.time.DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * [Chat] JSON adapter.
 */
class ChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Chat>() {
    /**
     * A key's position in this list is the index selectName returns, so it must match the when
     * branches in fromJson. For example, reactions_enabled at index 14 lands in branch 14 and
     * clears mask bit 0x4000.
     */
    private val options = JsonReader.Options.of(
        "id",
        "unread",
        "created_by_account",
        "last_message",
        "created_at",
        "updated_at",
        "accepted", // 6
        "discarded_at", // 7
        "account",
        "message_expiration",
        "latest_read_message_by_account",
        "chat_type",
        "name",
        "avatar_static",
        "reactions_enabled",
    )

    /**
     * Shared by id and created_by_account. The trailing string in each adapter call is the
     * property name Moshi puts in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "unread")
    private val lastMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(ChatMessage::class.java, emptySet(), "lastMessage")
    private val createdAtAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "createdAt")
    /**
     * Also used for discarded_at, because both keys hold nullable DateTime values.
     */
    private val updatedAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "updatedAt")
    /**
     * Uses the primitive boolean, unlike reactionsEnabledAdapter, which uses the boxed type so its
     * value may be null.
     */
    private val acceptedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accepted")
    private val accountAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(TorleTorUser::class.java, emptySet(), "account")
    private val messageExpirationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "messageExpiration")
    /**
     * Built from a parameterized List<ReadByAccount> type, because List::class alone would lose
     * the element type.
     */
    private val latestReadMessageListAdapter: JsonAdapter<List<ReadByAccount>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReadByAccount::class.java),
        emptySet(),
        "latestReadMessageByAccount",
    )
    private val chatTypeAdapter: JsonAdapter<ChatType> = moshi.adapter(ChatType::class.java, emptySet(), "chatType")
    /**
     * Shared by name and avatar_static.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatDisplayName")
    private val reactionsEnabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reactionsEnabled")

    @Volatile
    private var constructorRef: Constructor<Chat>? = null

    override fun fromJson(reader: JsonReader): Chat {
        reader.beginObject()
        // All bits start set. Reading a defaulted parameter (indices 11 to 14) clears its bit
        // (0x800 to 0x4000), and any bit still set tells the synthetic constructor to use that
        // parameter's default.
        var mask = -1
        var id: String? = null
        var unreadCount: Int? = null
        var createdByAccount: String? = null
        var lastMessage: ChatMessage? = null
        var createdAt: DateTime? = null
        var updatedAt: DateTime? = null
        var accepted: Boolean? = null
        var expireAt: DateTime? = null
        var account: TorleTorUser? = null
        var messageExpiration: Duration? = null
        var latestReadMessageByAccount: List<ReadByAccount>? = null
        var chatType: ChatType? = null
        var chatDisplayName: String? = null
        var chatAvatar: String? = null
        var reactionsEnabled: Boolean? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required keys reject an explicit JSON null here. A key that is absent
                    // altogether is caught later by missingProperty, after the whole object has
                    // been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread", reader)
                }
                2 -> {
                    createdByAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdByAccount",
                        "created_by_account",
                        reader,
                    )
                }
                // Nullable with no default: both a JSON null and a missing key leave null, and no
                // mask bit is involved.
                3 -> lastMessage = lastMessageAdapter.fromJson(reader)
                4 -> {
                    createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                5 -> updatedAt = updatedAtAdapter.fromJson(reader)
                6 -> {
                    accepted = acceptedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted", "accepted", reader)
                }
                // discarded_at is read into expireAt, which fills the discardedAt slot in both
                // constructor calls.
                7 -> expireAt = updatedAtAdapter.fromJson(reader)
                8 -> {
                    account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
                }
                9 -> messageExpiration = messageExpirationAdapter.fromJson(reader)
                10 -> latestReadMessageByAccount = latestReadMessageListAdapter.fromJson(reader)
                11 -> {
                    chatType = chatTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatType", "chat_type", reader)
                    // A chat_type that is present but null throws rather than falling back to
                    // Direct. Only a missing key gets the default.
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    chatDisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    chatAvatar = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    reactionsEnabled = reactionsEnabledAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Equals ~0x7800 only when all four defaulted keys were seen, and then chatType's bit
        // being cleared guarantees it is non-null for the cast below. Example: JSON without name
        // leaves bit 0x1000 set, so mask is ~0x6800 and the reflective path runs, giving
        // chatDisplayName its default null.
        if (mask == 0x7800.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Chat(
                id ?: throw Util.missingProperty("id", "id", reader),
                unreadCount ?: throw Util.missingProperty("unread", "unread", reader),
                createdByAccount ?: throw Util.missingProperty("createdByAccount", "created_by_account", reader),
                lastMessage,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt,
                accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
                expireAt,
                account ?: throw Util.missingProperty("account", "account", reader),
                messageExpiration,
                latestReadMessageByAccount,
                chatType as ChatType,
                chatDisplayName,
                chatAvatar,
                reactionsEnabled,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val constructor = constructorRef ?: Chat::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                String::class.java,
                ChatMessage::class.java,
                DateTime::class.java,
                DateTime::class.java,
                Boolean::class.java,
                DateTime::class.java,
                TorleTorUser::class.java,
                Duration::class.java,
                List::class.java,
                ChatType::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The lookup above lists the parameter types in declaration order. It uses primitive
            // int and boolean for unread and accepted, boxed Boolean for reactionsEnabled, then an
            // int mask and the marker class. Arguments follow the same order, ending with mask and
            // a null marker. The constructor substitutes defaults wherever a bit is set, so
            // chatType may still be null here when its key was absent.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                unreadCount ?: throw Util.missingProperty("unread", "unread", reader),
                createdByAccount ?: throw Util.missingProperty("createdByAccount", "created_by_account", reader),
                lastMessage,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt,
                accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
                expireAt,
                account ?: throw Util.missingProperty("account", "account", reader),
                messageExpiration,
                latestReadMessageByAccount,
                chatType,
                chatDisplayName,
                chatAvatar,
                reactionsEnabled,
                mask,
                null
            )
        }
    }

    /**
     * Throws for a null Chat, so writing null requires wrapping this adapter with nullSafe().
     * Every key is written in options order, nullable ones included, each through the same adapter
     * that reads it.
     */
    override fun toJson(writer: JsonWriter, value: Chat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("unread")
        intAdapter.toJson(writer, value.unread)
        writer.name("created_by_account")
        stringAdapter.toJson(writer, value.createdByAccount)
        writer.name("last_message")
        lastMessageAdapter.toJson(writer, value.lastMessage)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.name("accepted")
        acceptedAdapter.toJson(writer, value.accepted)
        writer.name("discarded_at")
        // discardedAt is written under discarded_at through updatedAtAdapter, mirroring index 7 in
        // fromJson.
        updatedAtAdapter.toJson(writer, value.discardedAt)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("message_expiration")
        messageExpirationAdapter.toJson(writer, value.messageExpiration)
        writer.name("latest_read_message_by_account")
        latestReadMessageListAdapter.toJson(writer, value.latestReadMessageByAccount)
        writer.name("chat_type")
        chatTypeAdapter.toJson(writer, value.chatType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.chatDisplayName)
        writer.name("avatar_static")
        nullableStringAdapter.toJson(writer, value.chatAvatar)
        writer.name("reactions_enabled")
        reactionsEnabledAdapter.toJson(writer, value.reactionsEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 equals the length of the appended label.
        return buildString(26) { append("GeneratedJsonAdapter(Chat)") }
    }
}
