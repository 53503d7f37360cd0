/*
 * Reads and writes GameTeam as a JSON object keyed name, score, colors and abbreviation. While
 * reading, each recognised key is decoded by its adapter into a local and clears its mask bit; a
 * name given as null is rejected. When all four keys were seen, the primary constructor builds the
 * result. Otherwise Kotlin's synthetic default-argument constructor, looked up by reflection once
 * and then cached, receives the mask and fills the absent properties with their declared defaults.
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

public class GameTeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameTeam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "colors",
      "abbreviation")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val scoreAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "score")

  /**
   * The parameterized List<String> type makes Moshi supply a list adapter that decodes each color
   * element as a String.
   */
  private val colorsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "colors")

  private val abbreviationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "abbreviation")

  @Volatile
  private var cachedConstructor: Constructor<GameTeam>? = null

  override fun fromJson(reader: JsonReader): GameTeam {
    var result0: String? = null
    var result1: Int? = null
    var result2: List<String>? = null
    var result3: String? = null
    // Bits 0 to 3 follow the options order: name, score, colors, abbreviation. A cleared bit means
    // that key was present, even when its value was null.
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
          // A present name must not be null, while an absent one takes the default; the two cases
          // raise different outcomes.
          if (result0 == null) {
            throw unexpectedNull("name", "name", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = scoreAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = colorsAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = abbreviationAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared, so every key was read and the cast of result0
    // to String holds.
    if (mask == 0xfffffff0.toInt()) {
      return GameTeam(
          name = result0 as String,
          score = result1,
          colors = result2,
          abbreviation = result3
      )
    }
    // Example: {"name":"T","score":3} gives the mask -1 & ~1 & ~2 = 0xfffffffc, so colors and
    // abbreviation get their defaults. The parameter list must match the synthetic constructor,
    // ending with the primitive mask and the marker type.
    val localConstructor: Constructor<GameTeam> = this.cachedConstructor ?:
        GameTeam::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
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
   * Throws for a null value. Otherwise it always writes the four keys in the same order and passes
   * null properties on to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: GameTeam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("score")
    scoreAdapter.toJson(writer, value_.score)
    writer.name("colors")
    colorsAdapter.toJson(writer, value_.colors)
    writer.name("abbreviation")
    abbreviationAdapter.toJson(writer, value_.abbreviation)
    writer.endObject()
  }

  /**
   * 30 is the exact length of the result: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GameTeam").append(')') }
}
