/*
 * Converts between a JSON object and BaseError.V1TruthError.UserAlreadyReportedError, using
 * "error" as its one key. fromJson loops over all names, keeps the value at index 0 of the options
 * list, skips the rest, and checks that a value arrived only after endObject. toJson writes the
 * one key inside an object.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.core.network.data.BaseError.V1TruthError

public class BaseError_V1TruthError_UserAlreadyReportedErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<V1TruthError.UserAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): V1TruthError.UserAlreadyReportedError {
    // A repeated "error" key overwrites the earlier value, so {"error":"a","error":"b"} yields
    // "b".
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws unexpectedNull, naming both the Kotlin property and its JSON
        // key.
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
    return V1TruthError.UserAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V1TruthError.UserAlreadyReportedError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("BaseError.V1TruthError.UserAlreadyReportedError").append(')') }
}
