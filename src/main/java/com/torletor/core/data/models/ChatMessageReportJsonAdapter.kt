/*
 * Converts ChatMessageReport to and from a JSON object with Moshi, keeping one adapter per field.
 * fromJson matches each name against a fixed options list and decodes the value with that field's
 * adapter. Only after the object closes does it check that the three required fields were seen.
 * toJson writes all four keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

class ChatMessageReportJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageReport>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 3
     * in fromJson must stay in the same order.
     */
    private val options = JsonReader.Options.of("account_id", "comment", "message_ids", "rule_ids")

    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Lists and sets need a parameterized type so that Moshi picks an adapter for String elements.
     */
    private val messageIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "messageIds",
    )

    private val ruleIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(),
        "ruleIds",
    )

    override fun fromJson(reader: JsonReader): ChatMessageReport {
        // All start null so that after the loop a null means the key never appeared.
        var objectId: String? = null
        var comment: String? = null
        var messageIds: List<String>? = null
        var ruleIds: Set<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    objectId = objectIdAdapter.fromJson(reader)
                    // A key present with a JSON null fails at once, e.g. {"account_id": null}
                    // throws here naming both objectId and account_id.
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "account_id", reader)
                    }
                }
                // comment is optional, so neither a null nor a missing key is an error.
                1 -> comment = commentAdapter.fromJson(reader)
                2 -> {
                    messageIds = messageIdsAdapter.fromJson(reader)
                    if (messageIds == null) {
                        throw Util.unexpectedNull("messageIds", "message_ids", reader)
                    }
                }
                3 -> {
                    ruleIds = ruleIdsAdapter.fromJson(reader)
                    if (ruleIds == null) {
                        throw Util.unexpectedNull("ruleIds", "rule_ids", reader)
                    }
                }
                -1 -> {
                    // Names outside the options list are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys can only be detected after the whole object is read; e.g.
        // {"account_id":"a","message_ids":[]} passes the first two checks and fails on ruleIds.
        if (objectId == null) {
            throw Util.missingProperty("objectId", "account_id", reader)
        }
        if (messageIds == null) {
            throw Util.missingProperty("messageIds", "message_ids", reader)
        }
        if (ruleIds == null) {
            throw Util.missingProperty("ruleIds", "rule_ids", reader)
        }

        return ChatMessageReport(
            objectId = objectId,
            comment = comment,
            messageIds = messageIds,
            ruleIds = ruleIds,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account_id")
        objectIdAdapter.toJson(writer, value.objectId)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("message_ids")
        messageIdsAdapter.toJson(writer, value.messageIds)
        writer.name("rule_ids")
        ruleIdsAdapter.toJson(writer, value.ruleIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ChatMessageReport)") }
}
