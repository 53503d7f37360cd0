/*
 * Reads and writes PredictionPortfolio as a JSON object, mapping each snake_case key to its
 * property. fromJson walks the object key by key and matches names against a fixed option table.
 * It hands each value to one of two String adapters taken from the same Moshi instance, then
 * builds the data class. toJson writes all six keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class PredictionPortfolioJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionPortfolio>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the numbered
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "trend", "trend_direction", "positions",
      "cash", "win_rate")

  private val balanceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "balance")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "trend")

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(PredictionPortfolio)": 21 + 19 +
   * 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PredictionPortfolio").append(')') }

  public override fun fromJson(reader: JsonReader): PredictionPortfolio {
    var _reader = reader
    // Starts at "0" so a payload with no balance key still yields "0".
    var balance: String? = "0"
    var trend: String? = null
    var trendDirection: String? = null
    var positionsBalance: String? = null
    var cash: String? = null
    var winRate: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit JSON null for balance throws here instead of falling back to the default.
        0 -> balance = balanceAdapter.fromJson(_reader) ?: throw
            Util.missingProperty("balance", "balance", _reader)
        1 -> trend = stringAdapter.fromJson(_reader)
        2 -> trendDirection = stringAdapter.fromJson(_reader)
        3 -> positionsBalance = stringAdapter.fromJson(_reader)
        4 -> cash = stringAdapter.fromJson(_reader)
        5 -> winRate = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return PredictionPortfolio(
        balance = balance ?: "0",
        trend = trend,
        trendDirection = trendDirection,
        positionsBalance = positionsBalance,
        cash = cash,
        winRate = winRate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PredictionPortfolio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("trend")
    // A null goes through the writer as a null value, so whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.trend)
    writer.name("trend_direction")
    stringAdapter.toJson(writer, value_.trendDirection)
    writer.name("positions")
    stringAdapter.toJson(writer, value_.positionsBalance)
    writer.name("cash")
    stringAdapter.toJson(writer, value_.cash)
    writer.name("win_rate")
    stringAdapter.toJson(writer, value_.winRate)
    writer.endObject()
  }
}
