/*
 * Converts StatusReport to and from JSON by hand, using the five wire names held in options.
 * fromJson reads the keys in any order into local nullable variables. It builds the report only
 * after the object closes, so a missing required field is found only once every key has been seen.
 * The account id, status ids and rule ids are required, while comment and status version may be
 * absent or null. toJson writes all five names on every call, in one fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

public class StatusReportJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatusReport>() {
  /**
   * The index order here must match the branches in fromJson: selectName returns 0 for account_id
   * through 4 for status_version, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "account_id",
      "comment",
      "status_ids",
      "rule_ids",
      "status_version",
  )

  private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  // Shared by "comment" and "status_version"
  private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val statusIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "statusIds")

  private val ruleIdsAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "ruleIds")

  public override fun fromJson(reader: JsonReader): StatusReport {
    var objectId: String? = null
    var comment: String? = null
    var statusIds: List<String>? = null
    var ruleIds: Set<String>? = null
    var statusVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // objectId
          objectId = objectIdAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, naming both the property and
          // its JSON key; an absent key fails later, in the constructor call.
          if (objectId == null) {
            throw Util.unexpectedNull("objectId", "account_id", reader)
          }
        }

        1 -> {
          // comment
          comment = commentAdapter.fromJson(reader)
        }

        2 -> {
          // statusIds
          statusIds = statusIdsAdapter.fromJson(reader)
          if (statusIds == null) {
            throw Util.unexpectedNull("statusIds", "status_ids", reader)
          }
        }

        3 -> {
          // ruleIds
          ruleIds = ruleIdsAdapter.fromJson(reader)
          if (ruleIds == null) {
            throw Util.unexpectedNull("ruleIds", "rule_ids", reader)
          }
        }

        4 -> {
          // statusVersion
          statusVersion = commentAdapter.fromJson(reader)
        }

        -1 -> {
          // An unknown key is consumed together with its value, so the loop stays aligned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"account_id":"7","status_ids":[]} has no rule_ids, so this call throws
    // missingProperty for ruleIds.
    return StatusReport(
        objectId = objectId ?: throw Util.missingProperty("objectId", "account_id", reader),
        statusIds = statusIds ?: throw Util.missingProperty("statusIds", "status_ids", reader),
        ruleIds = ruleIds ?: throw Util.missingProperty("ruleIds", "rule_ids", reader),
        comment = comment,
        statusVersion = statusVersion,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    objectIdAdapter.toJson(writer, value_.objectId)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.name("status_ids")
    statusIdsAdapter.toJson(writer, value_.statusIds)
    writer.name("rule_ids")
    ruleIdsAdapter.toJson(writer, value_.ruleIds)
    writer.name("status_version")
    commentAdapter.toJson(writer, value_.statusVersion)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"StatusReport"})"
}
