/*
 * Converts PredictionOrderResponse to and from JSON without reflection over its properties.
 * fromJson matches each key against a fixed name table and reads the value with one of four shared
 * delegate adapters. It also records in a bit mask which keys appeared. toJson writes every
 * property back under the same keys, in the same order. When all keys appear, the data class
 * constructor is called directly; otherwise a cached reflective constructor fills in the Kotlin
 * defaults for the absent ones. The only state kept between calls is that cached constructor, so
 * one instance can serve many reads and writes.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi instance is used only here, so the delegate adapters below are resolved once per
 * adapter instance rather than on every call.
 */
class PredictionOrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PredictionOrderResponse>() {
  /**
   * A key's position in this table is both its case number in fromJson's when and its bit in the
   * mask: the key at index n clears bit 1 shl n. For example, "symbol" at index 18 clears 0x40000.
   * Reordering names without renumbering both places breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "event_id",
      "event_title", "price", "cost_basis", "side", "contract_id", "contract_title", "quantity",
      "previous_chance", "current_chance", "settlement_price", "current_value", "order_date",
      "payout", "returned_amount", "current_position_value", "symbol", "created_at", "updated_at",
      "reject_reason", "cost")

  /**
   * Serves only the two non-null properties, id and symbol. fromJson checks for a JSON null read
   * through it before storing anything.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by every nullable String property, not only status.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Requested as the boxed Double so the adapter is typed Double? and a JSON null can come back as
   * null. All ten Double properties share it.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  /**
   * Used only for cost; the boxed Int is requested for the same null handling as doubleAdapter.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cost")

  @Volatile
  private var constructorRef: Constructor<PredictionOrderResponse>? = null

  /**
   * Every local starts null, so a key that is absent and a key present with a JSON null look the
   * same locally. Only the mask tells them apart, and for id and symbol that difference decides
   * between a default and an exception.
   */
  override fun fromJson(reader: JsonReader): PredictionOrderResponse {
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
    // All bits start set, which means "use the default". Each key read clears its own bit. A
    // repeated key overwrites the earlier value and clears an already-cleared bit, so the last
    // occurrence wins.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the table index of a matching key, or -1, comparing against the
      // pre-encoded names in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Keys that are not in the table are dropped together with their whole value, nested
          // objects included, so extra fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id aborts parsing with the exception from Util.missingProperty. An
          // absent id instead keeps bit 0 set and takes the declared default through the mask
          // path.
          id = idAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "id",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          status = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          eventId = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          eventTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          price = doubleAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          costBasis = doubleAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          side = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          contractId = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          contractTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          quantity = doubleAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          previousChance = doubleAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          currentChance = doubleAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          settlementPrice = doubleAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          currentValue = doubleAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          orderDate = stringAdapter.fromJson(reader)
          mask = mask and 0x4000.inv()
        }
        15 -> {
          payout = doubleAdapter.fromJson(reader)
          mask = mask and 0x8000.inv()
        }
        16 -> {
          returnedAmount = doubleAdapter.fromJson(reader)
          mask = mask and 0x10000.inv()
        }
        17 -> {
          currentPositionValue = doubleAdapter.fromJson(reader)
          mask = mask and 0x20000.inv()
        }
        18 -> {
          // Same rule as id: an explicit null throws, while a missing key falls back to the
          // declared default.
          symbol = idAdapter.fromJson(reader) ?: throw Util.missingProperty("symbol", "symbol",
              reader)
          mask = mask and 0x40000.inv()
        }
        19 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask = mask and 0x80000.inv()
        }
        20 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask = mask and 0x100000.inv()
        }
        21 -> {
          rejectReason = stringAdapter.fromJson(reader)
          mask = mask and 0x200000.inv()
        }
        22 -> {
          // cost is read as an Int, so a fractional or out-of-range number in the JSON makes the
          // delegate fail rather than round.
          cost = integerAdapter.fromJson(reader)
          mask = mask and 0x400000.inv()
        }
      }
    }
    // Closing the object after the loop leaves the reader positioned past this value for any
    // enclosing read.
    reader.endObject()
    // -8388608 is -1 with the low 23 bits cleared (0xFF800000), which happens only when each of
    // the 23 keys appeared at least once. In that case the !! on id and symbol cannot fail,
    // because a null for either would already have thrown.
    if (mask == -8388608) {
      // All parameters with defaults are set, invoke the constructor directly
      return PredictionOrderResponse(
        id = id!!,
        status = status,
        eventId = eventId,
        eventTitle = eventTitle,
        price = price,
        costBasis = costBasis,
        side = side,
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
        symbol = symbol!!,
        createdAt = createdAt,
        updatedAt = updatedAt,
        rejectReason = rejectReason,
        cost = cost
      )
    } else {
      // Some fields are missing, so use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<PredictionOrderResponse> = this.constructorRef ?:
          PredictionOrderResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The trailing mask tells the constructor which arguments to replace with their defaults.
      // For example, JSON holding only "id" gives mask -2 (bit 0 cleared), so every other
      // argument, symbol included, takes its declared default. The final null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(id, status, eventId, eventTitle, price, costBasis, side,
          contractId, contractTitle, quantity, previousChance, currentChance, settlementPrice,
          currentValue, orderDate, payout, returnedAmount, currentPositionValue, symbol, createdAt,
          updatedAt, rejectReason, cost, mask, null)
    }
  }

  /**
   * Writes all 23 keys in table order, passing nullable properties through as null. Whether those
   * null entries are emitted or dropped is decided by the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PredictionOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("event_title")
    stringAdapter.toJson(writer, value_.eventTitle)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("cost_basis")
    doubleAdapter.toJson(writer, value_.costBasis)
    writer.name("side")
    stringAdapter.toJson(writer, value_.side)
    writer.name("contract_id")
    stringAdapter.toJson(writer, value_.contractId)
    writer.name("contract_title")
    stringAdapter.toJson(writer, value_.contractTitle)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("previous_chance")
    doubleAdapter.toJson(writer, value_.previousChance)
    writer.name("current_chance")
    doubleAdapter.toJson(writer, value_.currentChance)
    writer.name("settlement_price")
    doubleAdapter.toJson(writer, value_.settlementPrice)
    writer.name("current_value")
    doubleAdapter.toJson(writer, value_.currentValue)
    writer.name("order_date")
    stringAdapter.toJson(writer, value_.orderDate)
    writer.name("payout")
    doubleAdapter.toJson(writer, value_.payout)
    writer.name("returned_amount")
    doubleAdapter.toJson(writer, value_.returnedAmount)
    writer.name("current_position_value")
    doubleAdapter.toJson(writer, value_.currentPositionValue)
    writer.name("symbol")
    idAdapter.toJson(writer, value_.symbol)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("reject_reason")
    stringAdapter.toJson(writer, value_.rejectReason)
    writer.name("cost")
    integerAdapter.toJson(writer, value_.cost)
    writer.endObject()
  }

  /**
   * Gives a readable label for logs and debugging; 45 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PredictionOrderResponse").append(')') }
}
