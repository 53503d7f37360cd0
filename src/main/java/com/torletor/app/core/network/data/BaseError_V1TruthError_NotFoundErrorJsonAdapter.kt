/*
 * Maps the "error" key of a JSON object to BaseError.V1TruthError.NotFoundError and writes it back
 * the same way. It handles only the nested V1 class. BaseError.NotFoundError, which also reads
 * "message", is a separate type that this adapter neither reads nor writes.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.core.network.data.BaseError.V1TruthError

public class BaseError_V1TruthError_NotFoundErrorJsonAdapter(moshi: Moshi) : JsonAdapter<V1TruthError.NotFoundError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): V1TruthError.NotFoundError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, {"code":404,"error":"gone"} skips "code" and its value, then reads
          // "gone".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until after endObject, so an object lacking "error" fails with
    // missingProperty rather than yielding a partial instance.
    return V1TruthError.NotFoundError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V1TruthError.NotFoundError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BaseError.V1TruthError.NotFoundError").append(')') }
}
