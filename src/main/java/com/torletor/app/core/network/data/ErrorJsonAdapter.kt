/*
 * Reads and writes Error as a JSON object with error_code, error_field and error_message. fromJson
 * records in a bit mask which of the two defaulted members appeared. If both did, it calls the
 * ordinary constructor; otherwise it hands the mask to Kotlin's default-argument constructor,
 * found by reflection and cached, so missing members get Unknown. toJson always writes all three.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_field",
      "error_message")

  private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "errorCode")

  private val errorFieldAdapter: JsonAdapter<ErrorField> = moshi.adapter(ErrorField::class.java,
      emptySet(), "errorField")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  // Cached synthetic constructor that applies the default values
  @Volatile
  private var constructorRef: Constructor<Error>? = null

  public override fun fromJson(reader: JsonReader): Error {
    var errorCode: ErrorCode? = null
    var errorField: ErrorField? = null
    var errorMessage: String? = null
    // Every bit starts set, meaning "use the default"; bit 0 stands for errorCode and bit 1 for
    // errorField, and each is cleared once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
           // A JSON null here throws rather than falling back to Unknown; only a missing key gets
           // the default.
           errorCode = errorCodeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("errorCode", "error_code", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
           errorField = errorFieldAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("errorField", "error_field", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // error_message has no mask bit because it has no default; a missing value is caught after
        // the loop.
        2 -> errorMessage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorMessage", "error_message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is every bit set except the lowest two, so both defaulted keys were present. Example:
    // only error_code seen gives -1 and ~1 = -2, which takes the else branch, and errorField
    // becomes Unknown.
    if (mask0 == -4) {
      return Error(
          errorCode = errorCode!!,
          errorField = errorField!!,
          errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage",
            "error_message", reader)
      )
    } else {
      // The parameter list matches the default-argument constructor: the three properties, then
      // the int mask, then a marker passed as null below.
      val localConstructor: Constructor<Error> = this.constructorRef
          ?: Error::class.java.getDeclaredConstructor(ErrorCode::class.java, ErrorField::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          errorCode,
          errorField,
          errorMessage ?: throw Util.missingProperty("errorMessage", "error_message", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("error_field")
    errorFieldAdapter.toJson(writer, value_.errorField)
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"Error"})"
}
