/*
 * Converts PredictionPositionOrder to and from JSON for Moshi. Reading walks the object once and
 * matches each name against a fixed option list by index. It stores the decoded value in a local
 * and clears that property's bit in an int mask. Afterwards the mask decides between the plain
 * constructor and a reflective, default-applying one, which is looked up once and cached in
 * constructorRef. Writing emits all seventeen names in a fixed order, using two delegate adapters
 * fetched from the Moshi instance at construction and reused on every call.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PredictionPositionOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionPositionOrder>() {
    /**
     * The order of these names fixes the indexes selectName returns, so index 0 is "id" and 16 is
     * "current_position_value". Inserting or reordering a name here must be matched in the when
     * branches of fromJson and in the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "status", "event_id", "event_title", "price_per_share", "cost_basis",
        "side", "contract_id", "contract_title", "quantity", "previous_chance", "current_chance",
        "current_value", "order_date", "payout", "reject_reason", "current_position_value"
    )

    /**
     * One String adapter and one Double adapter serve all seventeen properties. The third argument
     * names a property for Moshi's descriptions of the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Double's object type is requested so the delegate produces boxed, nullable values that fit
     * the Double? properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerShare")

    override fun fromJson(reader: JsonReader): PredictionPositionOrder {
        var id: String? = null
        var status: String? = null
        var eventId: String? = null
        var eventTitle: String? = null
        var pricePerShare: Double? = null
        var costBasis: Double? = null
        var side: String? = null
        var contractId: String? = null
        var contractTitle: String? = null
        var quantity: Double? = null
        var previousChance: Double? = null
        var currentChance: Double? = null
        var currentValue: Double? = null
        var orderDate: String? = null
        var payout: Double? = null
        var rejectReason: String? = null
        var currentPositionValue: Double? = null
        // One bit per property; a cleared bit means the property was read from the JSON
        var mask = -1

        // The loop consumes names until the object ends. A name seen twice overwrites the earlier
        // value, and its bit is simply cleared again.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit n matches option index n, so reading "quantity" (index 9) clears 512. A
                // property present with a JSON null still clears its bit, because the mask tracks
                // presence, not value.
                0 -> { id = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { status = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { eventId = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { eventTitle = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { pricePerShare = doubleAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { costBasis = doubleAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { side = stringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { contractId = stringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { contractTitle = stringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { quantity = doubleAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { previousChance = doubleAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { currentChance = doubleAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { currentValue = doubleAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { orderDate = stringAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { payout = doubleAdapter.fromJson(reader); mask = mask and 16384.inv() }
                15 -> { rejectReason = stringAdapter.fromJson(reader); mask = mask and 32768.inv() }
                16 -> { currentPositionValue = doubleAdapter.fromJson(reader); mask = mask and 65536.inv() }
                -1 -> {
                    // Unknown names get -1 from selectName. Skipping both the name and its value
                    // keeps the reader in step, so later properties still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All 17 properties were present: no defaults needed
        return if (mask == 0x1FFFF.inv()) {
            // Reached only when all 17 low bits were cleared: -1 with bits 0 to 16 cleared equals
            // 0x1FFFF.inv(). Here every argument came from the JSON and no default applies.
            PredictionPositionOrder(
                id, status, eventId, eventTitle, pricePerShare, costBasis, side, contractId,
                contractTitle, quantity, previousChance, currentChance, currentValue,
                orderDate, payout, rejectReason, currentPositionValue
            )
        } else {
            // A missing property leaves its bit set; for example, a payload with only id and
            // status gives mask -4. The synthetic constructor then takes the mask plus a
            // DefaultConstructorMarker and substitutes the declared default for each property
            // whose bit is still set. This parameter list must match the primary constructor's
            // types in order, followed by the int and the marker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = constructorRef ?: PredictionPositionOrder::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java,
                Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. The mask passes through
            // unchanged so the constructor knows which arguments to replace.
            constructor.newInstance(
                id, status, eventId, eventTitle, pricePerShare, costBasis, side, contractId,
                contractTitle, quantity, previousChance, currentChance, currentValue,
                orderDate, payout, rejectReason, currentPositionValue, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PredictionPositionOrder?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written even when null; whether null ones appear in the output follows
        // the writer's serializeNulls setting. The names must stay identical to the options list
        // and the @Json names, so that output reads back into an equal object.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("event_id"); stringAdapter.toJson(writer, value.eventId)
        writer.name("event_title"); stringAdapter.toJson(writer, value.eventTitle)
        writer.name("price_per_share"); doubleAdapter.toJson(writer, value.pricePerShare)
        writer.name("cost_basis"); doubleAdapter.toJson(writer, value.costBasis)
        writer.name("side"); stringAdapter.toJson(writer, value.side)
        writer.name("contract_id"); stringAdapter.toJson(writer, value.contractId)
        writer.name("contract_title"); stringAdapter.toJson(writer, value.contractTitle)
        writer.name("quantity"); doubleAdapter.toJson(writer, value.quantity)
        writer.name("previous_chance"); doubleAdapter.toJson(writer, value.previousChance)
        writer.name("current_chance"); doubleAdapter.toJson(writer, value.currentChance)
        writer.name("current_value"); doubleAdapter.toJson(writer, value.currentValue)
        writer.name("order_date"); stringAdapter.toJson(writer, value.orderDate)
        writer.name("payout"); doubleAdapter.toJson(writer, value.payout)
        writer.name("reject_reason"); stringAdapter.toJson(writer, value.rejectReason)
        writer.name("current_position_value"); doubleAdapter.toJson(writer, value.currentPositionValue)
        writer.endObject()
    }

    /**
     * Fixed label identifying this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PredictionPositionOrder)"
    }

    @Volatile
    private var constructorRef: Constructor<PredictionPositionOrder>? = null
}
