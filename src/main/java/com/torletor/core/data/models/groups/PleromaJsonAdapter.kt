/*
 * Reads and writes Pleroma as JSON for Moshi. fromJson walks the object, keeps only
 * accepts_chat_messages and skips other keys. It then builds the result directly or through a
 * cached reflective default constructor, depending on whether that key was seen. toJson always
 * writes that one key.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PleromaJsonAdapter(moshi: Moshi) : JsonAdapter<Pleroma>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accepts_chat_messages")

  private val acceptsChatMessagesAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "acceptsChatMessages")

  /**
   * Looked up lazily on first need; volatile so other threads see the cached value, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Pleroma>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pleroma").append(')') 
  }

  override fun fromJson(reader: JsonReader): Pleroma {
    var acceptsChatMessages: Boolean? = null
    // A cleared bit marks a property that was read; set bits fall back to the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acceptsChatMessages = acceptsChatMessagesAdapter.fromJson(reader)
          // Bit 0 stands for acceptsChatMessages; -2 is -1 with that bit cleared, so the
          // constructor does not apply the default.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return Pleroma(
          acceptsChatMessages = acceptsChatMessages
      )
    }
    // Missing properties take their defaults through the synthetic default constructor.
    val localConstructor: Constructor<Pleroma> = this.constructorRef
        ?: Pleroma::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Reached only when the key was absent: mask -1 tells the constructor to use the default null,
    // and the trailing null fills the marker slot.
    return localConstructor.newInstance(acceptsChatMessages, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Pleroma?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("accepts_chat_messages")
    acceptsChatMessagesAdapter.toJson(writer, value.acceptsChatMessages)
    writer.endObject()
  }
}
