/*
 * Reads BaseError.V1TruthError.TruthAlreadyReportedError from a JSON object and writes it back
 * with the single "error" key. Unlike the top-level BaseError.TruthAlreadyReportedError, this
 * nested class has no description, so an incoming "error_description" is skipped and not written
 * out again.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.core.network.data.BaseError.V1TruthError

public class BaseError_V1TruthError_TruthAlreadyReportedErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<V1TruthError.TruthAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): V1TruthError.TruthAlreadyReportedError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 assigns a value. No else branch is needed, because selectName returns only
        // 0 or -1 for a one-name options list.
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return V1TruthError.TruthAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V1TruthError.TruthAlreadyReportedError?): Unit {
    // toJson emits exactly {"error": value}; null input throws instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("BaseError.V1TruthError.TruthAlreadyReportedError").append(')') }
}
