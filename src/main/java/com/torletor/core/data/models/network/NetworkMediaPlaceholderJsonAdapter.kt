/*
 * Reads and writes NetworkMediaPlaceholder as a JSON object holding only "id". fromJson consumes
 * the whole object, skips every other name, and fails if id is absent or null. toJson emits a
 * single id entry.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkMediaPlaceholderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMediaPlaceholder>() {
  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMediaPlaceholder)"

  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): NetworkMediaPlaceholder {
    var localId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name, and skipValue consumes
          // its value, which may be a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMediaPlaceholder(
      id = localId ?: throw missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkMediaPlaceholder?) {
    // A null value is rejected here, so callers that may hold null need this adapter wrapped with
    // nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, `value`.id)
    writer.endObject()
  }
}
