/*
 * Reads and writes Search as a JSON object with one key, "filter", through a Moshi String adapter.
 * fromJson tracks whether that key appeared. If it did, Search is built directly with the parsed
 * value, null included. If it did not, Search's default-argument constructor is found by
 * reflection once and then reused from constructorRef. Unknown keys are skipped, and toJson always
 * writes the filter name.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Search>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filter")

  private val filterAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "filter")

  @Volatile
  private var constructorRef: Constructor<Search>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Search").append(')') }

  public override fun fromJson(reader: JsonReader): Search {
    var filter: String? = null
    // -1 while "filter" is absent, -2 once it has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still counts as present, so the result is
          // Search(filter = null) rather than Search's default.
          filter = filterAdapter.fromJson(reader)
          mask0 = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return Search(
          filter = filter,
      )
    }
    // A missing field falls back to Search's default through its synthetic constructor
    val localConstructor: Constructor<Search> = this.constructorRef
        ?: Search::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Here mask0 is still -1, so bit 0 is set and, under Kotlin's default-argument convention,
    // Search's own default replaces filter; the trailing null fills the marker slot.
    return localConstructor.newInstance(filter, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: Search?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    filterAdapter.toJson(writer, value.filter)
    writer.endObject()
  }
}
