/*
 * Reads and writes BaseError.TruthErrors as an object with one "errors" array, handing the array
 * to the list adapter Moshi supplies for List<Error>. fromJson consumes the whole object before
 * checking that "errors" was present, so unknown keys before or after it are ignored.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BaseError_TruthErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.TruthErrors>()
    {
  /**
   * selectName returns 0 when the key is "errors" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listAdapter: JsonAdapter<List<Error>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Error::class.java), emptySet(), "errors")

  override fun fromJson(reader: JsonReader): BaseError.TruthErrors {
    var errors: List<Error>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = listAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} throws missingProperty, while {"errors":[]} gives an empty list,
    // since an empty array is not null.
    return BaseError.TruthErrors(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseError.TruthErrors?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BaseError.TruthErrors").append(')') }
}
