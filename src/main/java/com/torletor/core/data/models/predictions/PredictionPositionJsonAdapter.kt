/*
 * Converts PredictionPosition to and from a JSON object. fromJson reads keys in any order and
 * matches each one against the option table by index. It hands each value to a String, boxed
 * Double or List adapter, all obtained once from Moshi at construction, and skips keys it does not
 * match. After endObject it builds the data class from whatever keys it saw, leaving absent fields
 * null. toJson emits all thirteen keys in table order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

class PredictionPositionJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionPosition>() {
  /**
   * Positions in this list are the numbers used in fromJson's when branches (for example "orders"
   * is 10), so inserting or reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position_id", "event_title", "contract_title", "side",
      "previous_chance", "current_chance", "status", "quantity", "unrealized_pnl", "realized_pnl",
      "orders", "average_price", "thumbnail_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "positionId")

  /**
   * javaObjectType requests the boxed java.lang.Double, which lets a JSON null decode to a Kotlin
   * null instead of failing as a primitive double would.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "previousChance")

  /**
   * The parameterized List type lets Moshi look up the element adapter for
   * PredictionPositionOrder; a null or absent "orders" leaves the list null rather than empty.
   */
  private val listOfPredictionPositionOrderAdapter:
      JsonAdapter<List<PredictionPositionOrder>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PredictionPositionOrder::class.java), emptySet(), "orders")

  /**
   * The capacity 40 is the exact length of "GeneratedJsonAdapter(PredictionPosition)": 21 + 18 +
   * 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PredictionPosition").append(')') }

  public override fun fromJson(reader: JsonReader): PredictionPosition {
    var _reader = reader
    var positionId: String? = null
    var eventTitle: String? = null
    var contractTitle: String? = null
    var side: String? = null
    var previousChance: Double? = null
    var currentChance: Double? = null
    var status: String? = null
    var quantity: Double? = null
    var unrealizedPnl: Double? = null
    var realizedPnl: Double? = null
    var orders: List<PredictionPositionOrder>? = null
    var averagePrice: Double? = null
    var thumbnailUrl: String? = null
    // If a key repeats, the later value overwrites the earlier one, because each branch simply
    // assigns.
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> positionId = stringAdapter.fromJson(_reader)
        1 -> eventTitle = stringAdapter.fromJson(_reader)
        2 -> contractTitle = stringAdapter.fromJson(_reader)
        3 -> side = stringAdapter.fromJson(_reader)
        4 -> previousChance = doubleAdapter.fromJson(_reader)
        5 -> currentChance = doubleAdapter.fromJson(_reader)
        6 -> status = stringAdapter.fromJson(_reader)
        7 -> quantity = doubleAdapter.fromJson(_reader)
        8 -> unrealizedPnl = doubleAdapter.fromJson(_reader)
        9 -> realizedPnl = doubleAdapter.fromJson(_reader)
        10 -> orders = listOfPredictionPositionOrderAdapter.fromJson(_reader)
        11 -> averagePrice = doubleAdapter.fromJson(_reader)
        12 -> thumbnailUrl = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // statusId is not passed, so it takes its constructor default of null.
    return PredictionPosition(
        positionId = positionId,
        eventTitle = eventTitle,
        contractTitle = contractTitle,
        side = side,
        previousChance = previousChance,
        currentChance = currentChance,
        status = status,
        quantity = quantity,
        unrealizedPnl = unrealizedPnl,
        realizedPnl = realizedPnl,
        orders = orders,
        averagePrice = averagePrice,
        thumbnailUrl = thumbnailUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PredictionPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // statusId is not written; the other fields are written even when null, subject to the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("position_id")
    stringAdapter.toJson(writer, value_.positionId)
    writer.name("event_title")
    stringAdapter.toJson(writer, value_.eventTitle)
    writer.name("contract_title")
    stringAdapter.toJson(writer, value_.contractTitle)
    writer.name("side")
    stringAdapter.toJson(writer, value_.side)
    writer.name("previous_chance")
    doubleAdapter.toJson(writer, value_.previousChance)
    writer.name("current_chance")
    doubleAdapter.toJson(writer, value_.currentChance)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("unrealized_pnl")
    doubleAdapter.toJson(writer, value_.unrealizedPnl)
    writer.name("realized_pnl")
    doubleAdapter.toJson(writer, value_.realizedPnl)
    writer.name("orders")
    listOfPredictionPositionOrderAdapter.toJson(writer, value_.orders)
    writer.name("average_price")
    doubleAdapter.toJson(writer, value_.averagePrice)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
