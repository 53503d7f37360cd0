/*
 * Serialises ApiError.V1TruthError.TruthAlreadyReportedError as a JSON object with a single string
 * member, "error". fromJson walks the object, stores the "error" string and skips unrecognised
 * members with their values, then requires that the string was present; toJson writes just that
 * member.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiError_V1TruthError_TruthAlreadyReportedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiError.V1TruthError.TruthAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun fromJson(reader: JsonReader): ApiError.V1TruthError.TruthAlreadyReportedError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null under "error" throws unexpectedNull rather than falling through to the
        // missing-property check; with repeated keys the last one is used.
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
    // If no "error" member appeared, for example in {}, construction is replaced by a
    // missing-property exception.
    return ApiError.V1TruthError.TruthAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiError.V1TruthError.TruthAlreadyReportedError?) {
    // Null is refused before anything is written, so nothing reaches the writer for a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.V1TruthError.TruthAlreadyReportedError"})"
}
