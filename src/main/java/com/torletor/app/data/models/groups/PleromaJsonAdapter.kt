/*
 * Reads and writes Pleroma as a JSON object with one optional accepts_chat_messages key. fromJson
 * uses a bit mask to record whether that key appeared. If it did, fromJson calls the normal
 * constructor. Otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so the declared default supplies the value. toJson always names the key, even when the
 * value is null.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PleromaJsonAdapter(moshi: Moshi) : JsonAdapter<Pleroma>() {
  /**
   * selectName matches keys against this list and returns the index, so 0 means
   * accepts_chat_messages and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepts_chat_messages")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(),
      "acceptsChatMessages")

  /**
   * Volatile makes a constructor stored by one thread visible to others; at worst, two threads
   * repeat the reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<Pleroma>? = null

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(Pleroma)", so the builder never has to grow.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pleroma").append(')')
  }

  override fun fromJson(reader: JsonReader): Pleroma {
    var acceptsChatMessages: Boolean? = null
    // All bits start set. Bit 0 stands for the one defaulted constructor parameter and is cleared
    // once its key is read, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acceptsChatMessages = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when bit 0 was cleared, meaning the key was present; a
    // repeated key just overwrites the earlier value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters of the primary constructor are provided
      return Pleroma(
          acceptsChatMessages = acceptsChatMessages
      )
    }
    // The synthetic constructor takes the parameter, the mask and a marker. With bit 0 still set,
    // it ignores the passed null and applies the default.
    val localConstructor: Constructor<Pleroma> = this.cachedConstructor ?:
        Pleroma::class.java.getDeclaredConstructor(
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
            acceptsChatMessages,
            mask0,
        null
     )
  }

  override fun toJson(writer: JsonWriter, value: Pleroma?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepts_chat_messages")
    booleanAdapter.toJson(writer, value.acceptsChatMessages)
    writer.endObject()
  }
}
