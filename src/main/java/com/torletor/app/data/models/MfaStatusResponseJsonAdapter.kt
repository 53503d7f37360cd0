/*
 * Converts MfaStatusResponse to and from a JSON object whose only recognised key is settings,
 * handing the nested value to Moshi's adapter for Settings. Unknown keys are skipped, so extra
 * response fields do not break parsing.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MfaStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val settingsAdapter: JsonAdapter<Settings> = moshi.adapter(Settings::class.java, emptySet(),
      "settings")

  override fun fromJson(reader: JsonReader): MfaStatusResponse {
    var settings: Settings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for settings throws at once, and a missing key throws missingProperty after
      // endObject, so {} fails while an object with settings and any extra key succeeds.
      0 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
          "settings", reader)
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        }
      }
    reader.endObject()
    return MfaStatusResponse(
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MfaStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  /**
   * The capacity 39 equals the length of the appended text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(MfaStatusResponse)") }
}
