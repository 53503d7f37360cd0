/*
 * Converts BaseError.UserAlreadyReportedError to and from a JSON object with a required "error"
 * string and an optional "error_description". While reading, mask0 tracks whether the description
 * key was present. If it was, the primary constructor is called. If not, a reflectively found
 * defaults-aware constructor supplies description's declared default. That constructor is cached
 * in constructorRef after its first use.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseError_UserAlreadyReportedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.UserAlreadyReportedError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads. A race on the
   * first lookup is harmless because every thread finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BaseError.UserAlreadyReportedError>? = null

  public override fun fromJson(reader: JsonReader): BaseError.UserAlreadyReportedError? {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    var description: String? = null
    // Starts with all bits set, meaning nothing has been read yet.
    var mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A null for "error" fails immediately. The field must be a non-null string whenever the
        // key appears.
        0 -> {
          error = stringAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("error", "error", _reader)

        }
        1 -> {
          description = descriptionAdapter.fromJson(_reader)
          // Clears bit 1 even when the value read is JSON null, so
          // {"error":"x","error_description":null} yields a null description, not the default.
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
    // 0xfffffffd means only bit 1 changed, which is the case where the description key was read.
    if (mask0 == 0xfffffffd.toInt()) {
      return BaseError.UserAlreadyReportedError(
          error = error ?:
              throw Util.missingProperty("error", "error", _reader),
          description = description
      )
    } else {
      // Taken when "error_description" was absent. The constructor's trailing Int is this mask and
      // its last parameter is a marker passed as null. Together they let Kotlin apply
      // description's default.
      val localConstructor: Constructor<BaseError.UserAlreadyReportedError> =
          this.constructorRef ?:
          BaseError.UserAlreadyReportedError::class.java.getDeclaredConstructor(String::class.java,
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
   * Refuses null input and always emits both names, "error" first and "error_description" second.
   */
  public override fun toJson(writer: JsonWriter, value_: BaseError.UserAlreadyReportedError?) {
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
      "GeneratedJsonAdapter(BaseError.UserAlreadyReportedError)"
}
