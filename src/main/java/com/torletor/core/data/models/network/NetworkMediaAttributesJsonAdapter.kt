/*
 * Converts NetworkMediaAttributes to and from a JSON object with "id" and "description", skipping
 * any other names. fromJson reads the object once and uses a bitmask to record whether description
 * appeared. It then builds the result directly, or, when description is absent, reflectively so
 * that the declared null default applies. toJson writes id, then description.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class NetworkMediaAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMediaAttributes>() {
  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMediaAttributes)"

  /**
   * The order of names must match the when branches in fromJson: index 0 is id and index 1 is
   * description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<NetworkMediaAttributes>? = null

  public override fun fromJson(reader: JsonReader): NetworkMediaAttributes {
    var localId: String? = null
    var descriptionOrNull: String? = null
    // Bit 1 is cleared once description is read. For example, {"id":"a","description":"x"} gives
    // -1 and -3 = -3, while {"id":"a"} leaves the mask at -1.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id",
            "id", reader)
        1 -> {
          descriptionOrNull = descriptionAdapter.fromJson(reader)
          mask = mask and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only -3 means the defaulted parameter was supplied, so the plain constructor can take every
    // value as read.
    return if (mask == -3) {
      NetworkMediaAttributes(
        id = localId ?: throw missingProperty("id", "id", reader),
        description = descriptionOrNull
      )
    } else {
      // The constructor with an Int mask and a marker applies Kotlin defaults for the set bits. It
      // is looked up once and stored in the volatile field so that other threads see it.
      val localConstructor = this.constructorRef ?:
      NetworkMediaAttributes::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
        localId ?: throw missingProperty("id", "id", reader),
        descriptionOrNull,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkMediaAttributes?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, `value`.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, `value`.description)
    writer.endObject()
  }
}
