/*
 * Reads and writes DeletedChatMessageWebsocketPayload as a JSON object with the keys chat_id and
 * deleted_message_id. Both values are strings, so one Moshi string adapter serves both fields.
 * fromJson builds the payload only after the whole object is consumed and throws if either key is
 * absent or null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DeletedChatMessageWebsocketPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DeletedChatMessageWebsocketPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "chat_id",
        "deleted_message_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chatId")

    override fun fromJson(reader: JsonReader): DeletedChatMessageWebsocketPayload {
        var chatId: String? = null
        var deletedMessageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null throws at once through unexpectedNull, naming both the property and
                // its JSON key.
                0 -> chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id", reader)
                1 -> deletedMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletedMessageId", "deleted_message_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With input {"chat_id":"a"}, deletedMessageId stays null, so missingProperty throws and
        // names deleted_message_id.
        return DeletedChatMessageWebsocketPayload(
            chatId = chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
            deletedMessageId = deletedMessageId ?: throw Util.missingProperty("deletedMessageId", "deleted_message_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeletedChatMessageWebsocketPayload?) {
        // Null input throws; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("deleted_message_id")
        stringAdapter.toJson(writer, value.deletedMessageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeletedChatMessageWebsocketPayload)"
    }
}
