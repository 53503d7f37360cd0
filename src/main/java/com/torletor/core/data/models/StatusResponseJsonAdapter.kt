/*
 * Reads and writes StatusResponse JSON, using one shared nullable string adapter for both fields.
 * Neither field is required, so any object, even {}, parses, and absent or null fields stay null;
 * unknown keys are skipped.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "status",
      "error",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): StatusResponse {
    var status: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for status, 1 for error and -1 for other names, which are skipped.
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = stringAdapter.fromJson(reader)
        }

        1 -> {
          // error
          error = stringAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatusResponse(
        status = status,
        error = error,
    )
  }

  /**
   * Null input is rejected, and wrapping this adapter with nullSafe() lets callers write null
   * instead. Both names are written on every call, status first.
   */
  override fun toJson(writer: JsonWriter, `value`: StatusResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, `value`.status)
    writer.name("error")
    stringAdapter.toJson(writer, `value`.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"StatusResponse"})"
}
