/*
 * Converts SoapboxFe to and from JSON with one Moshi adapter per field, each tied to its JSON key.
 * Every key is optional. fromJson starts each field at null, overwrites it when the key appears,
 * skips unknown keys and never throws for a missing value, so {} gives a SoapboxFe with all four
 * fields null. toJson writes all four names in declaration order, whatever their values.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SoapboxFeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SoapboxFe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search",
      "frequently_used_emojis", "is_developer", "notifications")

  private val searchAdapter: JsonAdapter<Search> = moshi.adapter<Search>(Search::class.java,
      emptySet(), "search")

  private val frequentlyUsedEmojisAdapter: JsonAdapter<FrequentlyUsedEmojis> =
      moshi.adapter<FrequentlyUsedEmojis>(FrequentlyUsedEmojis::class.java, emptySet(),
      "frequentlyUsedEmojis")

  /**
   * Uses the boxed Boolean type so the field can hold null, unlike the primitive Boolean adapter
   * in SettingsJsonAdapter.
   */
  private val isDeveloperAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDeveloper")

  private val notificationsAdapter: JsonAdapter<Notifications> =
      moshi.adapter<Notifications>(Notifications::class.java, emptySet(), "notifications")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SoapboxFe").append(')') }

  public override fun fromJson(reader: JsonReader): SoapboxFe {
    var search: Search? = null
    var frequentlyUsedEmojis: FrequentlyUsedEmojis? = null
    var isDeveloper: Boolean? = null
    var notifications: Notifications? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Results are stored without null checks; if a key repeats, the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> search = searchAdapter.fromJson(reader)
        1 -> frequentlyUsedEmojis = frequentlyUsedEmojisAdapter.fromJson(reader)
        2 -> isDeveloper = isDeveloperAdapter.fromJson(reader)
        3 -> notifications = notificationsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four arguments are passed explicitly, so the constructor's null defaults are never used
    // here; the values read, or null, take their place.
    return SoapboxFe(
        search = search,
        frequentlyUsedEmojis = frequentlyUsedEmojis,
        isDeveloper = isDeveloper,
        notifications = notifications,
    )
  }

  public override fun toJson(writer: JsonWriter, value: SoapboxFe?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    searchAdapter.toJson(writer, value.search)
    writer.name("frequently_used_emojis")
    frequentlyUsedEmojisAdapter.toJson(writer, value.frequentlyUsedEmojis)
    writer.name("is_developer")
    isDeveloperAdapter.toJson(writer, value.isDeveloper)
    writer.name("notifications")
    notificationsAdapter.toJson(writer, value.notifications)
    writer.endObject()
  }
}
