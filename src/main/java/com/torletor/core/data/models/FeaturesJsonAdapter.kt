/*
 * Converts a Features object to and from a JSON object of eleven boolean keys. fromJson reads the
 * keys in any order, matches each against options, and records in the int mask0 which of the nine
 * nullable keys appeared, while tv and for_you must be present and non-null. After the object
 * closes, the mask picks either the plain constructor or a constructor that fills in defaults for
 * absent keys; that second constructor is found by reflection and cached in constructorRef. toJson
 * writes every key in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Features>() {
  /**
   * selectName returns an index into this list, so each name's position must match its branch in
   * fromJson's when; reordering either one breaks the mapping.
   */
  private val options: Options = Options.of("tv", "for_you", "edits_enabled", "edits_visible",
      "schedule_enabled", "schedule_visible", "gems_enabled", "gems_visible", "predictions",
      "video_scrolling", "live_content_carousel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "tvEnabled")

  /**
   * Uses the boxed Boolean type, so JSON null decodes to null instead of failing; it serves the
   * nine optional keys, while booleanAdapter serves only tv and for_you.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "editsEnabled")

  public override fun toString(): String = "GeneratedJsonAdapter(Features)"

  @Volatile
  private var constructorRef: Constructor<Features>? = null

  public override fun fromJson(reader: JsonReader): Features {
    var tvEnabled: Boolean? = null
    var forYouEnabled: Boolean? = null
    var editsEnabled: Boolean? = null
    var editsVisible: Boolean? = null
    var scheduleEnabled: Boolean? = null
    var scheduleVisible: Boolean? = null
    var gemsEnabled: Boolean? = null
    var gemsVisible: Boolean? = null
    var predictionsEnabled: Boolean? = null
    var videoScrollingEnabled: Boolean? = null
    var liveContentCarouselEnabled: Boolean? = null
    // Starts with all 32 bits set; each optional key read clears its own bit, from bit 2 for
    // edits_enabled up to bit 10 for live_content_carousel, and bits 0 and 1 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, while a missing tv key is caught only after
          // endObject, by missingProperty.
          tvEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvEnabled",
              "tv", reader)
        }
        1 -> {
          forYouEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forYouEnabled",
              "for_you", reader)
        }
        2 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor as null rather than as the declared default.
          editsEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xfffffffb
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          editsVisible = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xfffffff7
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          scheduleEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xffffffef
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          scheduleVisible = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xffffffdf
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          gemsEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xffffffbf
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          gemsVisible = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xffffff7f
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          predictionsEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xfffffeff
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          videoScrollingEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xfffffdff
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          liveContentCarouselEnabled = nullableBooleanAdapter.fromJson(reader)
          // $mask == 0xfffffbff
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff803 has bits 2 through 10 cleared, which happens only when all nine optional keys
    // were read, so every argument is known and the direct constructor runs. Example: an object
    // with only tv, for_you and edits_enabled leaves mask0 at 0xfffffffb, so the else branch runs.
    if (mask0 == 0xfffff803.toInt()) {
      return Features(
        tvEnabled = tvEnabled ?: throw Util.missingProperty("tvEnabled", "tv", reader),
        forYouEnabled = forYouEnabled ?: throw Util.missingProperty("forYouEnabled", "for_you",
            reader),
        editsEnabled = editsEnabled,
        editsVisible = editsVisible,
        scheduleEnabled = scheduleEnabled,
        scheduleVisible = scheduleVisible,
        gemsEnabled = gemsEnabled,
        gemsVisible = gemsVisible,
        predictionsEnabled = predictionsEnabled,
        videoScrollingEnabled = videoScrollingEnabled,
        liveContentCarouselEnabled = liveContentCarouselEnabled
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter list matches Kotlin's default-arguments constructor: the eleven
        // properties, then the Int mask whose set bits select each property's default, then the
        // marker type.
        constructorRef = Features::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The trailing null fills the marker parameter; tv and for_you are null-checked here because
      // they are passed as primitive booleans.
      return constructorRef.newInstance(
          tvEnabled ?: throw Util.missingProperty("tvEnabled", "tv", reader),
          forYouEnabled ?: throw Util.missingProperty("forYouEnabled", "for_you", reader),
          editsEnabled,
          editsVisible,
          scheduleEnabled,
          scheduleVisible,
          gemsEnabled,
          gemsVisible,
          predictionsEnabled,
          videoScrollingEnabled,
          liveContentCarouselEnabled,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Features?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order whether or not they were present on input; the
    // writer's serializeNulls setting decides whether a null optional value still emits its key.
    writer.beginObject()
    writer.name("tv")
    booleanAdapter.toJson(writer, value_.tvEnabled)
    writer.name("for_you")
    booleanAdapter.toJson(writer, value_.forYouEnabled)
    writer.name("edits_enabled")
    nullableBooleanAdapter.toJson(writer, value_.editsEnabled)
    writer.name("edits_visible")
    nullableBooleanAdapter.toJson(writer, value_.editsVisible)
    writer.name("schedule_enabled")
    nullableBooleanAdapter.toJson(writer, value_.scheduleEnabled)
    writer.name("schedule_visible")
    nullableBooleanAdapter.toJson(writer, value_.scheduleVisible)
    writer.name("gems_enabled")
    nullableBooleanAdapter.toJson(writer, value_.gemsEnabled)
    writer.name("gems_visible")
    nullableBooleanAdapter.toJson(writer, value_.gemsVisible)
    writer.name("predictions")
    nullableBooleanAdapter.toJson(writer, value_.predictionsEnabled)
    writer.name("video_scrolling")
    nullableBooleanAdapter.toJson(writer, value_.videoScrollingEnabled)
    writer.name("live_content_carousel")
    nullableBooleanAdapter.toJson(writer, value_.liveContentCarouselEnabled)
    writer.endObject()
  }
}
