/*
 * Converts BaseError.TruthAlreadyReportedError to and from a JSON object with a required "error"
 * string and an optional "error_description". The mask0 bits record whether the description key
 * was seen. That choice decides between calling the Kotlin constructor directly and calling,
 * through reflection, the defaults-aware constructor, which fills in description's declared
 * default. The reflected constructor is looked up once and cached for later calls.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseError_TruthAlreadyReportedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.TruthAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Filled lazily on the first parse that lacks "error_description". Concurrent first calls may
   * each look it up, but they all store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BaseError.TruthAlreadyReportedError>? = null

  public override fun fromJson(reader: JsonReader): BaseError.TruthAlreadyReportedError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    var description: String? = null
    // -1 has every bit set. A set bit means the parameter at that position was not read from JSON.
    var mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          error = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("error", "error", _reader)

        }
        1 -> {
          description = descriptionAdapter.fromJson(_reader)
          // Clears bit 1, the description's position: -1 and 0xfffffffd gives 0xfffffffd. An
          // explicit null still clears the bit, so a null description passes through as null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Equality holds only when "error_description" was read, so every argument is known and the
    // ordinary constructor is used.
    if (mask0 == 0xfffffffd.toInt()) {
      return BaseError.TruthAlreadyReportedError(
          error = error ?:
              throw Util.missingProperty("error", "error", _reader),
          description = description
      )
    } else {
      // Bit 1 is still set here, and the Kotlin defaults constructor, given the mask and a null
      // marker, substitutes description's default value. A missing "error" key still throws before
      // that constructor is called.
      val localConstructor: Constructor<BaseError.TruthAlreadyReportedError> =
          this.constructorRef ?:
          BaseError.TruthAlreadyReportedError::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          error ?:
              throw Util.missingProperty("error", "error", _reader),
          description,
          mask0,
          null
          )
    }
  }

  /**
   * Both keys are always named. How a null description appears in the output is left to
   * descriptionAdapter and the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: BaseError.TruthAlreadyReportedError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("error_description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(BaseError.TruthAlreadyReportedError)"
}
