/*
 * Reads and writes ReportResponse as a JSON object with the keys id and action_taken. Each field
 * is decoded by its own adapter, and both are required. A JSON null throws inside the loop, and a
 * key that never appears throws once the object has been read. Unknown keys are skipped.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi

import S5.Util

class ReportResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action_taken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The adapter is requested for the boxed Boolean, so it can return null, and the check in the
   * loop catches that.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "actionTaken")

  override fun fromJson(reader: JsonReader): ReportResponse {
    var id: String? = null
    var actionTaken: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          actionTaken = booleanAdapter.fromJson(reader)
          // Errors name both the Kotlin property actionTaken and the JSON key action_taken, which
          // helps in tracing a bad payload.
          if (actionTaken == null) {
            throw Util.unexpectedNull("actionTaken", "action_taken", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked in the order id and then actionTaken, so a payload missing both
    // reports id.
    return ReportResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      actionTaken = actionTaken ?: throw Util.missingProperty("actionTaken", "action_taken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("action_taken")
    booleanAdapter.toJson(writer, value_.actionTaken)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReportResponse").append(')') }
}
