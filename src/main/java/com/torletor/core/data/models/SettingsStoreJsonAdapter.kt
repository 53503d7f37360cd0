/*
 * Reads and writes SettingsStore as a JSON object with the single optional key soapbox_fe, nesting
 * SoapboxFe through its own Moshi adapter. A missing key or an empty object yields a SettingsStore
 * whose soapboxFe is null, and unknown keys are skipped. toJson always writes the soapbox_fe name
 * and hands the field to the nested adapter even when it is null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("soapbox_fe")

  private val soapboxFeAdapter: JsonAdapter<SoapboxFe> = moshi.adapter<SoapboxFe>(SoapboxFe::class.java,
      emptySet(), "soapboxFe")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SettingsStore").append(')') }

  public override fun fromJson(reader: JsonReader): SettingsStore {
    var soapboxFe: SoapboxFe? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made: whatever the nested adapter returns, null included, is stored.
        0 -> soapboxFe = soapboxFeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsStore(
        soapboxFe = soapboxFe,
    )
  }

  public override fun toJson(writer: JsonWriter, value: SettingsStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soapbox_fe")
    soapboxFeAdapter.toJson(writer, value.soapboxFe)
    writer.endObject()
  }
}
