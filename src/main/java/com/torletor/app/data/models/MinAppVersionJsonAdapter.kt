/*
 * Maps MinAppVersion to and from a JSON object with minimum and forced keys. Both are required:
 * fromJson accepts the keys in any order, skips others, and rejects a missing key only after the
 * object ends; toJson writes both keys in a fixed order and refuses a null value.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinAppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<MinAppVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimum", "forced")

  private val minimumAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minimum")

  private val forcedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "forced")

  override fun fromJson(reader: JsonReader): MinAppVersion {
    var minimum: Int? = null
    var forced: Boolean? = null
    reader.beginObject()
    // For example {"forced":true,"minimum":42,"x":0} reads forced at index 1, minimum at index 0,
    // skips x at -1, and yields MinAppVersion(42, true).
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> minimum = minimumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimum", "minimum",
          reader)
      1 -> forced = forcedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced", "forced",
          reader)
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        }
      }
    reader.endObject()
    // Missing keys are checked for minimum before forced, so an empty object is reported as
    // lacking minimum.
    return MinAppVersion(
        minimum = minimum ?: throw Util.missingProperty("minimum", "minimum", reader),
        forced = forced ?: throw Util.missingProperty("forced", "forced", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MinAppVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum")
    minimumAdapter.toJson(writer, value.minimum)
    writer.name("forced")
    forcedAdapter.toJson(writer, value.forced)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(MinAppVersion)") }
}
