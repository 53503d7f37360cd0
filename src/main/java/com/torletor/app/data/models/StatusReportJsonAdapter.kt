/*
 * Converts StatusReport to and from a JSON object, using adapters fetched from the Moshi instance
 * once, at construction. fromJson accepts keys in any order, keeps the last value seen for each
 * key, and only checks that the three non-null properties arrived after the object is closed.
 * toJson writes all five keys in a fixed order and reuses one string adapter for both nullable
 * text fields.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import helpers.ParcelHelper

internal class StatusReportJsonAdapter(moshi: Moshi) : JsonAdapter<StatusReport>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "comment", "status_ids", "rule_ids", "status_version")

    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "objectId",
    )

    // Shared by the nullable "comment" and "status_version" properties
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment",
    )

    private val statusIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "statusIds",
    )

    /**
     * Rule ids are read into a set, so an array such as ["a","a"] gives one element.
     */
    private val ruleIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(),
        "ruleIds",
    )

    override fun fromJson(reader: JsonReader): StatusReport {
        reader.beginObject()
        var objectId: String? = null
        var comment: String? = null
        var statusIds: List<String>? = null
        var ruleIds: Set<String>? = null
        var statusVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After selectName returns -1 the name is still unread, so the name and then
                    // its whole value, including nested arrays or objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while a missing key fails only in the
                // checks after endObject.
                0 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "account_id", reader)
                1 -> comment = stringAdapter.fromJson(reader)
                2 -> statusIds = statusIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusIds", "status_ids", reader)
                3 -> ruleIds = ruleIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleIds", "rule_ids", reader)
                4 -> statusVersion = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        objectId ?: throw Util.missingProperty("objectId", "account_id", reader)
        statusIds ?: throw Util.missingProperty("statusIds", "status_ids", reader)
        ruleIds ?: throw Util.missingProperty("ruleIds", "rule_ids", reader)
        return StatusReport(objectId, comment, statusIds, ruleIds, statusVersion)
    }

    override fun toJson(writer: JsonWriter, value: StatusReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        objectIdAdapter.toJson(writer, value.objectId)
        writer.name("comment")
        // Whether a null comment is written as null or dropped along with its name depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.comment)
        writer.name("status_ids")
        statusIdsAdapter.toJson(writer, value.statusIds)
        writer.name("rule_ids")
        ruleIdsAdapter.toJson(writer, value.ruleIds)
        writer.name("status_version")
        stringAdapter.toJson(writer, value.statusVersion)
        writer.endObject()
    }

    override fun toString(): String {
        return ParcelHelper.buildString(34, "GeneratedJsonAdapter(StatusReport)")
    }
}
