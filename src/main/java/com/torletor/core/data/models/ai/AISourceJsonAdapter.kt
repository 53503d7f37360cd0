/*
 * Converts AISource to and from JSON objects keyed title, url, date, lastUpdated and icon.
 * fromJson reads keys in any order into locals and skips unknown ones. A repeated key keeps its
 * last value. Only after the object closes does it check that title, url and date were seen.
 * Because only icon has a default, a bit mask records whether icon appeared, and that mask picks
 * between the plain constructor and a cached reflective one that fills defaults. toJson writes all
 * five keys in a fixed order.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AISourceJsonAdapter(moshi: Moshi) :
  JsonAdapter<AISource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "date",
      "lastUpdated", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastUpdated")

  /**
   * Looked up on the first decode that lacks icon and reused after that; volatile so other threads
   * see it once stored.
   */
  @Volatile
  private var constructorRef: Constructor<AISource>? = null

  override fun fromJson(reader: JsonReader): AISource? {
    var title: String? = null
    var url: String? = null
    var date: String? = null
    var lastUpdated: String? = null
    var icon: String? = null
    // A set bit asks the defaults constructor to use that parameter's default, and icon is bit 16.
    // Starting at -1 and clearing that bit gives -17, so -17 means icon was present, even as JSON
    // null, and -1 means it was absent.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          // A JSON null for a required string fails at once, while an absent key fails only after
          // endObject.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }

        1 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }

        2 -> {
          date = stringAdapter.fromJson(reader)
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }

        // lastUpdated has no default, so an absent key and a JSON null both leave it null.
        3 -> lastUpdated = nullableStringAdapter.fromJson(reader)
        4 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return if (mask0 == -17) {
      // All parameters with defaults are set, invoke the constructor directly
      AISource(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          date = date ?: throw Util.missingProperty("date", "date", reader),
          lastUpdated = lastUpdated,
          icon = icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AISource> = this.constructorRef ?:
          AISource::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Only icon's bit matters here, so with mask
      // -1 icon gets its default of null.
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          lastUpdated,
          icon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AISource?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("lastUpdated")
    nullableStringAdapter.toJson(writer, value.lastUpdated)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter").append('(').append("AISource").append(')')
  }
}
