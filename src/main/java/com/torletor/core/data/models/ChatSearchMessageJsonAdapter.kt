/*
 * Converts ChatSearchMessage to and from a JSON object with Moshi. fromJson reads chat_id,
 * message_id, matches and account in any order and rejects an explicit null for any of them at
 * once. After the object closes it rejects any of them that never appeared. toJson writes the four
 * keys back in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ChatSearchMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatSearchMessage>() {

    /**
     * The index order here matches the when branches 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("chat_id", "message_id", "matches", "account")

    /**
     * One non-null String adapter is shared by chat_id, message_id and matches.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chatId")

    /**
     * The nested account object is handed to whatever adapter Moshi resolves for
     * TorleTorUserAvatar.
     */
    private val accountAdapter: JsonAdapter<TorleTorUserAvatar> =
        moshi.adapter(TorleTorUserAvatar::class.java, emptySet(), "account")

    override fun fromJson(reader: JsonReader): ChatSearchMessage {
        // Null here means not yet seen; every field is required, so each must be set by the end of
        // the loop.
        var chatId: String? = null
        var messageId: String? = null
        var matches: String? = null
        var account: TorleTorUserAvatar? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately, before any later keys are read.
                    if (chatId == null) {
                        throw Util.unexpectedNull("chatId", "chat_id", reader)
                    }
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }
                2 -> {
                    matches = stringAdapter.fromJson(reader)
                    if (matches == null) {
                        throw Util.unexpectedNull("matches", "matches", reader)
                    }
                }
                3 -> {
                    account = accountAdapter.fromJson(reader)
                    if (account == null) {
                        throw Util.unexpectedNull("account", "account", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in field order, so {"chat_id":"c"} alone reports message_id as the
        // missing property.
        if (chatId == null) {
            throw Util.missingProperty("chatId", "chat_id", reader)
        }
        if (messageId == null) {
            throw Util.missingProperty("messageId", "message_id", reader)
        }
        if (matches == null) {
            throw Util.missingProperty("matches", "matches", reader)
        }
        if (account == null) {
            throw Util.missingProperty("account", "account", reader)
        }

        return ChatSearchMessage(
            chatId = chatId,
            messageId = messageId,
            matches = matches,
            account = account,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatSearchMessage?) {
        // This adapter cannot write a null value and throws instead; nullable uses go through
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("matches")
        stringAdapter.toJson(writer, value.matches)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ChatSearchMessage)") }
}
