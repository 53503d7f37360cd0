/*
 * Converts between UserReport objects and JSON objects with the keys account_id, comment and
 * rule_ids, where account_id is carried by the objectId property. fromJson reads the keys in any
 * order into local variables, skips unknown keys, and then builds the report. It fails if a
 * required key is missing or holds null. toJson writes the three keys in a fixed order, each
 * through its own delegate adapter taken once from the Moshi instance at construction.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [UserReport].
 */
class UserReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReport>() {
  /**
   * Positions here are the indices selectName returns below: 0 is account_id, 1 is comment and 2
   * is rule_ids. Reordering these names needs matching changes to the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "comment", "rule_ids")

  /**
   * The last argument is the property name Moshi uses when reporting errors from this delegate.
   */
  private val objectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val commentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

  private val ruleIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "ruleIds")

  override fun fromJson(reader: JsonReader): UserReport {
    var objectId: String? = null
    var comment: String? = null
    var ruleIds: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null account_id fails at once with unexpectedNull, naming both the
        // property and the JSON key.
        0 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "account_id", reader)

        // Only comment accepts a JSON null, and it may also be absent, which leaves it null in the
        // result.
        1 -> comment = commentAdapter.fromJson(reader)

        2 -> ruleIds = ruleIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleIds", "rule_ids", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing account_id or rule_ids is detected only here, after the whole object has been
    // consumed, and is reported with missingProperty.
    return UserReport(
        objectId = objectId ?: throw Util.missingProperty("objectId", "account_id", reader),
        comment = comment,
        ruleIds = ruleIds ?: throw Util.missingProperty("ruleIds", "rule_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    objectIdAdapter.toJson(writer, value_.objectId)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.name("rule_ids")
    ruleIdsAdapter.toJson(writer, value_.ruleIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("UserReport").append(')')
  }
}
