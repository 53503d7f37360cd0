/*
 * Converts NotificationChatInfo to and from a JSON object with four required keys. fromJson walks
 * the object's names, matches each against options by index, and keeps values in nullable locals.
 * Once the object closes, any local still null means a missing key and throws. toJson writes all
 * four keys in a fixed order. The three strings share one adapter, and the timestamp uses whatever
 * adapter Moshi supplies for DateTime.
 */
package com.torletor.app.common.push

import org.joda.time.DateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class NotificationChatInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationChatInfo>() {
    /**
     * The order here fixes the indexes 0 to 3 that selectName returns, which the when in fromJson
     * maps to fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "from_account_id", "chat_message_id",
        "chat_message_created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val chatMessageCreatedAtAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
        emptySet(), "chatMessageCreatedAt")

    public override fun fromJson(reader: JsonReader): NotificationChatInfo {
        var title: String? = null
        var fromAccountId: String? = null
        var chatMessageId: String? = null
        var chatMessageCreatedAt: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, even a nested object or array, so extra
                    // keys never break the read.
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, while an absent key is only
                // caught after the loop by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                1 -> fromAccountId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fromAccountId", "from_account_id", reader)
                2 -> chatMessageId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("chatMessageId", "chat_message_id", reader)
                3 -> chatMessageCreatedAt = chatMessageCreatedAtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chatMessageCreatedAt", "chat_message_created_at",
                        reader)
            }
        }
        reader.endObject()
        // For example, an object with title, from_account_id and chat_message_id but no
        // chat_message_created_at throws missingProperty for chatMessageCreatedAt here.
        return NotificationChatInfo(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            fromAccountId = fromAccountId ?: throw Util.missingProperty("fromAccountId",
                    "from_account_id", reader),
            chatMessageId = chatMessageId ?: throw Util.missingProperty("chatMessageId",
                    "chat_message_id", reader),
            chatMessageCreatedAt = chatMessageCreatedAt ?: throw
                    Util.missingProperty("chatMessageCreatedAt", "chat_message_created_at", reader),
            )
    }

    public override fun toJson(writer: JsonWriter, value: NotificationChatInfo?) {
        // Null is refused rather than written as JSON null; the nullSafe() wrapper is what handles
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("from_account_id")
        stringAdapter.toJson(writer, value.fromAccountId)
        writer.name("chat_message_id")
        stringAdapter.toJson(writer, value.chatMessageId)
        writer.name("chat_message_created_at")
        chatMessageCreatedAtAdapter.toJson(writer, value.chatMessageCreatedAt)
        writer.endObject()
    }

    /**
     * The capacity of 42 only sizes the builder, so the text can grow past it.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationChatInfo").append(')') }
}
