/*
 * Maps a FeedUpdatedPayload to and from a JSON object whose only recognised key is published_at,
 * and hands the timestamp itself to the DateTime adapter obtained from Moshi. Other keys are
 * skipped, and both a JSON null and a missing key throw.
 */
package com.torletor.core.data.models

import org.joda.time.DateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FeedUpdatedPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedUpdatedPayload>() {
  private val options: Options = Options.of("published_at")

  /**
   * This is resolved once at construction, so the Moshi instance passed in must already supply a
   * DateTime adapter, or building this adapter fails.
   */
  private val timestampAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "publishedAt")

  public override fun toString(): String = "GeneratedJsonAdapter(FeedUpdatedPayload)"

  public override fun fromJson(reader: JsonReader): FeedUpdatedPayload {
    var publishedAt: DateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          publishedAt = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt",
              "published_at", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after the whole object is consumed, because the key may come
    // anywhere among keys that are skipped.
    return FeedUpdatedPayload(
      publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedUpdatedPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("published_at")
    timestampAdapter.toJson(writer, value_.publishedAt)
    writer.endObject()
  }
}
