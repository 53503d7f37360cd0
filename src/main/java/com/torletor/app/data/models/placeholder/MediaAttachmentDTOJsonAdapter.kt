/*
 * Converts MediaAttachmentDTO to and from JSON with Moshi, handing each value to an adapter
 * fetched once from the Moshi instance. fromJson walks the object by matching key names against a
 * prebuilt option list and skips unknown keys with their values. It records in a bitmask which
 * defaulted parameters appeared, then builds the object through either the primary constructor or
 * a default-argument constructor found by reflection and cached. toJson always writes both keys in
 * a fixed order.
 */
package com.torletor.app.data.models.placeholder

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

// Code based on output of Moshi Kotlin codegen.
class MediaAttachmentDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaAttachmentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "upload_complete")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val completeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "complete")

  /**
   * Filled on first use and then reused; two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorCache: Constructor<MediaAttachmentDTO>? = null

  override fun fromJson(reader: JsonReader): MediaAttachmentDTO {
    var id: String? = null
    var complete: Boolean? = false
    // Cleared bits mark parameters read from JSON; the others take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        }
        1 -> {
          complete = completeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("complete", "upload_complete", reader)

          // Bit 1 stands for the second constructor parameter, complete; clearing it means the
          // JSON value is used rather than the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // When both keys are present the mask is exactly 0xfffffffd and the plain constructor is
    // called. With {"id":"a"} the mask stays -1, so the reflective path runs and complete falls
    // back to false.
    if (mask0 == 0xfffffffd.toInt()) {
      return MediaAttachmentDTO(
        id = id ?:
            throw Util.missingProperty("id", "id", reader),
        complete = complete!!
      )
    } else {
      val localConstructor = constructorCache
          ?: MediaAttachmentDTO::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorCache = it}
      return localConstructor.newInstance(
        id ?:
            throw Util.missingProperty("id", "id", reader),
        complete,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaAttachmentDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("upload_complete")
    completeAdapter.toJson(writer, value_.complete)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MediaAttachmentDTO").append(')') }
}
