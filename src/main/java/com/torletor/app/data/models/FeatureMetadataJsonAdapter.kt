/*
 * Converts FeatureMetadata to and from a JSON object with seven keys and writes every key on each
 * call. Reading matches keys by index against options, skips unknown keys and requires only
 * feature. Each optional key that appears clears its own bit in a mask. If all six appeared, the
 * data class constructor is called directly. Otherwise a defaults constructor, found by reflection
 * and cached in constructorRef, receives the mask and fills in the declared defaults.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util
import java.lang.reflect.Constructor

class FeatureMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feature", "title", "message",
      "cta", "url", "cancel_button_title", "subtext")

  private val featureAdapter: JsonAdapter<Feature> = moshi
      .adapter(Feature::class.java, emptySet(), "feature")

  /**
   * One nullable String adapter serves all six optional text fields, so a JSON null reads back as
   * null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<FeatureMetadata>? = null

  public override fun toJson(writer: JsonWriter, value_: FeatureMetadata?): Unit  {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("feature")
      this.featureAdapter.toJson(writer, value_.feature)
      writer.name("title")
      this.stringAdapter.toJson(writer, value_.title)
      writer.name("message")
      this.stringAdapter.toJson(writer, value_.message)
      writer.name("cta")
      this.stringAdapter.toJson(writer, value_.cta)
      writer.name("url")
      this.stringAdapter.toJson(writer, value_.url)
      writer.name("cancel_button_title")
      this.stringAdapter.toJson(writer, value_.cancelButtonTitle)
      writer.name("subtext")
      this.stringAdapter.toJson(writer, value_.subtext)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): FeatureMetadata  {
    var feature: Feature? = null
    var title: String? = null
    var message: String? = null
    var cta: String? = null
    var url: String? = null
    var cancelButtonTitle: String? = null
    var subtext: String? = null
    // Bits 1 through 6 stand for title, message, cta, url, cancel_button_title and subtext, in
    // that order. A set bit means the matching default is still needed.
    var `mask$0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // feature has no default. A JSON null throws here, and a missing key throws once the
        // object ends.
        0 -> feature = this.featureAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feature", "feature", reader)

        1 -> {
          title = this.stringAdapter.fromJson(reader)
          // -3 clears bit 1 (value 2). An explicit JSON null still counts as present and clears
          // the bit.
          `mask$0` = `mask$0` and -3
        }
        2 -> {
          message = this.stringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and -5
        }
        3 -> {
          cta = this.stringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and -9
        }
        4 -> {
          url = this.stringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and -17
        }
        5 -> {
          cancelButtonTitle = this.stringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and -33
        }
        6 -> {
          subtext = this.stringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and -65
        }
      }
    }
    reader.endObject()
    // -127 is -1 with bits 1 to 6 (126 in total) cleared, so every optional key was present. For
    // example, a body with only feature and title leaves the mask at -3 and takes the reflective
    // path below.
    if (`mask$0` == -127) {
      return FeatureMetadata(
        feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
      title = title,
      message = message,
      cta = cta,
      url = url,
      cancelButtonTitle = cancelButtonTitle,
      subtext = subtext
      )}
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef =
          FeatureMetadata::class.java.getDeclaredConstructor(Feature::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    }
    // Each set bit makes the constructor use the default declared on FeatureMetadata for the
    // matching argument. The trailing null fills the marker parameter.
    return constructorRef.newInstance(
        feature ?: throw Util.missingProperty("feature", "feature", reader),
        title,
        message,
        cta,
        url,
        cancelButtonTitle,
        subtext,
        `mask$0`, null)
  }

  public override fun toString(): String  = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeatureMetadata").append(')') }
}
