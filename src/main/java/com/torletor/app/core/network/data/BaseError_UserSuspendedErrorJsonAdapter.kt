/*
 * Maps BaseError.UserSuspendedError to and from a JSON object whose one recognised key, "error",
 * must hold a non-null string. Unrecognised keys are consumed and dropped. Writing produces
 * {"error": …} only.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_UserSuspendedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.UserSuspendedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun fromJson(reader: JsonReader): BaseError.UserSuspendedError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // Rejects JSON null at once. A later repeat of the key replaces the earlier value.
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
    // Reached with error still null only when the key was absent, which throws a missing-property
    // error.
    return BaseError.UserSuspendedError(
        error = error ?:
            throw Util.missingProperty("error", "error", _reader)
    )
  }

  /**
   * Null input throws, because this adapter does not handle nulls itself.
   */
  public override fun toJson(writer: JsonWriter, value_: BaseError.UserSuspendedError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BaseError.UserSuspendedError)"
}
