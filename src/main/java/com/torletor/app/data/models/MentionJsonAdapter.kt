/*
 * Converts Mention objects to and from JSON objects with the keys acct, id, url and username,
 * using Moshi's streaming reader and writer. Reading collects each field in a local, skips unknown
 * keys, and only after the closing brace checks that id and username were seen; writing always
 * emits all four keys in a fixed order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MentionJsonAdapter(moshi: Moshi) : JsonAdapter<Mention>() {
  /**
   * Option indexes follow this key order, so the branches 0 to 3 in fromJson must stay in step
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acct", "id", "url", "username")

  private val acctAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "acct")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): Mention {
    var id: String? = null
    var acct: String? = null
    var url: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins: two id entries
      // of "1" then "2" give id "2".
      when (reader.selectName(options)) {
      0 -> acct = acctAdapter.fromJson(reader)
      // An explicit JSON null for id or username fails here at once, while a missing key fails
      // only when the Mention is built.
      1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      2 -> url = acctAdapter.fromJson(reader)
      3 -> username = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
          reader)
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        }
      }
    reader.endObject()
    return Mention(
        acct = acct,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url,
        username = username ?: throw Util.missingProperty("username", "username", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: Mention?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acct")
    acctAdapter.toJson(writer, value.acct)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("url")
    acctAdapter.toJson(writer, value.url)
    writer.name("username")
    idAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Mention)") }
}
