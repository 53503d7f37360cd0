/*
 * Converts Error to and from JSON with Moshi, delegating each property to an adapter taken from
 * the Moshi instance. fromJson records which defaulted properties were seen in a bit mask; if any
 * are missing it calls Error's synthetic defaults constructor, looked up by reflection once and
 * cached, so Kotlin fills in Unknown.
 */
package com.torletor.app.core.common.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import kotlin.jvm.Volatile

/**
 * JsonAdapter for [Error].
 */
public class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Error").append(')')
  }

  /**
   * Positions here match the when branches in fromJson: 0 is error_code, 1 is error_field, 2 is
   * error_message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_field",
      "error_message")

  private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "errorCode")

  private val errorFieldAdapter: JsonAdapter<ErrorField> = moshi.adapter(ErrorField::class.java,
      emptySet(), "errorField")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Error>? = null

  override fun toJson(writer: JsonWriter, value: Error?) {
    writeError(writer, value)
  }

  fun writeError(writer: JsonWriter, value: Error?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_field")
    errorFieldAdapter.toJson(writer, value.errorField)
    writer.name("error_message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Error {
    var errorCode: ErrorCode? = null
    var errorField: ErrorField? = null
    var errorMessage: String? = null
    // All bits start set; bit 0 stands for errorCode and bit 1 for errorField, and a cleared bit
    // means the value came from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // errorCode
          errorCode = errorCodeAdapter.fromJson(reader)
          if (errorCode == null) {
            throw Util.unexpectedNull("errorCode", "error_code", reader)
          }
          // Clears bit 0, so a JSON with only error_code leaves the mask at 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // errorField
          errorField = errorFieldAdapter.fromJson(reader)
          if (errorField == null) {
            throw Util.unexpectedNull("errorField", "error_field", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // errorMessage
          errorMessage = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped along with their values so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so every property is known and the plain
    // constructor suffices.
    return if (mask0 == 0xfffffffc.toInt()) {
      Error(
          errorCode = errorCode as ErrorCode,
          errorField = errorField as ErrorField,
          errorMessage = errorMessage
      )
    } else {
      // Otherwise the mask is passed to the synthetic constructor, which substitutes the declared
      // defaults for each still-set bit; for 0xfffffffe that means errorField becomes Unknown.
      val localConstructor: Constructor<Error> = this.constructorRef ?:
          Error::class.java.getDeclaredConstructor(ErrorCode::class.java, ErrorField::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          errorCode,
          errorField,
          errorMessage,
          mask0,
          null
      )
    }
  }
}
