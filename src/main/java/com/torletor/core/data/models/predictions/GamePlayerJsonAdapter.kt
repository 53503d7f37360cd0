/*
 * Reads and writes GamePlayer as a JSON object keyed name, abbreviation, sets and
 * current_set_games. fromJson reads each recognised key with its own adapter into a local and
 * clears that key's mask bit; it rejects a name given as null. When all four keys appeared, the
 * primary constructor is called. Otherwise the mask goes to Kotlin's synthetic default-argument
 * constructor, which is found by reflection on first need and cached, so only the missing
 * properties take their declared defaults.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class GamePlayerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamePlayer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "abbreviation", "sets",
      "current_set_games")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val abbreviationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "abbreviation")

  /**
   * Types.newParameterizedType builds the type List<Integer>, so the list adapter Moshi returns
   * decodes each element as a boxed Int.
   */
  private val setsAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "sets")

  private val currentSetGamesAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "currentSetGames")

  @Volatile
  private var cachedConstructor: Constructor<GamePlayer>? = null

  override fun fromJson(reader: JsonReader): GamePlayer {
    var result0: String? = null
    var result1: String? = null
    var result2: List<Int>? = null
    var result3: Int? = null
    // Bits 0 to 3 stand for name, abbreviation, sets and current_set_games, in the same order as
    // the options table.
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
          // Rejects an explicit null name; only an absent name falls back to its default.
          if (result0 == null) {
            throw unexpectedNull("name", "name", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = abbreviationAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = setsAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = currentSetGamesAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, so every key was read and result0 is a
    // non-null String.
    if (mask == 0xfffffff0.toInt()) {
      return GamePlayer(
          name = result0 as String,
          abbreviation = result1,
          sets = result2,
          currentSetGames = result3
      )
    }
    // The parameter types must match the synthetic constructor exactly: List is raw because of
    // erasure, the nullable Int is boxed, and the mask is a primitive int. Example:
    // {"name":"P","sets":[6,4]} gives the mask -1 & ~1 & ~4 = 0xfffffffa, so abbreviation and
    // currentSetGames take their defaults.
    val localConstructor: Constructor<GamePlayer> = this.cachedConstructor ?:
        GamePlayer::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        mask,
        null
    )
  }

  /**
   * Throws on a null value. Otherwise it writes all four keys in a fixed order and hands any null
   * property values to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: GamePlayer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("abbreviation")
    abbreviationAdapter.toJson(writer, value_.abbreviation)
    writer.name("sets")
    setsAdapter.toJson(writer, value_.sets)
    writer.name("current_set_games")
    currentSetGamesAdapter.toJson(writer, value_.currentSetGames)
    writer.endObject()
  }

  /**
   * 32 is the exact length of the result: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GamePlayer").append(')') }
}
