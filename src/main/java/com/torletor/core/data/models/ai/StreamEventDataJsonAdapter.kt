/*
 * Converts StreamEventData to and from a JSON object with keys type and value. The nested value
 * object goes to the adapter Moshi resolves for StreamValueWrapper. Both fields are required and
 * have no defaults, so fromJson calls the constructor directly with no mask or reflection.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StreamEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamEventData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val valueAdapter: JsonAdapter<StreamValueWrapper> =
      moshi.adapter(StreamValueWrapper::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): StreamEventData? {
    var type: String? = null
    var value: StreamValueWrapper? = null

    reader.beginObject()
    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here; a missing key fails later, in the constructor call.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }

        1 -> {
          value = valueAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return StreamEventData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamEventData?) {
    // Nullable values must go through nullSafe, which handles null before this adapter is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Fixed label naming the adapted type; 37 is only a capacity hint.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter").append('(').append("StreamEventData").append(')')
  }
}
