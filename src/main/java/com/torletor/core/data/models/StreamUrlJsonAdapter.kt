/*
 * Converts StreamUrl to and from a JSON object with one required url field; other keys are
 * ignored.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StreamUrlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "url",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): StreamUrl {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // url
          url = stringAdapter.fromJson(reader)
          // A url given as JSON null fails here. An object with no url key fails instead in the
          // constructor call after the object closes, so {} never produces a StreamUrl.
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamUrl(
        url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  /**
   * Null input throws rather than writing JSON null; callers who need that must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StreamUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"StreamUrl"})"
}
