/*
 * Reads and writes BaseError.RateLimitError as a JSON object keyed "x-ratelimit-reset", whose
 * value becomes the nextAvailableTime Calendar. The Calendar is decoded and encoded by whatever
 * Calendar adapter the supplied Moshi instance provides, so the time format is decided there and
 * not in this class. The key is required and may not be null. Other keys are skipped.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Calendar

class BaseError_RateLimitErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseError.RateLimitError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x-ratelimit-reset")

  /**
   * The lookup runs once, at construction. Building this adapter therefore relies on the Moshi
   * instance being able to supply an adapter for Calendar.
   */
  private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java,
      emptySet(), "nextAvailableTime")

  public override fun fromJson(reader: JsonReader): BaseError.RateLimitError? {
    var _reader = reader
    _reader.beginObject()
    var nextAvailableTime: Calendar? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // The Calendar adapter consumes the whole value. A null result, such as from a JSON null,
        // throws instead of being stored.
        0 -> {
          nextAvailableTime = calendarAdapter.fromJson(_reader)
              ?: throw Util.unexpectedNull("nextAvailableTime", "x-ratelimit-reset", _reader)

        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Throws when "x-ratelimit-reset" never appeared in the object.
    return BaseError.RateLimitError(
        nextAvailableTime = nextAvailableTime ?:
            throw Util.missingProperty("nextAvailableTime", "x-ratelimit-reset", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseError.RateLimitError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x-ratelimit-reset")
    calendarAdapter.toJson(writer, value_.nextAvailableTime)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BaseError.RateLimitError)"
}
