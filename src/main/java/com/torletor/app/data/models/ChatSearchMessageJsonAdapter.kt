/*
 * Reads and writes ChatSearchMessage as a JSON object whose four keys are all required and
 * non-null. The three string fields share one String adapter. The account object goes to whatever
 * adapter the Moshi instance supplies for TorleTorUserAvatar, so nested parsing errors come from
 * that adapter. fromJson gathers values in any key order and checks that they are present only
 * after the object is closed.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ChatSearchMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSearchMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "message_id",
        "matches", "account")

    /**
     * Used for chatId, messageId and matches, despite the chatId label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chatId")

    private val accountAdapter: JsonAdapter<TorleTorUserAvatar> =
        moshi.adapter(TorleTorUserAvatar::class.java, emptySet(), "account")

    override fun fromJson(reader: JsonReader): ChatSearchMessage {
        var chatId: String? = null
        var messageId: String? = null
        var matches: String? = null
        var account: TorleTorUserAvatar? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // Each branch rejects an explicit null at once, naming both the Kotlin property and
              // the JSON key in the error.
              0 -> chatId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("chatId",
                  "chat_id", reader)
              1 -> messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("messageId",
                  "message_id", reader)
              2 -> matches = stringAdapter.fromJson(reader) ?: throw unexpectedNull("matches",
                  "matches", reader)
              3 -> account = accountAdapter.fromJson(reader) ?: throw unexpectedNull("account",
                  "account", reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipName drops the unknown key, and skipValue skips its whole value, including
                // nested objects or arrays, which keeps the reader aligned.
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        // Example: {"chat_id":"a","message_id":"b","matches":"c"} arrives here with account null
        // and throws missingProperty for account.
        return ChatSearchMessage(
            chatId = chatId ?: throw missingProperty("chatId", "chat_id", reader),
            messageId = messageId ?: throw missingProperty("messageId", "message_id", reader),
            matches = matches ?: throw missingProperty("matches", "matches", reader),
            account = account ?: throw missingProperty("account", "account", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatSearchMessage?) {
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

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatSearchMessage").append(')')
    }
}
