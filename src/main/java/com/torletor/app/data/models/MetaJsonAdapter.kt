/*
 * Reads and writes Meta as a JSON object with small and original keys through Moshi's streaming
 * API. fromJson fills locals while scanning keys, skipping unknown ones, then builds Meta once the
 * object closes; original must be present and non-null, while small may be absent or null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("small", "original")

  private val smallAdapter: JsonAdapter<MediaSize?> = moshi.adapter(MediaSize::class.java,
      emptySet(), "small")

  private val originalAdapter: JsonAdapter<MediaSize> = moshi.adapter(MediaSize::class.java,
      emptySet(), "original")

  override fun fromJson(reader: JsonReader): Meta {
    var small: MediaSize? = null
    var original: MediaSize? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // small stays null when its key is missing or its value is JSON null, so an object holding
      // only original builds a Meta with small = null.
      0 -> small = smallAdapter.fromJson(reader)
      1 -> original = originalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
          "original", reader)
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        }
      }
    reader.endObject()
    return Meta(
        small = small,
        original = original ?: throw Util.missingProperty("original", "original", reader)
        )
  }

  /**
   * A null Meta throws rather than writing JSON null; callers that need nulls wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("small")
    smallAdapter.toJson(writer, value.small)
    writer.name("original")
    originalAdapter.toJson(writer, value.original)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Meta)") }
}
