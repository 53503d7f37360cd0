/*
 * Converts LiveContentCarouelConfig to and from a JSON object keyed preview_seconds and
 * feed_position. fromJson reads both keys through one shared Int? adapter and records in a bit
 * mask which keys appeared. When both keys appeared it calls the primary constructor; otherwise it
 * calls the class's default-argument constructor, which is looked up by reflection once and
 * cached. toJson always writes both keys in a fixed order.
 */
package com.torletor.core.data.models

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class LiveContentCarouelConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveContentCarouelConfig>() {
  /**
   * The position of each name in this list is what selectName returns, so the order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preview_seconds", "feed_position")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "previewSeconds")

  @Volatile
  private var constructorRef: Constructor<LiveContentCarouelConfig>? = null

  override fun toString(): String = ToStringHelper.build(46, "GeneratedJsonAdapter(LiveContentCarouelConfig)")

  public override fun fromJson(reader: JsonReader): LiveContentCarouelConfig {
    reader.beginObject()
    var previewSeconds: Int? = null
    var feedPosition: Int? = null
    // Starts with every bit set. Bit 0 is cleared once preview_seconds is read and bit 1 once
    // feed_position is read, even when the value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          previewSeconds = intAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          feedPosition = intAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: if only preview_seconds appears, the mask is -1 and not 1 = 0xfffffffe, which fails
    // this test; the bit still set at position 1 then tells the defaults constructor to use
    // feedPosition's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return LiveContentCarouelConfig(
        previewSeconds,
        feedPosition
      )
    }
    // Some fields were absent: use the synthetic defaults constructor with the presence mask
    val localConstructor = this.constructorRef ?: LiveContentCarouelConfig::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
        java.lang.Integer::class.javaObjectType, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      previewSeconds,
      feedPosition,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: LiveContentCarouelConfig?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview_seconds")
    intAdapter.toJson(writer, value.previewSeconds)
    writer.name("feed_position")
    intAdapter.toJson(writer, value.feedPosition)
    writer.endObject()
  }
}
