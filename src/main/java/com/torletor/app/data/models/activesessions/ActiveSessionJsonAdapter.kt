/*
 * Converts ActiveSession to and from JSON objects with eight keys. fromJson records which keys it
 * saw in a bit mask. If all eight appear, it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor through reflection, so absent properties get their declared
 * defaults. Delegate adapters are shared between properties of the same type, and toJson writes
 * each of the eight properties in declaration order.
 */
package com.torletor.app.data.models.activesessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ff.a_2
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ActiveSession]. Falls back to the defaults constructor
 * when some properties are missing from the JSON.
 */
class ActiveSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveSession>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "last_used_at", "app_name", "current_token", "device_name", "location", "platform")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Also used for last_used_at, since both a_2 properties share this type.
   */
  private val createdAtAdapter: JsonAdapter<a_2?> = moshi.adapter(a_2::class.java, emptySet(), "createdAt")

  /**
   * Shared by app_name, device_name, location and platform; none of those branches rejects a JSON
   * null.
   */
  private val appNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appName")

  private val currentTokenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "currentToken")

  @Volatile
  private var constructorRef: Constructor<ActiveSession>? = null

  override fun fromJson(reader: JsonReader): ActiveSession {
    var currentToken = false
    var id: String? = null
    var createdAt: a_2? = null
    var lastUsedAt: a_2? = null
    var appName: String? = null
    var deviceName: String? = null
    var location: String? = null
    var platform: String? = null
    // Starts with every bit set, and branch n clears bit n. A bit still set among the low eight
    // means that constructor parameter was not in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }

        1 -> {
          createdAt = createdAtAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }

        2 -> {
          lastUsedAt = createdAtAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }

        3 -> {
          appName = appNameAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }

        4 -> {
          // current_token is non-nullable, so an explicit JSON null is rejected here rather than
          // defaulted.
          currentToken = currentTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentToken", "current_token", reader)
          mask = mask and 16.inv()
        }

        5 -> {
          deviceName = appNameAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }

        6 -> {
          location = appNameAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }

        7 -> {
          platform = appNameAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all eight keys leaves only the upper 24 bits set, which is 0xffffff00. For example,
    // JSON with only id and current_token gives -1 with bits 1 and 16 cleared, which is
    // 0xffffffee, so the else branch runs.
    return if (mask == 0xffffff00.toInt()) {
      // The cast on id holds here because bit 0 is cleared only after a non-null id was read.
      @Suppress("UNCHECKED_CAST") ActiveSession(
          id = id as String,
          createdAt = createdAt,
          lastUsedAt = lastUsedAt,
          appName = appName,
          currentToken = currentToken,
          deviceName = deviceName,
          location = location,
          platform = platform,
      )
    } else {
      // The parameter types mirror the primary constructor, followed by the Int mask and the
      // marker type Kotlin adds to its defaults constructor. Changing ActiveSession's properties
      // requires updating this list, the mask bits and the options together.
      val localConstructor: Constructor<ActiveSession> = this.constructorRef ?: ActiveSession::class.java.getDeclaredConstructor(String::class.java, a_2::class.java, a_2::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Parameters whose mask bit is set receive their declared defaults. So the null id passed
      // when id was absent becomes the empty-string default, and an absent current_token takes its
      // false default. The trailing null fills the marker slot.
      localConstructor.newInstance(
          id,
          createdAt,
          lastUsedAt,
          appName,
          currentToken,
          deviceName,
          location,
          platform,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActiveSession?) {
    // A null session cannot be written directly; nullSafe() must wrap this adapter for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value_.createdAt)
    writer.name("last_used_at")
    createdAtAdapter.toJson(writer, value_.lastUsedAt)
    writer.name("app_name")
    appNameAdapter.toJson(writer, value_.appName)
    writer.name("current_token")
    currentTokenAdapter.toJson(writer, value_.currentToken)
    writer.name("device_name")
    appNameAdapter.toJson(writer, value_.deviceName)
    writer.name("location")
    appNameAdapter.toJson(writer, value_.location)
    writer.name("platform")
    appNameAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the result length: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ActiveSession").append(')')
  }
}
