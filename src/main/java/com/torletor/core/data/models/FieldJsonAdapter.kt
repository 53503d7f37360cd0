/*
 * Maps a Field to and from a JSON object with the keys name, value and verified_at, all read and
 * written through one nullable String adapter. fromJson clears a bit in mask0 for each key it
 * sees. If all three keys appeared it calls the constructor directly; otherwise it calls the
 * cached default-filling constructor so that absent keys take their declared null defaults. toJson
 * writes all three keys every time.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Field>() {
  private val options: Options = Options.of("name", "value", "verified_at")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = "GeneratedJsonAdapter(Field)"

  @Volatile
  private var constructorRef: Constructor<Field>? = null

  public override fun fromJson(reader: JsonReader): Field {
    var name: String? = null
    var value: String? = null
    var verifiedAt: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null is accepted and still clears the bit, so it is passed through as null.
          name = stringAdapter.fromJson(reader)
          // $mask == 0xfffffffe
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          // $mask == 0xfffffffd
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          verifiedAt = stringAdapter.fromJson(reader)
          // $mask == 0xfffffffb
          mask0 = mask0 and 0x04.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Example: {"name":"a"} leaves mask0 at
    // 0xfffffffe, so value and verifiedAt come from their defaults through the reflective
    // constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      return Field(
        name = name,
        value = value,
        verifiedAt = verifiedAt
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Takes three String parameters, then the Int mask and the marker type, matching Kotlin's
        // default-arguments constructor; the result is cached in constructorRef for later calls.
        constructorRef = Field::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          name,
          value,
          verifiedAt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Field?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("verified_at")
    stringAdapter.toJson(writer, value_.verifiedAt)
    writer.endObject()
  }
}
