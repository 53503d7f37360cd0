/*
 * Reads and writes StatusCreatedPayload as a two-key JSON object, using one non-null string
 * adapter for both fields. Unknown keys are skipped, and an absent or null key throws.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusCreatedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<StatusCreatedPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("placeholder_id", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeholderId")

  /**
   * The capacity 42 is exactly the length of "GeneratedJsonAdapter(StatusCreatedPayload)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StatusCreatedPayload").append(')') }

  override fun fromJson(reader: JsonReader): StatusCreatedPayload {
    // A value still null after the loop means its key was absent, which triggers missingProperty.
    // A repeated key keeps its last value.
    var placeholderId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Extra keys are skipped along with their values, so they do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          placeholderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholderId",
              "placeholder_id", reader)
        }
        1 -> {
          // A JSON null for url fails here with unexpectedNull, before any missing-key check.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        else -> Unit
      }
    }
    reader.endObject()
    return StatusCreatedPayload(
        placeholderId = placeholderId ?: throw Util.missingProperty("placeholderId",
            "placeholder_id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusCreatedPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the options order, though fromJson accepts them in any order.
    writer.name("placeholder_id")
    stringAdapter.toJson(writer, value_.placeholderId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
