/*
 * Maps FrequentlyUsedEmojis to and from a JSON object with the single key grinning, decoded as a
 * nullable Int. fromJson records in mask0 whether that key appeared. If it did, the constructor is
 * called directly; otherwise a default-filling constructor, found by reflection and cached in
 * constructorRef, is used.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FrequentlyUsedEmojisJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FrequentlyUsedEmojis>() {
  private val options: Options = Options.of("grinning")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "grinning")

  public override fun toString(): String = "GeneratedJsonAdapter(FrequentlyUsedEmojis)"

  @Volatile
  private var constructorRef: Constructor<FrequentlyUsedEmojis>? = null

  public override fun fromJson(reader: JsonReader): FrequentlyUsedEmojis {
    var grinning: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          grinning = nullableIntAdapter.fromJson(reader)
          // $mask == 0xfffffffe
          mask0 = mask0 and 0x01.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means reading grinning cleared bit 0, even when its value was JSON null. Example:
    // {} keeps mask0 at -1, so the else branch passes bit 0 set and the default applies.
    if (mask0 == 0xfffffffe.toInt()) {
      return FrequentlyUsedEmojis(
        grinning = grinning
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Looked up once and stored in the @Volatile field; its signature is the Int? property,
        // the Int mask and the marker type.
        constructorRef = FrequentlyUsedEmojis::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          grinning,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the grinning key; whether a null value still emits the key is decided by the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: FrequentlyUsedEmojis?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grinning")
    nullableIntAdapter.toJson(writer, value_.grinning)
    writer.endObject()
  }
}
