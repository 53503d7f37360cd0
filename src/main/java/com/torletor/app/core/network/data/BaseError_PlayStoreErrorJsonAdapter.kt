/*
 * Converts BaseError.PlayStoreError to and from a JSON object whose only recognised key, "error",
 * carries the errorCode string. fromJson walks the object's names against the options table, skips
 * every other key, and builds the result only after the closing brace. toJson writes that single
 * key back, so a round trip keeps errorCode and drops any extra keys the input had.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseError_PlayStoreErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.PlayStoreError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  public override fun fromJson(reader: JsonReader): BaseError.PlayStoreError? {
    var _reader = reader
    _reader.beginObject()
    var errorCode: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // Index 0 is "error". If the key repeats, the last value wins. A JSON null here throws at
        // once rather than being reported later as missing.
        0 -> {
          errorCode = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("errorCode", "error", _reader)

        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // errorCode can still be null here only when the object had no "error" key, and that case
    // throws a missing-property error.
    return BaseError.PlayStoreError(
        errorCode = errorCode ?:
            throw Util.missingProperty("errorCode", "error", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseError.PlayStoreError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BaseError.PlayStoreError)"
}
