/*
 * Reads and writes BasicStatusResult as a JSON object holding a status string. fromJson collects
 * status and skips unknown keys, then builds a fresh instance and copies the value in. toJson
 * always writes the status key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class BasicStatusResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicStatusResult>() {
  private val options: Options = Options.of(
    "status"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "status",
  )

  override fun toString(): String = "GeneratedJsonAdapter(BasicStatusResult)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): BasicStatusResult {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName gives 0 for status and -1 for any other key, and a JSON null status throws
        // instead of being stored.
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasicStatusResult().apply {
      // An absent key leaves status null here, so the instance keeps its default empty string
      // instead of failing.
      this.status = status ?: this.status
    }
  }

  override fun toJson(writer: JsonWriter, nullableJsonPayload: BasicStatusResult?) {
    // A null payload is refused, so callers that need to write null must wrap the adapter with
    // nullSafe().
    if (nullableJsonPayload == null) {
        throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, nullableJsonPayload.status)
    writer.endObject()
  }
}
