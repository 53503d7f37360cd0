/*
 * Converts Chat objects to and from JSON objects with the R5 Moshi API, handing each property to
 * an adapter taken from the supplied Moshi at construction. fromJson walks the object's keys once
 * and keeps each value in a local. It rejects explicit nulls for required properties, then builds
 * a Chat. It uses the normal constructor when every defaulted key was present, and otherwise the
 * synthetic defaults constructor, found by reflection and kept in constructorCache. toJson writes
 * each property back under the key names fromJson reads, so its output can be read again by
 * fromJson.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Types
import S5.Util
import ff.a_2
import ff.i_2
import java.lang.reflect.Constructor

class ChatJsonAdapter(moshi: Moshi) : JsonAdapter<Chat>() {
    /**
     * Key order defines the index that selectName returns, so each position here must match the
     * numbered branch in fromJson; inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "unread",
        "created_by_account",
        "last_message",
        "created_at",
        "updated_at",
        "accepted",
        "discarded_at",
        "account",
        "message_expiration",
        "latest_read_message_by_account",
        "chat_type",
        "name",
        "avatar_static",
        "reactions_enabled",
    )

    /**
     * Reused for both id and created_by_account, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "unread"
    )
    private val lastMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(
        ChatMessage::class.java,
        emptySet(),
        "lastMessage"
    )
    private val createdAtAdapter: JsonAdapter<a_2> = moshi.adapter(
        a_2::class.java,
        emptySet(),
        "createdAt"
    )
    /**
     * Also serves discarded_at, in both fromJson and toJson, because that property has the same
     * nullable a_2 type.
     */
    private val updatedAtAdapter: JsonAdapter<a_2?> = moshi.adapter(
        a_2::class.java,
        emptySet(),
        "updatedAt"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "accepted"
    )
    private val accountAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(
        TorleTorUser::class.java,
        emptySet(),
        "account"
    )
    private val messageExpirationAdapter: JsonAdapter<i_2?> = moshi.adapter(
        i_2::class.java,
        emptySet(),
        "messageExpiration"
    )
    private val latestReadMessageAdapter: JsonAdapter<List<ReadByAccount>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReadByAccount::class.java
            ),
            emptySet(),
            "latestReadMessageByAccount"
        )
    private val chatTypeAdapter: JsonAdapter<ChatType> = moshi.adapter(
        ChatType::class.java,
        emptySet(),
        "chatType"
    )
    /**
     * Serves both name and avatar_static; unlike stringAdapter, a null read through it is stored
     * without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "chatDisplayName"
    )
    /**
     * Uses the boxed Boolean class so reactions_enabled can carry null, while booleanAdapter uses
     * the primitive type for the required accepted flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "reactionsEnabled"
    )

    /**
     * Synthetic defaults constructor, looked up on first use and cached thereafter.
     */
    @Volatile
    private var constructorCache: Constructor<Chat>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Chat)"

    /**
     * Unknown keys are skipped and a key seen twice keeps its last value. An explicit null for a
     * required key fails at once with unexpectedNull. A required key that is absent fails with
     * missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Chat {
        reader.beginObject()
        var chatType: ChatType? = null
        // Bit mask of defaulted constructor parameters that are still unread. It starts at -1,
        // with all bits set. Bits 11 to 14, for chatType, chatDisplayName, chatAvatar and
        // reactionsEnabled, are cleared as their keys are read. A bit still set later tells the
        // synthetic constructor to use that parameter's default.
        var nullableExams = -1

        // Null defaults
        var id: String? = null
        var unread: Int? = null
        var createdByAccount: String? = null
        var lastMessage: ChatMessage? = null
        var createdAt: a_2? = null
        var updatedAt: a_2? = null
        var accepted: Boolean? = null
        var discardedAt: a_2? = null
        var account: TorleTorUser? = null
        var messageExpiration: i_2? = null
        var latestReadMessageByAccount: List<ReadByAccount>? = null
        var chatDisplayName: String? = null
        var chatAvatar: String? = null
        var reactionsEnabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // unknown name, skip it
                    // Both the name and its value must be consumed so the reader ends up at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    unread = intAdapter.fromJson(reader)
                    if (unread == null) {
                        throw Util.unexpectedNull(
                            "unread",
                            "unread",
                            reader
                        )
                    }
                }
                2 -> {
                    createdByAccount = stringAdapter.fromJson(reader)
                    if (createdByAccount == null) {
                        throw Util.unexpectedNull(
                            "createdByAccount",
                            "created_by_account",
                            reader
                        )
                    }
                }
                3 -> {
                    // last_message, updated_at, discarded_at, message_expiration and
                    // latest_read_message_by_account accept null and never touch the mask, so an
                    // absent key and a null value both give null.
                    lastMessage = lastMessageAdapter.fromJson(reader)
                }
                4 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader
                        )
                    }
                }
                5 -> {
                    updatedAt = updatedAtAdapter.fromJson(reader)
                }
                6 -> {
                    accepted = booleanAdapter.fromJson(reader)
                    if (accepted == null) {
                        throw Util.unexpectedNull(
                            "accepted",
                            "accepted",
                            reader
                        )
                    }
                }
                7 -> {
                    discardedAt = updatedAtAdapter.fromJson(reader)
                }
                8 -> {
                    account = accountAdapter.fromJson(reader)
                    if (account == null) {
                        throw Util.unexpectedNull(
                            "account",
                            "account",
                            reader
                        )
                    }
                }
                9 -> {
                    messageExpiration = messageExpirationAdapter.fromJson(reader)
                }
                10 -> {
                    latestReadMessageByAccount = latestReadMessageAdapter.fromJson(reader)
                }
                11 -> {
                    chatType = chatTypeAdapter.fromJson(reader)
                    if (chatType == null) {
                        throw Util.unexpectedNull(
                            "chatType",
                            "chat_type",
                            reader
                        )
                    }
                    // The bit is cleared only after the null check passes, so a cleared bit 11
                    // means chatType holds a value. An absent chat_type leaves the bit set, and
                    // Chat's default applies instead of an error.
                    nullableExams = nullableExams and 0x800.inv()
                }
                12 -> {
                    chatDisplayName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // name is passed on as null rather than replaced by the default.
                    nullableExams = nullableExams and 0x1000.inv()
                }
                13 -> {
                    chatAvatar = nullableStringAdapter.fromJson(reader)
                    nullableExams = nullableExams and 0x2000.inv()
                }
                14 -> {
                    reactionsEnabled = nullableBooleanAdapter.fromJson(reader)
                    nullableExams = nullableExams and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -30721 is -1 with 0x800, 0x1000, 0x2000 and 0x4000 cleared (together 0x7800, or 30720),
        // which means all four defaulted keys appeared. For example, an object lacking only
        // avatar_static leaves 0x2000 set, gives -22529 and takes the reflective path.
        if (nullableExams == -30721) {
            // All parameters with defaults were read, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Chat(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                unread = unread ?: throw Util.missingProperty(
                    "unread",
                    "unread",
                    reader
                ),
                createdByAccount = createdByAccount ?: throw Util.missingProperty(
                    "createdByAccount",
                    "created_by_account",
                    reader
                ),
                lastMessage = lastMessage,
                createdAt = createdAt ?: throw Util.missingProperty(
                    "createdAt",
                    "created_at",
                    reader
                ),
                updatedAt = updatedAt,
                accepted = accepted ?: throw Util.missingProperty(
                    "accepted",
                    "accepted",
                    reader
                ),
                discardedAt = discardedAt,
                account = account ?: throw Util.missingProperty(
                    "account",
                    "account",
                    reader
                ),
                messageExpiration = messageExpiration,
                latestReadMessageByAccount = latestReadMessageByAccount,
                chatType = chatType as ChatType,
                chatDisplayName = chatDisplayName,
                chatAvatar = chatAvatar,
                reactionsEnabled = reactionsEnabled,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            var localConstructor = constructorCache
            // The lookup is done once and then reused. Because constructorCache is volatile, other
            // threads see the stored constructor. Concurrent first calls may each do the lookup
            // and overwrite the cache with an equivalent constructor.
            if (localConstructor == null) {
                // The types must list Chat's constructor parameters in declaration order, followed
                // by the Int mask and the marker type that Kotlin appends to its synthetic
                // defaults constructor. Any change to Chat's parameters needs the same change
                // here, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = Chat::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ChatMessage::class.java,
                    a_2::class.java,
                    a_2::class.java,
                    Boolean::class.javaPrimitiveType,
                    a_2::class.java,
                    TorleTorUser::class.java,
                    i_2::class.java,
                    List::class.java,
                    ChatType::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            }
            // Arguments follow the same order, and absent required values are still rejected here.
            // chatType may be null when its mask bit is set, and the trailing null fills the
            // marker slot. A failure inside Chat's constructor arrives wrapped in
            // InvocationTargetException.
            val result = localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                unread ?: throw Util.missingProperty(
                    "unread",
                    "unread",
                    reader
                ),
                createdByAccount ?: throw Util.missingProperty(
                    "createdByAccount",
                    "created_by_account",
                    reader
                ),
                lastMessage,
                createdAt ?: throw Util.missingProperty(
                    "createdAt",
                    "created_at",
                    reader
                ),
                updatedAt,
                accepted ?: throw Util.missingProperty(
                    "accepted",
                    "accepted",
                    reader
                ),
                discardedAt,
                account ?: throw Util.missingProperty(
                    "account",
                    "account",
                    reader
                ),
                messageExpiration,
                latestReadMessageByAccount,
                chatType,
                chatDisplayName,
                chatAvatar,
                reactionsEnabled,
                nullableExams,
                null
            )
            return result
        }
    }

    /**
     * A null value is refused instead of being written as JSON null; callers needing null output
     * must wrap the adapter as the message states.
     */
    override fun toJson(writer: JsonWriter, value: Chat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the order of options and with the same spellings; chatDisplayName
        // and chatAvatar go out under name and avatar_static.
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
        booleanAdapter.toJson(writer, value.accepted)
        writer.name("discarded_at")
        updatedAtAdapter.toJson(writer, value.discardedAt)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("message_expiration")
        messageExpirationAdapter.toJson(writer, value.messageExpiration)
        writer.name("latest_read_message_by_account")
        latestReadMessageAdapter.toJson(writer, value.latestReadMessageByAccount)
        writer.name("chat_type")
        chatTypeAdapter.toJson(writer, value.chatType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.chatDisplayName)
        writer.name("avatar_static")
        nullableStringAdapter.toJson(writer, value.chatAvatar)
        writer.name("reactions_enabled")
        nullableBooleanAdapter.toJson(writer, value.reactionsEnabled)
        writer.endObject()
    }
}
