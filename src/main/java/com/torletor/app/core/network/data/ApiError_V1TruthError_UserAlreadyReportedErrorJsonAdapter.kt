/*
 * Reads and writes ApiError.V1TruthError.UserAlreadyReportedError as a JSON object whose one known
 * member is the string "error". Parsing keeps that string, skips any other member together with
 * its value and throws unless "error" was found; serialising writes only that member.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiError_V1TruthError_UserAlreadyReportedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiError.V1TruthError.UserAlreadyReportedError>() {
  /**
   * With one name in the table, selectName yields 0 for "error" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun fromJson(reader: JsonReader): ApiError.V1TruthError.UserAlreadyReportedError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An "error" key holding JSON null throws here instead of being treated as missing; if it
        // occurs twice, the second value overwrites the first.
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
    // With no "error" member read, as in {}, a missing-property exception is thrown instead of
    // building the value.
    return ApiError.V1TruthError.UserAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiError.V1TruthError.UserAlreadyReportedError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.V1TruthError.UserAlreadyReportedError"})"
}
