/*
 * Converts VerifyIntegrityResponse to and from a JSON object with the single key
 * one_time_challenge. Reading ignores every other key and throws if the challenge is null or
 * absent. Writing emits only that key.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [VerifyIntegrityResponse].
 */
class VerifyIntegrityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyIntegrityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("one_time_challenge")

  private val challengeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challenge")

  override fun fromJson(reader: JsonReader): VerifyIntegrityResponse {
    var challenge: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails here with unexpectedNull; an absent key fails later with
        // missingProperty.
        0 -> challenge = challengeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "one_time_challenge", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyIntegrityResponse(
        challenge = challenge ?: throw Util.missingProperty("challenge", "one_time_challenge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyIntegrityResponse?) {
    // Nullable values must be wrapped with nullSafe(), which deals with null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("one_time_challenge")
    challengeAdapter.toJson(writer, value_.challenge)
    writer.endObject()
  }

  /**
   * The capacity 45 equals the result length: 21 for the prefix, 23 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("VerifyIntegrityResponse").append(')')
  }
}
