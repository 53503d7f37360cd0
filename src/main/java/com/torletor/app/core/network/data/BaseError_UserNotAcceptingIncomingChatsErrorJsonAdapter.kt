/*
 * Reads and writes BaseError.UserNotAcceptingIncomingChatsError as a JSON object whose required
 * "error" key holds a non-null string. Any other key is skipped while parsing and is not written
 * back. toJson emits only "error".
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_UserNotAcceptingIncomingChatsErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.UserNotAcceptingIncomingChatsError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override
      fun fromJson(reader: JsonReader): BaseError.UserNotAcceptingIncomingChatsError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    while (_reader.hasNext()) {
      // Case 0 is "error", and -1 covers every other name.
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null value throws here. Repeated "error" keys keep the last value.
          error = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("error", "error", _reader)

        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An object without an "error" key, for example {}, throws a missing-property error here.
    return BaseError.UserNotAcceptingIncomingChatsError(
        error = error ?:
            throw Util.missingProperty("error", "error", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: BaseError.UserNotAcceptingIncomingChatsError?) {
    // A null value cannot be written unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(BaseError.UserNotAcceptingIncomingChatsError)"
}
