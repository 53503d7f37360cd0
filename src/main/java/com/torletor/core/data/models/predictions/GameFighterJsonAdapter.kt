/*
 * Reads and writes GameFighter as a JSON object keyed name, is_winner and abbreviation. fromJson
 * keeps each recognised value in a local and clears one mask bit per key it reads; it rejects a
 * name given as null. If all three keys appeared, it calls the constructor directly. Otherwise it
 * passes the mask to Kotlin's synthetic default-argument constructor, which is fetched by
 * reflection once and cached, so absent properties get the defaults declared in GameFighter.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class GameFighterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameFighter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "is_winner", "abbreviation")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean, so a JSON null yields a null
   * isWinner instead of failing.
   */
  private val isWinnerAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isWinner")

  private val abbreviationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "abbreviation")

  @Volatile
  private var cachedConstructor: Constructor<GameFighter>? = null

  override fun fromJson(reader: JsonReader): GameFighter {
    var result0: String? = null
    var result1: Boolean? = null
    var result2: String? = null
    // Bit 0 tracks name, bit 1 tracks is_winner and bit 2 tracks abbreviation; a cleared bit means
    // that key was read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = nameAdapter.fromJson(reader)
          // A name that is present must not be null; only an absent name falls back to its
          // default.
          if (result0 == null) {
            throw unexpectedNull("name", "name", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = isWinnerAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = abbreviationAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so every key was read. This also guarantees that
    // the cast of result0 to String holds.
    if (mask == 0xfffffff8.toInt()) {
      return GameFighter(
          name = result0 as String,
          isWinner = result1,
          abbreviation = result2
      )
    }
    // Example: {"name":"Ann"} leaves the mask at 0xfffffffe, so isWinner and abbreviation take
    // their defaults here. If name was absent, result0 is null but bit 0 stays set, so the
    // constructor ignores it.
    val localConstructor: Constructor<GameFighter> = this.cachedConstructor ?:
        GameFighter::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
        result0,
        result1,
        result2,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameFighter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("is_winner")
    isWinnerAdapter.toJson(writer, value_.isWinner)
    writer.name("abbreviation")
    abbreviationAdapter.toJson(writer, value_.abbreviation)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GameFighter").append(')') }
}
