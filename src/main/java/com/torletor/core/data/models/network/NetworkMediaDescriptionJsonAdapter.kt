/*
 * Reads and writes NetworkMediaDescription as a JSON object with "id" and "description", ignoring
 * any other names. Because description has no default, fromJson always calls the plain constructor
 * and passes null when the name is absent or its value is null. The id must be present and
 * non-null, or parsing fails.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NetworkMediaDescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMediaDescription>() {
  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMediaDescription)"

  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  public override fun fromJson(reader: JsonReader): NetworkMediaDescription {
    var localId: String? = null
    var descriptionOrNull: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here, while a missing id fails later at construction. If a name
        // is repeated, its last value is kept.
        0 -> localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> descriptionOrNull = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMediaDescription(
      id = localId ?: throw missingProperty("id", "id", reader),
      description = descriptionOrNull
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkMediaDescription?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, `value`.id)
    writer.name("description")
    // Whether a null description is written as null or left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.endObject()
  }
}
