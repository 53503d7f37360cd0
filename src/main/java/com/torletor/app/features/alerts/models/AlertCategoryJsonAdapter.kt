/*
 * Reads and writes an AlertCategory as a JSON object with six keys. fromJson walks the object
 * once, matching each key by its index in options, parsing the value with a per-type adapter and
 * holding it in a nullable local; only after endObject does it check the required values and build
 * the object. toJson writes all six keys in a fixed order through the same adapters. One boolean
 * adapter serves can_sort, pinned and can_unpin.
 */
package com.torletor.app.features.alerts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * The Moshi-generated JSON adapter for [AlertCategory].
 */
class AlertCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlertCategory>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 5 depend on this
   * order; reordering it without updating them would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "count", "follow_mentions",
      "can_sort", "pinned", "can_unpin")

  private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

  /**
   * The boxed Int type lets a JSON null come back as null instead of failing.
   */
  private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  private val followMentionsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "followMentions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "canSort")

  override fun fromJson(reader: JsonReader): AlertCategory {
    var category: String? = null
    // count and followMentions start at 0 and false, so an absent key keeps that value while an
    // explicit JSON null stores null; the other three start null so a missing key can be detected
    // after the loop.
    var count: Int? = 0
    var followMentions: Boolean? = false
    var canSort: Boolean? = null
    var pinned: Boolean? = null
    var canUnpin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields from the API do not break parsing.
          reader.skipValue()
        }
        // A null value for a required key throws at once; a key that never appears is caught only
        // when the object is built below.
        0 -> category = this.categoryAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category",
            reader)
        1 -> count = this.countAdapter.fromJson(reader)
        2 -> followMentions = this.followMentionsAdapter.fromJson(reader)
        3 -> canSort = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canSort", "can_sort",
            reader)
        4 -> pinned = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("pinned", "pinned",
            reader)
        5 -> canUnpin = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canUnpin",
            "can_unpin", reader)
      }
    }
    reader.endObject()
    // Example: {"category":"mentions","can_sort":true,"pinned":false} has no can_unpin, so
    // missingProperty is thrown for canUnpin, while count would have stayed 0.
    return AlertCategory(
        category = category ?: throw missingProperty("category", "category", reader),
        count = count,
        followMentions = followMentions,
        canSort = canSort ?: throw missingProperty("canSort", "can_sort", reader),
        pinned = pinned ?: throw missingProperty("pinned", "pinned", reader),
        canUnpin = canUnpin ?: throw missingProperty("canUnpin", "can_unpin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlertCategory?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    this.categoryAdapter.toJson(writer, value_.category)
    writer.name("count")
    this.countAdapter.toJson(writer, value_.count)
    writer.name("follow_mentions")
    this.followMentionsAdapter.toJson(writer, value_.followMentions)
    writer.name("can_sort")
    this.booleanAdapter.toJson(writer, value_.canSort)
    writer.name("pinned")
    this.booleanAdapter.toJson(writer, value_.pinned)
    writer.name("can_unpin")
    this.booleanAdapter.toJson(writer, value_.canUnpin)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("AlertCategory")
      append(')')
    }
}
