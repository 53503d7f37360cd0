/*
 * Converts between JSON and BaseError.UserUnauthenticatedError through Moshi. The single JSON key
 * "error_message" maps to the errorMessage property, and the string value itself is read and
 * written by Moshi's String adapter.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_UserUnauthenticatedErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaseError.UserUnauthenticatedError>() {
  /**
   * Options lets selectName match "error_message" to index 0 without allocating the name string;
   * any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BaseError.UserUnauthenticatedError").append(')')
    }

  public override fun fromJson(reader: JsonReader): BaseError.UserUnauthenticatedError {
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a key that never appears is caught after the
        // loop, so both cases fail instead of producing a null message.
        0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "error_message",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseError.UserUnauthenticatedError(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "error_message",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: BaseError.UserUnauthenticatedError?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    stringAdapter.toJson(writer, `value`.errorMessage)
    writer.endObject()
  }
}
