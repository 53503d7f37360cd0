/*
 * Maps Settings to and from a JSON object with two required boolean keys, enabled and totp, both
 * served by one shared Boolean adapter. fromJson accepts the keys in any order and skips others.
 * It throws a JsonDataException if either key is missing or null. toJson writes enabled and then
 * totp, handing the middle of that sequence to HashUtils.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import util.HashUtils

public class SettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "totp")

  /**
   * Registered under the label "enabled" but also used for totp, since both fields are Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')') }

  public override fun fromJson(reader: JsonReader): Settings {
    var enabled: Boolean? = null
    var totp: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> totp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totp", "totp",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Settings(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        totp = totp ?: throw Util.missingProperty("totp", "totp", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: Settings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // Writes the "enabled" value, then the "totp" name
    HashUtils.writeBooleanThenName(value.enabled, booleanAdapter, writer, "totp")
    // Supplies the value for the "totp" name that the helper call left open, so these two calls
    // must stay in this order.
    booleanAdapter.toJson(writer, value.totp)
    writer.endObject()
  }
}
