/*
 * Reads and writes ChatMessageReport as a JSON object with the keys account_id, comment,
 * message_ids and rule_ids. fromJson loops over the object's keys and routes each known key to a
 * typed adapter by its index in options. It collects the results in nullable locals and builds the
 * report only after endObject, so key order in the input does not matter. toJson writes the four
 * keys in a fixed order through the same adapters.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ChatMessageReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageReport>() {
    /**
     * The order of this list fixes the indices 0–3 matched in fromJson, so reordering it without
     * changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "comment",
        "message_ids", "rule_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "objectId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "comment")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "messageIds")

    /**
     * Reading into a Set drops duplicate rule IDs, while message_ids keeps its duplicates and
     * order as a List.
     */
    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
        emptySet(), "ruleIds")

    override fun fromJson(reader: JsonReader): ChatMessageReport {
        var objectId: String? = null
        var comment: String? = null
        var messageIds: List<String>? = null
        var ruleIds: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null account_id fails here with unexpectedNull; an absent one
                // fails later with missingProperty.
                0 -> objectId = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("objectId",
                    "account_id", reader)
                // comment is the only field that may be null or missing.
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> messageIds = listOfStringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("messageIds",
                    "message_ids", reader)
                3 -> ruleIds = setOfStringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("ruleIds",
                    "rule_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"account_id":"7","message_ids":[]} has no rule_ids, so this construction
        // throws missingProperty for ruleIds.
        return ChatMessageReport(
            objectId = objectId ?: throw missingProperty("objectId", "account_id", reader),
            comment = comment,
            messageIds = messageIds ?: throw missingProperty("messageIds",
                "message_ids", reader),
            ruleIds = ruleIds ?: throw missingProperty("ruleIds", "rule_ids",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("comment")
        // A null comment is written as JSON null or dropped along with its name, depending on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("message_ids")
        listOfStringAdapter.toJson(writer, value.messageIds)
        writer.name("rule_ids")
        setOfStringAdapter.toJson(writer, value.ruleIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatMessageReport").append(')')
    }
}
