/*
 * Converts BackupMFACodesResponse to and from a JSON object with a single codes array. fromJson
 * walks the object's keys, decodes codes through a list-of-strings adapter and skips every other
 * key, then builds the response. toJson writes the one key back through the same adapter.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class BackupMFACodesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BackupMFACodesResponse>() {
  private val options: Options = Options.of(
    "codes"
  )

  /**
   * Built once per adapter from the Moshi instance, this adapter reads and writes the array as
   * List<String>.
   */
  private val codesAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "codes",
  )

  override fun toString(): String = "GeneratedJsonAdapter(BackupMFACodesResponse)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): BackupMFACodesResponse {
    var codes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and if codes appears twice, the later value wins.
        0 -> codes = codesAdapter.fromJson(reader) ?: throw unexpectedNull("codes", "codes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a codes key reaches this point with null and throws missingProperty.
    return BackupMFACodesResponse(
        codes = codes ?: throw missingProperty("codes", "codes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, nullableJsonPayload: BackupMFACodesResponse?) {
    if (nullableJsonPayload == null) {
        throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("codes")
    codesAdapter.toJson(writer, nullableJsonPayload.codes)
    writer.endObject()
  }
}
