/*
 * Turns a JSON object into BaseError.V1TruthError.GroupAlreadyReportedError and back, keeping only
 * the "error" key. The other V1TruthError adapters use the same key, so the same body could be
 * read by any of them; the target class is fixed by which adapter Moshi is asked for, not by the
 * content.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.torletor.app.core.network.data.BaseError.V1TruthError

public class BaseError_V1TruthError_GroupAlreadyReportedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<V1TruthError.GroupAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): V1TruthError.GroupAlreadyReportedError {
    // Holds the latest "error" value seen. Its absence is checked only after endObject, so it is
    // reported once the object is fully read.
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return V1TruthError.GroupAlreadyReportedError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V1TruthError.GroupAlreadyReportedError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString only sizes the buffer; the text is the adapter label with
   * the class name.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("BaseError.V1TruthError.GroupAlreadyReportedError").append(')') }
}
