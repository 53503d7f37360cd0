/*
 * Converts GroupCategory to and from a JSON object through Moshi, sharing one String adapter for
 * all three fields. fromJson matches each key against a fixed option table, skips unknown keys,
 * and builds the object only after every field has been seen. toJson writes the three fields in a
 * fixed order and refuses a null category.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupCategory>() {
  /**
   * The order of names here fixes the numbers the when branches in fromJson match: id is 0, name
   * is 1, count is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("GroupCategory").append(')') }

  override fun fromJson(reader: JsonReader): GroupCategory {
    var id: String? = null
    var name: String? = null
    var count: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once, before the missing-property check
        // after the loop is reached.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("count")
    stringAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
