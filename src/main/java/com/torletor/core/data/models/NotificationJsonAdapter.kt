/*
 * Maps Notification to and from JSON by matching field names by hand. Four keys, "id", "type",
 * "created_at" and "account", are required and decoded by non-null adapters; "status",
 * "target_chat_message" and "total_count" are optional and decoded by nullable ones. Each nested
 * type, including NotificationType and DateTime, is parsed by whatever adapter the supplied Moshi
 * instance returns, so this class handles only key names and presence checks. All adapters are
 * requested in the constructor, so a type Moshi cannot adapt fails when this adapter is built.
 */
package com.torletor.core.data.models

import org.joda.time.DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * Index order here must match the when branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "created_at", "account", "status",
        "target_chat_message", "total_count"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val notificationTypeAdapter: JsonAdapter<NotificationType> = moshi.adapter(
        NotificationType::class.java, emptySet(), "type")

    private val timestampAdapter: JsonAdapter<DateTime> = moshi.adapter(
        DateTime::class.java, emptySet(),
        "createdAt"
    )

    private val torleTorUserAdapter: JsonAdapter<TorleTorUser> = moshi.adapter(
        TorleTorUser::class.java, emptySet(), "account")

    private val nullableTruthStatusAdapter: JsonAdapter<TruthStatus?> = moshi.adapter(
        TruthStatus::class.java, emptySet(), "status")

    private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(
        ChatMessage::class.java, emptySet(),
        "targetChatMessage"
    )

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null total_count decodes to
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalCount"
    )

    override fun fromJson(reader: JsonReader): Notification {
        var id: String? = null
        var type: NotificationType? = null
        var createdAt: DateTime? = null
        var account: TorleTorUser? = null
        var status: TruthStatus? = null
        var targetChatMessage: ChatMessage? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    type = notificationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                2 ->
                    createdAt = timestampAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                3 ->
                    account = torleTorUserAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("account", "account", reader)
                4 ->
                    status = nullableTruthStatusAdapter.fromJson(reader)
                5 ->
                    targetChatMessage = nullableChatMessageAdapter.fromJson(reader)
                6 ->
                    totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, since skipping only the name would leave its value to
                    // be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing optional keys become null, the same as the constructor defaults; positionRank is
        // not read here, so it stays null on each decoded object.
        return Notification(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt
                ?: throw Util.missingProperty("createdAt", "created_at", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader),
            status = status,
            targetChatMessage = targetChatMessage,
            totalCount = totalCount
        )
    }

    /**
     * Writes every key, including the optional ones, in the fixed order of the options table;
     * positionRank is never written.
     */
    override fun toJson(writer: JsonWriter, value: Notification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        notificationTypeAdapter.toJson(writer, value.type)
        writer.name("created_at")
        timestampAdapter.toJson(writer, value.createdAt)
        writer.name("account")
        torleTorUserAdapter.toJson(writer, value.account)
        writer.name("status")
        nullableTruthStatusAdapter.toJson(writer, value.status)
        writer.name("target_chat_message")
        nullableChatMessageAdapter.toJson(writer, value.targetChatMessage)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification)"
    }
}
