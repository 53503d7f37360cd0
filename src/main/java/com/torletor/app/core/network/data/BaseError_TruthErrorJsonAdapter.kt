/*
 * Maps BaseError.TruthError to and from a JSON object with five optional, nullable string keys:
 * "error", "error_code", "error_message", "message" and "error_description". fromJson clears one
 * bit in mask0 for each key it meets. When all five were present, it calls the constructor
 * directly. Otherwise it calls, through a cached reflective lookup, the Kotlin defaults
 * constructor, which fills each absent key from its declared default. toJson always writes all
 * five names in the same order.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseError_TruthErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.TruthError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_code",
      "error_message", "message", "error_description")

  /**
   * A single nullable adapter serves all five keys, so explicit JSON nulls are accepted everywhere
   * and nothing in this class throws for null or absent fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  /**
   * Cached after the first parse that lacks at least one key. A racing duplicate lookup only
   * stores the same constructor again.
   */
  @Volatile
  private var constructorRef: Constructor<BaseError.TruthError>? = null

  public override fun fromJson(reader: JsonReader): BaseError.TruthError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var message: String? = null
    var description: String? = null
    // Bits 0 to 4 follow the order of the options table and the constructor parameters. A bit left
    // set means that key was absent.
    var mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // Each case clears the bit equal to its option index: 0xfffffffe clears bit 0, 0xfffffffd
        // bit 1, 0xfffffffb bit 2, 0xfffffff7 bit 3, and 0xffffffef bit 4.
        0 -> {
          error = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorCode = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorMessage = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          message = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Only when all five keys appeared are bits 0 to 4 all cleared, giving 0xffffffe0.
    return if (mask0 == 0xffffffe0.toInt()) {
      BaseError.TruthError(
          error = error,
          errorCode = errorCode,
          errorMessage = errorMessage,
          message = message,
          description = description
      )
    } else {
      // For example, input with only "error" and "message" clears bits 0 and 3, giving 0xfffffff6.
      // The three parameters whose bits are still set then take their declared defaults rather
      // than null.
      val localConstructor: Constructor<BaseError.TruthError> = this.constructorRef ?:
          BaseError.TruthError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          error,
          errorCode,
          errorMessage,
          message,
          description,
          mask0,
          null
          )
    }
  }

  /**
   * Rejects a null value. Non-null fields are written under their JSON names, not their Kotlin
   * names, for example errorCode under "error_code".
   */
  public override fun toJson(writer: JsonWriter, value_: BaseError.TruthError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("error_code")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("error_description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BaseError.TruthError)"
}
