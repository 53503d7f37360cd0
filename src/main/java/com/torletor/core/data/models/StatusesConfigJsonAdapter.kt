/*
 * Converts StatusesConfig to and from JSON, with all five fields read as nullable integers through
 * one shared adapter. fromJson records in a bit mask which keys appeared. When all five did, it
 * calls the normal constructor. Otherwise it calls the class's default-argument constructor
 * through reflection and passes the mask, so absent fields take their declared defaults. That
 * reflective constructor is looked up once and cached in constructorRef.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class StatusesConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatusesConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "characters_reserved_per_url",
      "max_characters",
      "max_media_attachments",
      "edit_time_limit",
      "title_max_characters",
  )

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "charactersReservedPerUrl")

  @Volatile
  private var constructorRef: Constructor<StatusesConfig>? = null

  override fun fromJson(reader: JsonReader): StatusesConfig {
    var charactersReservedPerUrl: Int? = null
    var maxCharacters: Int? = null
    var maxMediaAttachments: Int? = null
    var editTimeLimit: Int? = null
    var maxTitleCharacters: Int? = null
    // Each bit still set marks a property that was absent and takes its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // charactersReservedPerUrl
          charactersReservedPerUrl = integerAdapter.fromJson(reader)
          // A key counts as present even when its value is JSON null, so its bit is cleared either
          // way.
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          // maxCharacters
          maxCharacters = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          // maxMediaAttachments
          maxMediaAttachments = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          // editTimeLimit
          editTimeLimit = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          // maxTitleCharacters
          maxTitleCharacters = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared. Example: input
    // with only max_characters leaves mask0 at 0xfffffffd, so this test fails and the reflective
    // path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return StatusesConfig(
          charactersReservedPerUrl = charactersReservedPerUrl,
          maxCharacters = maxCharacters,
          maxMediaAttachments = maxMediaAttachments,
          editTimeLimit = editTimeLimit,
          maxTitleCharacters = maxTitleCharacters,
      )
    }
    // The parameter list mirrors the synthetic default-argument constructor: five nullable Ints,
    // then the int mask, then the marker parameter.
    val localConstructor: Constructor<StatusesConfig> = this.constructorRef ?:
        StatusesConfig::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The trailing null fills the marker slot. For each bit still set in mask0, the constructor
    // ignores the matching argument and uses its default.
    return localConstructor.newInstance(
        charactersReservedPerUrl,
        maxCharacters,
        maxMediaAttachments,
        editTimeLimit,
        maxTitleCharacters,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusesConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("characters_reserved_per_url")
    integerAdapter.toJson(writer, value_.charactersReservedPerUrl)
    writer.name("max_characters")
    integerAdapter.toJson(writer, value_.maxCharacters)
    writer.name("max_media_attachments")
    integerAdapter.toJson(writer, value_.maxMediaAttachments)
    writer.name("edit_time_limit")
    integerAdapter.toJson(writer, value_.editTimeLimit)
    writer.name("title_max_characters")
    integerAdapter.toJson(writer, value_.maxTitleCharacters)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"StatusesConfig"})"
}
