/*
 * Converts NetworkPollOptionAttributes to and from JSON with Moshi, using the same bitmask scheme
 * as the poll adapter. Each key that is read clears its bit in mask0. When both keys are present
 * the constructor is called directly; if either is missing, the call goes through the cached
 * reflective default-arguments constructor.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [NetworkPollOptionAttributes]
 */
class NetworkPollOptionAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkPollOptionAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "option_number")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Uses the boxed Int type, so a JSON null or a missing key yields null instead of 0.
   */
  private val optionNumberAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "optionNumber")

  @Volatile
  private var constructorRef: Constructor<NetworkPollOptionAttributes>? = null

  override fun toJson(writer: JsonWriter, value_: NetworkPollOptionAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("option_number")
    optionNumberAdapter.toJson(writer, value_.optionNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkPollOptionAttributes {
    var text: String? = null
    var optionNumber: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit null is accepted and still clears bit 0, so
          // it counts as provided.
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          optionNumber = optionNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both keys appeared. With only text
    // present, mask0 is 0xfffffffe, and the set bit 1 tells the reflective constructor to default
    // optionNumber to null.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters up until the first defaulted parameter
      return NetworkPollOptionAttributes(
          text = text,
          optionNumber = optionNumber
      )
    }
    val localConstructor: Constructor<NetworkPollOptionAttributes> =
        this.constructorRef ?: NetworkPollOptionAttributes::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        text,
        optionNumber,
        mask0,
        null
    )
  }

  /**
   * 49 = 21 + 27 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkPollOptionAttributes")
      append(')') }
}
