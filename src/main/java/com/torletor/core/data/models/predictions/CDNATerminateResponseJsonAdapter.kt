/*
 * Converts CDNATerminateResponse to and from a JSON object with the keys status, errorCode and
 * errorMessage. fromJson matches each key against the options table and keeps each value in a
 * local. It also records in a bit mask which of the two optional keys appeared. It then builds the
 * object through the primary constructor, or through Kotlin's synthetic default-argument
 * constructor when either optional key was absent; that constructor is found by reflection and
 * cached. toJson writes all three keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CDNATerminateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CDNATerminateResponse>() {
  /**
   * The order of names here sets the selectName results 0, 1 and 2 that the when branches in
   * fromJson rely on, so reordering these names breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errorCode",
      "errorMessage")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * Serves both errorCode and errorMessage, since both are nullable Strings.
   */
  private val errorCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "errorCode")

  @Volatile
  private var cachedConstructor: Constructor<CDNATerminateResponse>? = null

  override fun fromJson(reader: JsonReader): CDNATerminateResponse {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    // Starts with every bit set. errorCode clears bit 1, errorMessage clears bit 2, and status
    // clears no bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for an unknown key without consuming it, so both the name and
          // its value are skipped, whatever their shape.
          reader.skipName()
          reader.skipValue()
        }
        0 -> result0 = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        1 -> {
          result1 = errorCodeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = errorCodeAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Both optional keys were read: -1 with bits 1 and 2 cleared is 0xfffffff9. A key given an
    // explicit JSON null still counts as read and keeps its null.
    if (mask == 0xfffffff9.toInt()) {
      return CDNATerminateResponse(
          status = result0 ?: throw missingProperty("status", "status", reader),
          errorCode = result1,
          errorMessage = result2
      )
    }
    // For {"status":"ok"} the mask stays -1 and this path runs. The set bits 1 and 2 tell the
    // synthetic constructor to use the declared defaults, and the trailing null fills its marker
    // parameter. On this path too, an absent status throws missingProperty.
    val localConstructor: Constructor<CDNATerminateResponse> = this.cachedConstructor ?:
        CDNATerminateResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
        result0 ?: throw missingProperty("status", "status", reader),
        result1,
        result2,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CDNATerminateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    errorCodeAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * The capacity of 43 is exactly the length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 21 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CDNATerminateResponse").append(')') }
}
