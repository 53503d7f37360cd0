/*
 * Maps BaseError.PreviouslyUsedPasswordError to and from a JSON object whose "error_message" key
 * holds the errorMessage text. Reading requires that key with a non-null string and ignores any
 * other keys. Writing emits exactly that one key, so unknown input keys are not preserved.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_PreviouslyUsedPasswordErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.PreviouslyUsedPasswordError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  public override fun fromJson(reader: JsonReader): BaseError.PreviouslyUsedPasswordError? {
    var _reader = reader
    _reader.beginObject()
    var errorMessage: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // Index 0 is the "error_message" key. An explicit JSON null is rejected here with an
        // unexpected-null error naming both the property and the JSON key.
        0 -> {
          errorMessage = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("errorMessage", "error_message", _reader)

        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, an input of {"other":1} reaches this point with errorMessage still null and
    // throws a missing-property error for "error_message".
    return BaseError.PreviouslyUsedPasswordError(
        errorMessage = errorMessage ?:
            throw Util.missingProperty("errorMessage", "error_message", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseError.PreviouslyUsedPasswordError?) {
    // Writing a null object is refused. A caller that needs null support must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(BaseError.PreviouslyUsedPasswordError)"
}
