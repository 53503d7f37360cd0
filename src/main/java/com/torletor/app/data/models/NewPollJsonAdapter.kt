/*
 * Serialises NewPoll to JSON and back with the keys options, expires_in and multiple, mapping
 * expires_in to the expiresIn property. The string list goes through a parameterized List<String>
 * adapter built with Types; options and expires_in are required, while multiple may be missing or
 * null. Parsing fills locals, skips unknown keys and validates after the closing brace.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewPollJsonAdapter(moshi: Moshi) : JsonAdapter<NewPoll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options", "expires_in",
      "multiple")

  private val optionsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  private val expiresInAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresIn")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null, unlike the
   * primitive boolean one.
   */
  private val multipleAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "multiple")

  override fun fromJson(reader: JsonReader): NewPoll {
    var options: List<String>? = null
    var expiresIn: Int? = null
    var multiple: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options names the key table, because the local list variable called options shadows
      // the property inside this method.
      when (reader.selectName(this.options)) {
      0 -> options = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options",
          reader)
      1 -> expiresIn = expiresInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
          "expires_in", reader)
      2 -> multiple = multipleAdapter.fromJson(reader)
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        }
      }
    reader.endObject()
    return NewPoll(
        options = options ?: throw Util.missingProperty("options_", "options", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        multiple = multiple
        )
  }

  override fun toJson(writer: JsonWriter, value: NewPoll?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.name("expires_in")
    expiresInAdapter.toJson(writer, value.expiresIn)
    writer.name("multiple")
    // With Moshi's default writer settings a null multiple drops the multiple key from the output
    // instead of writing null.
    multipleAdapter.toJson(writer, value.multiple)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(NewPoll)") }
}
