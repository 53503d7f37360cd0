/*
 * Converts PredictionOrder to and from a JSON object keyed by the snake_case names in options.
 * fromJson reads keys in any order and hands each value to one of four typed adapters built once
 * from the Moshi instance. It also records in a bitmask which of the 23 keys it saw. A complete
 * mask builds the order directly; otherwise a reflected constructor, cached in constructorRef,
 * fills in the declared defaults. toJson writes every property back under the same names in
 * declaration order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

public class PredictionOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PredictionOrder>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the numbered
   * branches in fromJson and the bit each branch clears. Reordering one without the others would
   * store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "event_id",
      "event_title", "price", "cost_basis", "side", "contract_id", "contract_title", "quantity",
      "previous_chance", "current_chance", "settlement_price", "current_value", "order_date",
      "payout", "returned_amount", "current_position_value", "symbol", "created_at", "updated_at",
      "reject_reason", "cost")

  /**
   * Shared by the three non-null strings (id, side, symbol); a JSON null it returns is turned into
   * an error by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for the nine optional string properties, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * javaObjectType asks for boxed Double, so the adapter can yield null; it serves all ten Double
   * properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * Only cost uses this boxed Int adapter.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cost")

  @Volatile
  private var constructorRef: Constructor<PredictionOrder>? = null

  /**
   * The capacity of 37 is the exact result length: 21 characters through the opening parenthesis,
   * 15 for the class name and 1 for the closing one.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("PredictionOrder").append(')') }

  override fun fromJson(reader: JsonReader): PredictionOrder {
    // Every local is nullable, even those for non-null properties, because a missing key must stay
    // distinguishable until the defaults decision at the end.
    var id: String? = null
    var status: String? = null
    var eventId: String? = null
    var eventTitle: String? = null
    var price: Double? = null
    var costBasis: Double? = null
    var side: String? = null
    var contractId: String? = null
    var contractTitle: String? = null
    var quantity: Double? = null
    var previousChance: Double? = null
    var currentChance: Double? = null
    var settlementPrice: Double? = null
    var currentValue: Double? = null
    var orderDate: String? = null
    var payout: Double? = null
    var returnedAmount: Double? = null
    var currentPositionValue: Double? = null
    var symbol: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var rejectReason: String? = null
    var cost: Int? = null
    // Starts with all 32 bits set, and bit n is cleared once key n is read. A set bit among the
    // low 23 therefore means that property was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for an unlisted key. A repeated
      // key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws, while a missing id falls back to the empty-string
          // default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // Clearing the bit on an explicit null still counts the key as present, so the null is
          // passed through rather than replaced by the default.
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          eventTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          costBasis = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // side follows the same rule as id: null throws, absence defaults.
          side = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          contractId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          contractTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          quantity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          previousChance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          currentChance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          settlementPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          currentValue = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          orderDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          payout = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          returnedAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          currentPositionValue = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          // symbol, like id and side, rejects an explicit null.
          symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
              reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          rejectReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          // cost is index 22, so it clears the highest used bit, 0x00400000.
          cost = nullableIntegerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects, are consumed and
          // ignored.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of the object begun above.
    reader.endObject()
    // All 23 properties were present, so no defaults are needed.
    if (mask0 == 0xff800000.toInt()) {
      // The casts hold because the bits for id, side and symbol are cleared only after a non-null
      // value has been assigned.
      return PredictionOrder(
        id = id as String,
        status = status,
        eventId = eventId,
        eventTitle = eventTitle,
        price = price,
        costBasis = costBasis,
        side = side as String,
        contractId = contractId,
        contractTitle = contractTitle,
        quantity = quantity,
        previousChance = previousChance,
        currentChance = currentChance,
        settlementPrice = settlementPrice,
        currentValue = currentValue,
        orderDate = orderDate,
        payout = payout,
        returnedAmount = returnedAmount,
        currentPositionValue = currentPositionValue,
        symbol = symbol as String,
        createdAt = createdAt,
        updatedAt = updatedAt,
        rejectReason = rejectReason,
        cost = cost
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PredictionOrder> = this.constructorRef
          ?: PredictionOrder::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The reflected signature lists the 23 property types in declaration order, then an int mask
      // and the marker type, so the arguments must follow that same order. For example, if only id
      // and side arrive, mask0 keeps bits 1–5 and 7–22 set. symbol then becomes an empty string
      // and the rest become null.
      return localConstructor.newInstance(
        id,
        status,
        eventId,
        eventTitle,
        price,
        costBasis,
        side,
        contractId,
        contractTitle,
        quantity,
        previousChance,
        currentChance,
        settlementPrice,
        currentValue,
        orderDate,
        payout,
        returnedAmount,
        currentPositionValue,
        symbol,
        createdAt,
        updatedAt,
        rejectReason,
        cost,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all 23 names in the same order as options. Whether names with null values appear in the
   * output is left to the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: PredictionOrder?) {
    // A null order is rejected here rather than written as JSON null. Callers that need null must
    // use the nullSafe wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id, side and symbol are non-null properties, so the plain string adapter never receives
    // null.
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.name("event_title")
    nullableStringAdapter.toJson(writer, value_.eventTitle)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("cost_basis")
    nullableDoubleAdapter.toJson(writer, value_.costBasis)
    writer.name("side")
    stringAdapter.toJson(writer, value_.side)
    writer.name("contract_id")
    nullableStringAdapter.toJson(writer, value_.contractId)
    writer.name("contract_title")
    nullableStringAdapter.toJson(writer, value_.contractTitle)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("previous_chance")
    nullableDoubleAdapter.toJson(writer, value_.previousChance)
    writer.name("current_chance")
    nullableDoubleAdapter.toJson(writer, value_.currentChance)
    writer.name("settlement_price")
    nullableDoubleAdapter.toJson(writer, value_.settlementPrice)
    writer.name("current_value")
    nullableDoubleAdapter.toJson(writer, value_.currentValue)
    writer.name("order_date")
    nullableStringAdapter.toJson(writer, value_.orderDate)
    writer.name("payout")
    nullableDoubleAdapter.toJson(writer, value_.payout)
    writer.name("returned_amount")
    nullableDoubleAdapter.toJson(writer, value_.returnedAmount)
    writer.name("current_position_value")
    nullableDoubleAdapter.toJson(writer, value_.currentPositionValue)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("reject_reason")
    nullableStringAdapter.toJson(writer, value_.rejectReason)
    writer.name("cost")
    nullableIntegerAdapter.toJson(writer, value_.cost)
    // Closes the object opened by beginObject, after the last key, cost.
    writer.endObject()
  }
}
