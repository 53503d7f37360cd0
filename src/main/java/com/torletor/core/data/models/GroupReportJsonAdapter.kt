/*
 * Converts GroupReport to and from a JSON object keyed group_id, comment and rule_ids, using field
 * adapters fetched once from the Moshi instance. fromJson reads keys in any order into nullable
 * locals, skips unknown keys, then builds the object. group_id and rule_ids must be present and
 * non-null, while comment may be absent or null. toJson writes the same three keys in a fixed
 * order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [GroupReport].
 *
 * @see GroupReport
 */
class GroupReportJsonAdapter(moshi: Moshi) : JsonAdapter<GroupReport>() {
    /**
     * selectName returns the index of the matched key in this list, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "comment", "rule_ids")

    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "comment")

    private val ruleIdsAdapter: JsonAdapter<Set<String>> =
        moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "ruleIds")

    override fun toString(): String = "GeneratedJsonAdapter(GroupReport)"

    override fun fromJson(reader: JsonReader): GroupReport {

        reader.beginObject()

        var objectId: String? = null
        var comment: String? = null
        var ruleIds: Set<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for group_id fails at once; if a key repeats, the last value read
                // wins.
                0 -> objectId = this.objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "group_id", reader)
                1 -> comment = this.commentAdapter.fromJson(reader)
                2 -> ruleIds = this.ruleIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ruleIds", "rule_ids", reader)
            }
        }

        reader.endObject()

        // A missing key is only detected here, after the whole object is read: for example
        // {"comment":"x"} throws missingProperty for objectId.
        return GroupReport(
            objectId = objectId ?: throw Util.missingProperty("objectId", "group_id", reader),
            comment = comment,
            ruleIds = ruleIds ?: throw Util.missingProperty("ruleIds", "rule_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("group_id")
        this.objectIdAdapter.toJson(writer, value_.objectId)
        writer.name("comment")
        this.commentAdapter.toJson(writer, value_.comment)
        writer.name("rule_ids")
        this.ruleIdsAdapter.toJson(writer, value_.ruleIds)
        writer.endObject()
    }
}
