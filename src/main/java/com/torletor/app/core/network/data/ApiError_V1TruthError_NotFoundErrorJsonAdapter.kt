/*
 * Maps ApiError.V1TruthError.NotFoundError to and from a JSON object whose only recognised member
 * is the string "error". Reading collects that string while discarding unknown members and fails
 * unless it was found; writing emits exactly that one member.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiError_V1TruthError_NotFoundErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiError.V1TruthError.NotFoundError>() {
  /**
   * Only "error" is listed, so it is index 0 and every other name reads as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun fromJson(reader: JsonReader): ApiError.V1TruthError.NotFoundError {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under "error" is an error here, not a missing value; a duplicated key
        // keeps the later string.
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
    // Reaching this point with no "error" seen, as for an empty object, throws a missing-property
    // exception naming the key.
    return ApiError.V1TruthError.NotFoundError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiError.V1TruthError.NotFoundError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ApiError.V1TruthError.NotFoundError"})"
}
