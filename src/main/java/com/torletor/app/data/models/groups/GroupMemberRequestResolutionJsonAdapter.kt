/*
 * Reads and writes GroupMemberRequestResolution as a JSON object holding two string arrays, with
 * one list adapter serving both. fromJson keeps each list null until its key appears, skips
 * unknown keys, and throws if either list is null in the JSON or absent. toJson writes both keys,
 * authorize_ids first.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupMemberRequestResolutionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMemberRequestResolution>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authorize_ids",
      "reject_ids")

  /**
   * Built from a parameterized List<String> type so element types are kept; this single adapter
   * also handles reject_ids even though it is requested under the accountsToAuthorize name.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "accountsToAuthorize")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("GroupMemberRequestResolution").append(')')
      }

  override fun fromJson(reader: JsonReader): GroupMemberRequestResolution {
    var accountsToAuthorize: List<String>? = null
    var accountsToReject: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error reports give both the Kotlin property and its JSON key; an empty JSON array is
        // accepted as an empty list, but null is not.
        0 -> accountsToAuthorize = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountsToAuthorize", "authorize_ids", reader)
        1 -> accountsToReject = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountsToReject", "reject_ids", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupMemberRequestResolution(
        accountsToAuthorize = accountsToAuthorize ?: throw Util.missingProperty("accountsToAuthorize", "authorize_ids", reader),
        accountsToReject = accountsToReject ?: throw Util.missingProperty("accountsToReject", "reject_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupMemberRequestResolution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorize_ids")
    listOfStringAdapter.toJson(writer, value_.accountsToAuthorize)
    writer.name("reject_ids")
    listOfStringAdapter.toJson(writer, value_.accountsToReject)
    writer.endObject()
  }
}
