/*
 * Reads and writes Urls objects as JSON with a single streaming_api key, delegating the value to
 * Moshi's nullable String adapter. fromJson records in one mask bit whether the key appeared. It
 * then picks the primary constructor or a cached reflective defaults constructor.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class UrlsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Urls>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streaming_api")

  private val streamingApiAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streamingApi")

  @Volatile
  private var constructorRef: Constructor<Urls>? = null

  /**
   * Capacity 26 is the exact result length: 21 for "GeneratedJsonAdapter(", 4 for "Urls" and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Urls").append(')') }

  public override fun fromJson(reader: JsonReader): Urls {
    var streamingApi: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamingApi = streamingApiAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A present key clears bit 0, giving 0xfffffffe and the direct call. An absent key leaves -1,
    // so the defaults constructor supplies streamingApi's default rather than the null local.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Urls(
        streamingApi = streamingApi,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Urls> = this.constructorRef ?:
          Urls::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        streamingApi,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Urls?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streaming_api")
    streamingApiAdapter.toJson(writer, value.streamingApi)
    writer.endObject()
  }
}
