/*
 * Converts NetworkPoll to and from JSON with Moshi and keeps the data class defaults for any keys
 * the input omits. fromJson records each key it reads by clearing one bit in mask0. If all three
 * keys arrived, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor, which is fetched by reflection once and cached in constructorRef,
 * and passes the mask so omitted parameters take their defaults.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [NetworkPoll]
 */
class NetworkPollJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPoll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options_attributes", "expires_in",
      "multiple")

  private val optionsAdapter: JsonAdapter<List<NetworkPollOptionAttributes>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPollOptionAttributes::class.java),
      emptySet(), "options")

  private val expiresInAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  private val multipleAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "multiple")

  @Volatile
  private var constructorRef: Constructor<NetworkPoll>? = null

  override fun toJson(writer: JsonWriter, value_: NetworkPoll?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options_attributes")
    optionsAdapter.toJson(writer, value_.options)
    writer.name("expires_in")
    expiresInAdapter.toJson(writer, value_.expiresIn)
    writer.name("multiple")
    multipleAdapter.toJson(writer, value_.multiple)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkPoll {
    var options_: List<NetworkPollOptionAttributes>? = null
    var expiresIn: Int? = 0
    var multiple: Boolean? = false
    // All bits start set, and a set bit means its parameter is still missing and must take its
    // default. Reading options clears bit 0, expires_in clears bit 1 and multiple clears bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
              "options_attributes", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expiresIn = expiresInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
              "expires_in", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          multiple = multipleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiple",
              "multiple", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. For example, if
    // only expires_in is present the mask is 0xfffffffd; bits 0 and 2 stay set, so the reflective
    // path fills options and multiple with emptyList() and false.
    if (mask0 == 0xfffffff8.toInt()) {
      // Non-null value for all parameters up until the first defaulted parameter
      return NetworkPoll(
          options = options_ as List<NetworkPollOptionAttributes>,
          expiresIn = expiresIn!!,
          multiple = multiple!!
      )
    }
    // The parameter types must match the default-arguments constructor exactly: the three
    // properties, one Int mask and the marker type. Otherwise getDeclaredConstructor throws.
    val localConstructor: Constructor<NetworkPoll> = this.constructorRef ?:
        NetworkPoll::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        options_,
        expiresIn,
        multiple,
        mask0,
        null
    )
  }

  /**
   * 33 = 21 + 11 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkPoll").append(')') }
}
