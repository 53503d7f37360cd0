/*
 * Reads a JSON object into BaseError.MFAChallengeError and writes one back under the single key
 * "mfa_token". fromJson walks every key, keeps the value for "mfa_token" and skips all others, and
 * builds the instance only after the whole object is consumed; toJson writes that one key.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BaseError_MFAChallengeErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError.MFAChallengeError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mfa_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mfaToken")

  override fun fromJson(reader: JsonReader): BaseError.MFAChallengeError {
    // Stays null until the key is seen. If "mfa_token" appears twice the later value wins, and an
    // explicit JSON null throws at once.
    var mfaToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mfaToken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("mfaToken", "mfa_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on a
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseError.MFAChallengeError(
        mfaToken = mfaToken ?: throw Util.missingProperty("mfaToken", "mfa_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseError.MFAChallengeError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mfa_token")
    stringAdapter.toJson(writer, value_.mfaToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BaseError.MFAChallengeError").append(')') }
}
