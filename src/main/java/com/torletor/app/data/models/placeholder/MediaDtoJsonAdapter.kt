/*
 * Reads and writes MediaDto through Moshi, matching the two keys by their index in a prebuilt
 * option list and skipping any other key along with its value. No parameter has a default, so no
 * bitmask is kept and the plain constructor is always used.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

// Code based on output of Moshi Kotlin codegen.
class MediaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id",
      "description")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): MediaDto {
    var id: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        }
        1 -> {
          // A JSON null is accepted here and stays null, unlike id, which throws on null.
          description = descriptionAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // An absent id fails here with missingProperty, while an absent description simply stays null.
    return MediaDto(
      id = id ?:
          throw Util.missingProperty("id", "id", reader),
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MediaDto").append(')') }
}
