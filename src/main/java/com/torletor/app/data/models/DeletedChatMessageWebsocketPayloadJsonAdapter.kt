/*
 * Serialises DeletedChatMessageWebsocketPayload as a JSON object with the keys "chat_id" and
 * "deleted_message_id", and parses it back. Writing emits the two keys in that order through one
 * String adapter shared by both properties. Reading loops over the object's keys, stores
 * recognised strings in nullable locals, skips unknown entries, and builds the payload only once
 * the object is closed and both strings have been found.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletedChatMessageWebsocketPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeletedChatMessageWebsocketPayload>() {
    /**
     * selectName yields 0 for "chat_id", 1 for "deleted_message_id", and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chat_id", "deleted_message_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chatId")

    override fun toJson(writer: JsonWriter, value: DeletedChatMessageWebsocketPayload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("deleted_message_id")
        stringAdapter.toJson(writer, value.deletedMessageId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeletedChatMessageWebsocketPayload {
        reader.beginObject()
        var chatId: String? = null
        var deletedMessageId: String? = null
        while (reader.hasNext()) {
            // Repeated keys are each parsed, and the last occurrence overwrites earlier ones; a
            // JSON null throws unexpectedNull immediately.
            var selectName = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName != 0) {
                    if (selectName == 1) {
                        deletedMessageId = stringAdapter.fromJson(reader)
                        if (deletedMessageId == null) {
                            throw Util.unexpectedNull(
                                "deletedMessageId",
                                "deleted_message_id",
                                reader
                            )
                        }
                    }
                } else {
                    chatId = stringAdapter.fromJson(reader)
                    if (chatId == null) {
                        throw Util.unexpectedNull("chatId", "chat_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The chat id is checked before the deleted message id, so a payload missing both reports
        // chat_id as the missing key.
        if (chatId == null) {
            throw Util.missingProperty("chatId", "chat_id", reader)
        } else if (deletedMessageId != null) {
            return DeletedChatMessageWebsocketPayload(chatId, deletedMessageId)
        } else
            throw Util.missingProperty("deletedMessageId", "deleted_message_id", reader)
    }

    /**
     * The capacity, 56, matches the length of the fixed name string appended here.
     */
    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(DeletedChatMessageWebsocketPayload)") }
}
