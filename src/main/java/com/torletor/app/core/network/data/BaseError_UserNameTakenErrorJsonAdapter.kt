/*
 * Converts BaseError.UserNameTakenError to and from a JSON object with two required string keys,
 * "error" and "message". Each value must be a non-null string. A key that is null throws during
 * the loop, and a key that is missing throws after the object closes. Other keys are skipped.
 * toJson writes both keys in the same order as the options table.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_UserNameTakenErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.UserNameTakenError>() {
  /**
   * selectName returns 0 for "error", 1 for "message", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun fromJson(reader: JsonReader): BaseError.UserNameTakenError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    var message: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // An explicit null fails right away. Later duplicates of the key overwrite earlier ones.
          error = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("error", "error", _reader)

        }
        1 -> {
          message = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("message", "message", _reader)

        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // "error" is checked before "message", so when both keys are absent, the reported error names
    // "error".
    return BaseError.UserNameTakenError(
        error = error ?:
            throw Util.missingProperty("error", "error", _reader),
        message = message ?:
            throw Util.missingProperty("message", "message", _reader)
    )
  }

  /**
   * Throws on a null value. Both fields are written through the same non-null String adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: BaseError.UserNameTakenError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BaseError.UserNameTakenError)"
}
