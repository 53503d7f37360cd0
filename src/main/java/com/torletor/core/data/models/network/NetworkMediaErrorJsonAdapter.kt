/*
 * Maps NetworkMediaError to and from a JSON object. Its "id" is a string, and its "error" is
 * handled by whatever adapter the Moshi instance supplies for ApiError.TruthErrors. Both fields
 * are required: fromJson fails on a JSON null at read time and on an absent name once the object
 * ends, and it skips unknown names. toJson writes id, then error.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.torletor.core.common.error.ApiError

internal class NetworkMediaErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMediaError>() {
  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMediaError)"

  private val options: JsonReader.Options = JsonReader.Options.of("id", "error")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is resolved once, when the enclosing adapter is built, so the Moshi instance must
   * already be able to supply an adapter for ApiError.TruthErrors.
   */
  private val truthErrorsAdapter: JsonAdapter<ApiError.TruthErrors> =
      moshi.adapter(ApiError.TruthErrors::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): NetworkMediaError {
    var localId: String? = null
    var error: ApiError.TruthErrors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> error = truthErrorsAdapter.fromJson(reader) ?: throw unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The checks for missing names run only after endObject, so the whole object is consumed
    // before an absent id or error is reported.
    reader.endObject()
    return NetworkMediaError(
      id = localId ?: throw missingProperty("id", "id", reader),
      error = error ?: throw missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkMediaError?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, `value`.id)
    writer.name("error")
    truthErrorsAdapter.toJson(writer, `value`.error)
    writer.endObject()
  }
}
