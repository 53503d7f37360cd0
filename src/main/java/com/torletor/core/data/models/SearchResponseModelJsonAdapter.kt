/*
 * Converts SearchResponseModel to and from JSON, handing each list to a Moshi adapter for a List
 * of its element type. fromJson collects the three lists in any order and skips unknown keys. It
 * then requires all three: a missing key or a JSON null ends in a JsonDataException naming both
 * the Kotlin property and the JSON key. toJson writes accounts, hashtags and statuses in that
 * fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SearchResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchResponseModel>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is accounts, 1 is hashtags, 2 is
   * statuses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accounts", "hashtags",
      "statuses")

  private val accountsAdapter: JsonAdapter<List<TorleTorUser>> =
      moshi.adapter<List<TorleTorUser>>(Types.newParameterizedType(List::class.java,
      TorleTorUser::class.java), emptySet(), "accounts")

  private val hashtagsAdapter: JsonAdapter<List<HashtagResponse>> =
      moshi.adapter<List<HashtagResponse>>(Types.newParameterizedType(List::class.java,
      HashtagResponse::class.java), emptySet(), "hashtags")

  /**
   * Bound to the JSON key "statuses", although the property and the label passed here are truths.
   */
  private val truthsAdapter: JsonAdapter<List<TruthStatus>> =
      moshi.adapter<List<TruthStatus>>(Types.newParameterizedType(List::class.java,
      TruthStatus::class.java), emptySet(), "truths")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchResponseModel").append(')') }

  public override fun fromJson(reader: JsonReader): SearchResponseModel {
    var accounts: List<TorleTorUser>? = null
    var hashtags: List<HashtagResponse>? = null
    var truths: List<TruthStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
            "accounts", reader)
        1 -> hashtags = hashtagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtags",
            "hashtags", reader)
        // Both names are passed, so a null under "statuses" reports property truths and key
        // statuses.
        2 -> truths = truthsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("truths",
            "statuses", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"accounts":[],"hashtags":[]} reaches this point with truths still null and throws
    // for truths/"statuses"; if a key repeats, the last value read wins.
    return SearchResponseModel(
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
        hashtags = hashtags ?: throw Util.missingProperty("hashtags", "hashtags", reader),
        truths = truths ?: throw Util.missingProperty("truths", "statuses", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    accountsAdapter.toJson(writer, value.accounts)
    writer.name("hashtags")
    hashtagsAdapter.toJson(writer, value.hashtags)
    writer.name("statuses")
    truthsAdapter.toJson(writer, value.truths)
    writer.endObject()
  }
}
