/*
 * Converts BookmarkRequest to and from a JSON object with a single "status_id" string. Reading
 * matches each key against a prebuilt options table, decodes the matching value, skips any other
 * key, and fails if the id was absent or null. Writing always emits that one key.
 */
package com.torletor.app.data.models.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class BookmarkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusId")

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(BookmarkRequest)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BookmarkRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): BookmarkRequest {
    var statusId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here, separately from a missing key, which is only
            // reported after the object closes.
            statusId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusId",
                "status_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookmarkRequest(
        statusId = statusId ?: throw missingProperty("statusId", "status_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarkRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_id")
    stringAdapter.toJson(writer, value_.statusId)
    writer.endObject()
  }
}
