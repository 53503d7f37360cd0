/*
 * Converts between ApiError.V1TruthError.GroupAlreadyReportedError and a JSON object carrying one
 * string member, "error". fromJson scans every member, keeps the string found under "error", skips
 * all others and then builds the value; toJson writes that single member back.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiError_V1TruthError_GroupAlreadyReportedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiError.V1TruthError.GroupAlreadyReportedError>() {
  /**
   * selectName returns 0 for "error" from this table and -1 for any other name, which the loop
   * skips along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun fromJson(reader: JsonReader): ApiError.V1TruthError.GroupAlreadyReportedError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "error" throws at once rather than counting as absent; if the key
        // repeats, the last value wins.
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
    // An object without an "error" member, such as {}, ends here in a missing-property exception.
    return ApiError.V1TruthError.GroupAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiError.V1TruthError.GroupAlreadyReportedError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.V1TruthError.GroupAlreadyReportedError"})"
}
