/*
 * Reads and writes QuickFilter as a JSON object with one string key, active. fromJson notes in a
 * bit mask whether active was read. It then calls either the plain constructor or a constructor
 * found by reflection that takes the mask, and it caches that constructor for later calls.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi

import S5.Util

import java.lang.reflect.Constructor

class QuickFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<QuickFilter>? = null

  override fun fromJson(reader: JsonReader): QuickFilter {
    var active: String? = null
    // Each set bit marks a parameter not read from JSON. Bit 0 is active, so reading it turns -1
    // into 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The plain constructor runs only when active was read. Otherwise the mask goes to the
    // reflective constructor, which fills parameters whose bits stay set.
    return if (mask0 == 0xfffffffe.toInt()) {
      QuickFilter(active)
    } else {
      val localConstructor: Constructor<QuickFilter> = this.constructorRef ?:
          QuickFilter::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@QuickFilterJsonAdapter.constructorRef = this
      }
      localConstructor.newInstance(active, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuickFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    stringAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QuickFilter").append(')') }
}
