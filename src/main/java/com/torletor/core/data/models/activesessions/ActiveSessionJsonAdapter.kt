/*
 * Converts ActiveSession to and from JSON with Moshi. It builds one delegate adapter per field
 * type up front and matches the JSON keys by index against a fixed options table. fromJson records
 * which keys it saw in a bitmask. If all eight keys were present it calls the constructor
 * directly; otherwise it passes the mask to the reflective defaults constructor so that missing
 * keys take their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.torletor.core.data.models.activesessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import org.joda.time.DateTime
import java.lang.reflect.Constructor

@Suppress("unused")
class ActiveSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveSession>() {
  /**
   * The order of these names sets the index that selectName returns, and each index matches a
   * branch in fromJson and a bit in mask0, so reordering them breaks both.
   */
  private val options = JsonReader.Options.of("id", "created_at", "last_used_at",
      "app_name", "current_token", "device_name", "location", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableDateAdapter: JsonAdapter<DateTime?> =
      moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "appName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "currentToken")

  /**
   * The defaults constructor is looked up on first use and cached here; two threads racing on the
   * first call may each look it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveSession>? = null

  /**
   * An empty object gives an ActiveSession with every default, while an explicit null for id or
   * current_token throws instead of using the default.
   */
  override fun fromJson(reader: JsonReader): ActiveSession {
    var id: String? = null
    var createdAt: DateTime? = null
    var lastUsedAt: DateTime? = null
    var appName: String? = null
    var currentToken: Boolean? = false
    var deviceName: String? = null
    var location: String? = null
    var platform: String? = null
    // Bit n stays set while the parameter at position n has not been read, and starts with every
    // bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // For example, reading only id and current_token clears bits 0 and 4, leaving mask0
          // equal to 0xffffffee.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastUsedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          appName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          currentToken = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "currentToken", "current_token", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown keys are consumed so that the following keys still line up.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffff00 means bits 0 to 7 are all cleared, so every key was read and no default
    // is needed; the casts below hold only on this path.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ActiveSession(
        id = id as String,
        createdAt = createdAt,
        lastUsedAt = lastUsedAt,
        appName = appName,
        currentToken = currentToken as Boolean,
        deviceName = deviceName,
        location = location,
        platform = platform
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          ActiveSession::class.java.getDeclaredConstructor(String::class.java, DateTime::class.java,
              DateTime::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
          .also { constructorRef = it }
      // Each bit that is still set in mask0 tells the synthetic constructor to ignore the argument
      // passed in that position and use the declared default, so for 0xffffffee id and
      // currentToken come from the JSON and the rest take their defaults.
      val result = localConstructor.newInstance(
        id,
        /* createdAt */ createdAt,
        /* lastUsedAt */ lastUsedAt,
        /* appName */ appName,
        /* currentToken */ currentToken,
        /* deviceName */ deviceName,
        /* location */ location,
        /* platform */ platform,
        /* mask0 */ mask0,
        /* constructor marker */ null
      )

      return result
    }
  }

  /**
   * Null fields are handed to the nullable adapters rather than skipped, so a round trip keeps
   * every key.
   */
  override fun toJson(writer: JsonWriter, value: ActiveSession?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value.createdAt)
    writer.name("last_used_at")
    nullableDateAdapter.toJson(writer, value.lastUsedAt)
    writer.name("app_name")
    nullableStringAdapter.toJson(writer, value.appName)
    writer.name("current_token")
    booleanAdapter.toJson(writer, value.currentToken)
    writer.name("device_name")
    nullableStringAdapter.toJson(writer, value.deviceName)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }

  /**
   * The capacity of 35 fits the fixed text exactly.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter").append('(').append("ActiveSession").append(')')
  }
}
