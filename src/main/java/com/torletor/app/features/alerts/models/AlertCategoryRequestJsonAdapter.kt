/*
 * Converts AlertCategoryRequest to and from a JSON object whose single key, categories, holds an
 * array of strings. fromJson skips unknown keys and fills categories through the list adapter,
 * then after endObject throws if the key never appeared; toJson writes only that key.
 */
package com.torletor.app.features.alerts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.squareup.moshi.Types

/**
 * The Moshi-generated JSON adapter for [AlertCategoryRequest].
 */
class AlertCategoryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlertCategoryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * The adapter is built for the parameterized List<String> type, so each array element is read
   * and written as a String.
   */
  private val categoriesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "categories")

  override fun fromJson(reader: JsonReader): AlertCategoryRequest {
    var categories: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here, and an absent key throws missingProperty once the object
        // closes, so both cases fail.
        0 -> categories = this.categoriesAdapter.fromJson(reader) ?: throw unexpectedNull("categories",
            "categories", reader)
      }
    }
    reader.endObject()
    return AlertCategoryRequest(
        categories = categories ?: throw missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlertCategoryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    this.categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("AlertCategoryRequest")
      append(')')
    }
}
