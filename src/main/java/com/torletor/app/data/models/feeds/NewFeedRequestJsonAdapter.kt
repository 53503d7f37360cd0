/*
 * Reads and writes NewFeedRequest as a JSON object. Name and description are required non-null
 * strings. Visibility is optional, and bit 2 of a mask tracks whether it was present, so an absent
 * key yields the class default instead of null. A fully populated body uses the plain constructor;
 * any other goes through the cached reflective defaults constructor.
 */
package com.torletor.app.data.models.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.lang.reflect.Constructor

public class NewFeedRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewFeedRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "visibility")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<NewFeedRequest>? = null

  /**
   * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "NewFeedRequest" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewFeedRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): NewFeedRequest {
    var name: String? = null
    var description: String? = null
    var visibility: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        1 -> {
            description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                "description", reader)
        }
        2 -> {
            visibility = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visibility",
                "visibility", reader)
            // Clears bit 2 (0x4), the position of visibility among the constructor parameters. A
            // JSON null never reaches this line because the line above throws.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"a","description":"b"} leaves mask0 at -1 and skips this branch, so the
    // defaults constructor fills visibility with "public". Inside the branch the cast cannot fail,
    // because visibility was set to a non-null string.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewFeedRequest(
          name = name ?: throw missingProperty("name", "name", reader),
          description = description ?: throw missingProperty("description", "description", reader),
          visibility = visibility as String
      )
    }
    // The signature is the three String parameters plus the int mask and the
    // DefaultConstructorMarker that Kotlin adds for default arguments. It is looked up once and
    // reused.
    val localConstructorRef = this.constructorRef
        ?: NewFeedRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // visibility may be null here, and the constructor ignores it because bit 2 of mask0 is still
    // set; the final null fills the marker parameter.
    return localConstructorRef.newInstance(
        name ?: throw missingProperty("name", "name", reader),
        description ?: throw missingProperty("description", "description", reader),
        visibility,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewFeedRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.endObject()
  }
}
