/*
 * Converts SuggestedAccount to and from JSON, reading a source string and a nested account object,
 * both required. Keys may come in any order, unknown keys are skipped, and the object is built
 * only after it closes. toJson writes source before account and hands the nested value to the
 * account adapter.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SuggestedAccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestedAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "source",
      "account",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  /**
   * Nested account objects are parsed by whatever adapter Moshi supplies for TorleTorUser.
   */
  private val torleTorUserAdapter: JsonAdapter<TorleTorUser> =
      moshi.adapter(TorleTorUser::class.java, emptySet(), "account")

  override fun fromJson(reader: JsonReader): SuggestedAccount {
    var source: String? = null
    var account: TorleTorUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // source
          source = stringAdapter.fromJson(reader)
          // A JSON null for source or account fails at once, naming the property and the key; a
          // missing key fails later through missingProperty.
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
        }

        1 -> {
          // account
          account = torleTorUserAdapter.fromJson(reader)
          if (account == null) {
            throw Util.unexpectedNull("account", "account", reader)
          }
        }

        -1 -> {
          // skipValue consumes a whole nested value, so an unknown key holding an object or array
          // is passed over in one step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedAccount(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        account = account ?: throw Util.missingProperty("account", "account", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedAccount?) {
    // Null input throws; nullSafe() is needed to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("account")
    torleTorUserAdapter.toJson(writer, value_.account)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"SuggestedAccount"})"
}
