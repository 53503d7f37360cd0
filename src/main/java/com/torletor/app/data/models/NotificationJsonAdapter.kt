/*
 * Converts Notification objects to and from JSON with Moshi, mapping snake_case keys such as
 * created_at and target_chat_message to the Kotlin properties. fromJson reads keys in any order
 * into locals and skips unknown keys. It records in a bit mask which of the three optional
 * properties appeared, then builds the object through the plain constructor or through a cached
 * reflective constructor that fills in defaults. toJson writes all seven keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import datetime.Instant
import java.lang.reflect.Constructor

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so this order must
     * match the when branches 0x00 to 0x06.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "created_at", "account", "status", "target_chat_message", "total_count")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<NotificationType> = moshi.adapter(NotificationType::class.java, emptySet(), "type")
    private val createdAtAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdAt")
    private val accountAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(TorleTorUser::class.java, emptySet(), "account")
    /**
     * Typed as nullable, so status, targetChatMessage and totalCount may be null in JSON without
     * an error, unlike the four adapters above, whose null results fromJson rejects.
     */
    private val statusAdapter: JsonAdapter<TruthStatus?> = moshi.adapter(TruthStatus::class.java, emptySet(), "status")
    private val targetChatMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(ChatMessage::class.java, emptySet(), "targetChatMessage")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    override fun fromJson(reader: JsonReader): Notification {
        reader.beginObject()
        var id: String? = null
        var type: NotificationType? = null
        var createdAt: Instant? = null
        var account: TorleTorUser? = null
        var status: TruthStatus? = null
        var targetChatMessage: ChatMessage? = null
        var totalCount: Int? = null
        // All bits start set. Bits 4, 5 and 6 are cleared when status, target_chat_message and
        // total_count are read, matching those parameters' positions in the constructor. A key
        // given with an explicit null still clears its bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once, naming both the Kotlin
                // property and the JSON key.
                0x00 -> { id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                0x01 -> { type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader) }
                0x02 -> { createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader) }
                0x03 -> { account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader) }
                0x04 -> { status = statusAdapter.fromJson(reader); mask = mask and 16.inv() }
                0x05 -> { targetChatMessage = targetChatMessageAdapter.fromJson(reader); mask = mask and 32.inv() }
                0x06 -> { totalCount = nullableIntAdapter.fromJson(reader); mask = mask and 64.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All optional properties were present: no defaults needed
        if (mask == 0xFFFFFF8F.toInt()) {
            // Reached only when all three optional keys were seen, since -1 with bits 4, 5 and 6
            // cleared is 0xFFFFFF8F. Required keys absent from the JSON are reported as missing,
            // not as null.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (type == null) throw Util.missingProperty("type", "type", reader)
            if (createdAt == null) throw Util.missingProperty("createdAt", "created_at", reader)
            if (account == null) throw Util.missingProperty("account", "account", reader)
            return Notification(id, type, createdAt, account, status, targetChatMessage, totalCount)
        }

        // Otherwise at least one optional key was absent; for example, only status leaves mask
        // 0xFFFFFFEF. The synthetic constructor takes the values, then the mask as a primitive
        // int, then a marker, and applies a parameter's default for each set bit.
        val ctor = constructorRef
            ?: (Notification::class.java.getDeclaredConstructor(
                String::class.java, NotificationType::class.java, Instant::class.java,
                TorleTorUser::class.java, TruthStatus::class.java, ChatMessage::class.java,
                Integer::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it })

        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (createdAt == null) throw Util.missingProperty("createdAt", "created_at", reader)
        if (account == null) throw Util.missingProperty("account", "account", reader)

        // The trailing null fills the marker parameter.
        return ctor.newInstance(id, type, createdAt, account, status, targetChatMessage, totalCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        if (value == null) {
            // A null Notification cannot be written directly; callers that need null support wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        writer.name("created_at"); createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("account"); accountAdapter.toJson(writer, value.account)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        writer.name("target_chat_message"); targetChatMessageAdapter.toJson(writer, value.targetChatMessage)
        writer.name("total_count"); nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the returned string.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(Notification)").toString()
}
