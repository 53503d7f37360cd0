/*
 * Reads and writes ReadByAccount as a JSON object with the keys id and date. The id must be
 * present and non-null, or parsing throws a Moshi exception. The date may be absent or null, and
 * either way it becomes null. Keys the adapter does not know are skipped.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi

import S5.Util

import ff.a_2

class ReadByAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadByAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The a_2 adapter comes from the Moshi instance, so another adapter registered there decides the
   * date format.
   */
  private val dateAdapter: JsonAdapter<a_2?> = moshi.adapter(a_2::class.java, emptySet(), "date")

  override fun fromJson(reader: JsonReader): ReadByAccount {
    var id: String? = null
    var date: a_2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // The date gets no null check, so a JSON null simply leaves it null.
        1 -> date = dateAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id is reported after the object ends, while a JSON null id has already failed
    // inside the loop.
    return ReadByAccount(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      date = date
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadByAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("date")
    // The date is always handed to dateAdapter, null included, so the date key is written every
    // time.
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReadByAccount").append(')') }
}
