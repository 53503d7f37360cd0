/*
 * Converts Polls to and from a JSON object with five optional integer keys. fromJson marks each
 * key it finds in a bit mask. When all five are present it calls the Polls constructor directly;
 * otherwise it passes the mask to a constructor found by reflection and cached in constructorRef.
 * toJson hands off to writePolls.
 */
package com.torletor.app.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PollsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Polls>() {
  public override fun toJson(writer: JsonWriter, value: Polls?): Unit = writePolls(writer, value)

  /**
   * Set by the first fromJson call that is missing a key. Overlapping calls may each look the
   * constructor up, and whichever is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Polls>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
      "max_expiration", "min_expiration", "max_options", "min_options",
      "max_characters_per_option")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxExpiration")

  /**
   * The capacity of 27 is 21 for the prefix, 5 for Polls and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Polls").append(')')
    }

  public override fun fromJson(reader: JsonReader): Polls {
    var maxExpiration: Int? = null
    var minExpiration: Int? = null
    var maxOptions: Int? = null
    var minOptions: Int? = null
    var maxCharactersPerOption: Int? = null
    // All bits start set, and each key found clears one: bit 0 for max_expiration up to bit 4 for
    // max_characters_per_option. A key's bit is cleared even when its value is JSON null.
    var mask0 = -1
    reader.h()
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          reader.H()
          reader.I()
        }
        0 -> {
          // maxExpiration
          maxExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // minExpiration
          minExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // maxOptions
          maxOptions = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // minOptions
          minOptions = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // maxCharactersPerOption
          maxCharactersPerOption = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.l()
    // 0xffffffe0 is -1 with the low five bits cleared, so every key was seen. Input with only
    // max_options leaves 0xfffffffb and takes the reflective path below.
    if (mask0 == 0xffffffe0.toInt()) {
      return Polls(
          maxExpiration = maxExpiration,
          minExpiration = minExpiration,
          maxOptions = maxOptions,
          minOptions = minOptions,
          maxCharactersPerOption = maxCharactersPerOption,
      )
    }
    // mask0 fills the Int slot and null fills the last, so the bits still set mark the fields the
    // JSON did not supply.
    val localConstructor: Constructor<Polls> = this.constructorRef ?: Polls::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.c).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        maxExpiration,
        minExpiration,
        maxOptions,
        minOptions,
        maxCharactersPerOption,
        mask0,
        null
    )
  }

  /**
   * A null value throws rather than producing JSON null.
   */
  public fun writePolls(writer: JsonWriter, `value`: Polls?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.u("max_expiration")
    nullableIntAdapter.toJson(writer, value.maxExpiration)
    writer.u("min_expiration")
    nullableIntAdapter.toJson(writer, value.minExpiration)
    writer.u("max_options")
    nullableIntAdapter.toJson(writer, value.maxOptions)
    writer.u("min_options")
    nullableIntAdapter.toJson(writer, value.minOptions)
    writer.u("max_characters_per_option")
    nullableIntAdapter.toJson(writer, value.maxCharactersPerOption)
    writer.n()
  }
}
