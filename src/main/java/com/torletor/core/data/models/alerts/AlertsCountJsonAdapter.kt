/*
 * Reads and writes AlertsCount as a JSON object with one required integer, "count", using an Int
 * adapter taken from Moshi. Unknown keys are skipped while reading, and count must be present and
 * non-null.
 */
package com.torletor.core.data.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

@Suppress(
  "NAME_SHADOWING",
  "PackageDirectoryMismatch",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNCHECKED_CAST",
)
public class AlertsCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlertsCount>() {
  /**
   * Index 0 is the only option; selectName returns -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): AlertsCount {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, while a missing key is only reported after the object
        // closes.
        0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, count is still null here and missingProperty throws.
    return AlertsCount(
      count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AlertsCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  /**
   * 33 matches the length of "GeneratedJsonAdapter(AlertsCount)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AlertsCount").append(')') }
}
