/*
 * Converts GroupReport to and from a JSON object with the keys group_id, comment and rule_ids.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. It throws if
 * group_id or rule_ids is null or absent, while comment may be either. toJson always writes all
 * three keys in this fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GroupReportJsonAdapter(moshi: Moshi) : JsonAdapter<GroupReport>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches 0, 1 and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "comment", "rule_ids")

    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "comment")

    private val ruleIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
            String::class.java), emptySet(), "ruleIds")

    public override fun fromJson(reader: JsonReader): GroupReport {
        var objectId: String? = null
        var comment: String? = null
        var ruleIds: Set<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the last value wins. An explicit null for comment
            // is kept as null.
            when (reader.selectName(options)) {
                0 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                        "group_id", reader)

                1 -> comment = commentAdapter.fromJson(reader)

                2 -> ruleIds = ruleIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleIds",
                        "rule_ids", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject has consumed the whole object, so a missing
        // required key fails after reading, not during it.
        return GroupReport(
                objectId = objectId ?: throw Util.missingProperty("objectId", "group_id", reader),
                comment = comment,
                ruleIds = ruleIds ?: throw Util.missingProperty("ruleIds", "rule_ids", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GroupReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_id")
        objectIdAdapter.toJson(writer, value_.objectId)
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.name("rule_ids")
        ruleIdsAdapter.toJson(writer, value_.ruleIds)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 prefix characters, 11 for the type name
     * and the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GroupReport").append(')')
    }
}
