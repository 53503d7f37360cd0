/*
 * Reads and writes BaseError.V1TruthError.GenericError, whose only content is the "error" string.
 * Other keys are skipped, so {"error":"x","error_description":"y"} reads as GenericError("x") and
 * loses the description, and writing it back produces {"error":"x"}.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.core.network.data.BaseError.V1TruthError

public class BaseError_V1TruthError_GenericErrorJsonAdapter(moshi: Moshi) : JsonAdapter<V1TruthError.GenericError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): V1TruthError.GenericError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "error" is rejected here rather than left to the missing-property check,
        // so {"error":null} fails with unexpectedNull.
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
    return V1TruthError.GenericError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V1TruthError.GenericError?): Unit {
    // Null input is refused because this adapter is not null-safe; a nullable value must be
    // written through an adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("BaseError.V1TruthError.GenericError").append(')') }
}
