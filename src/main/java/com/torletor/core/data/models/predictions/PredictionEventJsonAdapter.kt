/*
 * Converts PredictionEvent to and from a JSON object for Moshi. fromJson reads keys in any order
 * into local variables and clears one bit of a presence mask for each field it sees. When every
 * key arrived it builds the event directly; otherwise it goes through the Kotlin defaults
 * constructor, found by reflection, so absent fields take their declared defaults. That
 * constructor is looked up once and kept in cachedConstructor, the only state shared between
 * calls. toJson writes all 23 keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import org.joda.time.DateTime
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PredictionEventJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionEvent>() {

    /**
     * Volatile so a constructor stored by one thread is seen by other threads. Two threads may
     * both run the lookup; either result is the same constructor, so whichever is written last is
     * kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<PredictionEvent>? = null

    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson and the mask bit each branch clears: position n clears bit n.
     */
    private val options = JsonReader.Options.of(
        "id",
        "symbol",
        "title",
        "event_date",
        "venue",
        "type",
        "market_type",
        "event_status",
        "payout_duration",
        "open_date",
        "closed_date",
        "position",
        "previous_chance",
        "current_chance",
        "category",
        "subcategory",
        "subcategory_display_name",
        "contracts",
        "thumbnail",
        "thumbnail_static",
        "display_type",
        "total_orders_amount",
        "payout_issued",
    )

    /**
     * Both string adapters are typed nullable. For required fields such as id, fromJson itself
     * turns a JSON null into an unexpectedNull error instead of relying on the adapter.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "symbol")
    /**
     * Moshi.adapter fails if the Moshi passed in has no adapter for DateTime, so building this
     * JSON adapter depends on one being registered.
     */
    private val eventDateAdapter = moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "eventDate")
    /**
     * The element type is passed as a parameterized List type so that Moshi picks an adapter for
     * PredictionContract elements.
     */
    private val contractsAdapter = moshi.adapter<List<PredictionContract>>(
        Types.newParameterizedType(List::class.java, PredictionContract::class.java),
        emptySet(),
        "contracts",
    )
    /**
     * Uses the boxed Integer type so that a JSON null decodes to null; the primitive int adapter
     * would fail on null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "payoutIssued")

    /**
     * Every local starts at null whatever the declared default is; the mask, not these values,
     * decides which defaults apply.
     */
    override fun fromJson(reader: JsonReader): PredictionEvent {
        var id: String? = null
        var symbol: String? = null
        var title: String? = null
        var eventDate: DateTime? = null
        var venue: String? = null
        var type: String? = null
        var marketType: String? = null
        var status: String? = null
        var payoutDuration: String? = null
        var openDate: String? = null
        var closedDate: String? = null
        var position: String? = null
        var previousChance: String? = null
        var currentChance: String? = null
        var category: String? = null
        var subCategory: String? = null
        var subcategoryDisplayName: String? = null
        var contracts: List<PredictionContract>? = null
        var thumbnailImageUri: String? = null
        var thumbnailStatic: String? = null
        var displayType: String? = null
        var totalOrdersAmount: String? = null
        var payoutIssued: Int? = null
        // All 32 bits start set, and each field read clears its own bit, so a bit still set marks
        // a key absent from the JSON. A duplicate key overwrites the earlier value and clears the
        // same bit again.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included, so extra keys do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field fails here, naming both the Kotlin property
                    // and the JSON key. An absent key instead falls back to the default "".
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 1.inv() is every bit except bit 0, so the AND clears only this field's bit.
                    // The later branches follow the same pattern with the next power of two.
                    mask = mask and 1.inv()
                }
                1 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    eventDate = eventDateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    venue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    marketType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // The property is status but the key is event_status, and the error names both
                    // so a failure can be traced from either side.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "event_status", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    payoutDuration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    openDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    closedDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    previousChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    currentChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    subCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategory", "subcategory", reader)
                    // -32769 equals 32768.inv(), meaning all bits but bit 15. The literal form
                    // continues through bit 22, where -4194305 clears bit 22 (4194304 is 2 to the
                    // 22nd).
                    mask = mask and -32769
                }
                16 -> {
                    subcategoryDisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65537
                }
                17 -> {
                    // A JSON null list fails here, while an absent key yields emptyList through
                    // the default.
                    contracts = contractsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contracts", "contracts", reader)
                    mask = mask and -131073
                }
                18 -> {
                    thumbnailImageUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and -262145
                }
                19 -> {
                    thumbnailStatic = nullableStringAdapter.fromJson(reader)
                    mask = mask and -524289
                }
                20 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -1048577
                }
                21 -> {
                    totalOrdersAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
                22 -> {
                    payoutIssued = nullableIntAdapter.fromJson(reader)
                    mask = mask and -4194305
                }
            }
        }
        reader.endObject()

        // Clearing all 23 low bits from -1 leaves -2^23, which is -8388608, so this equality holds
        // only when every key appeared at least once. Example: with only subcategory missing, bit
        // 15 stays set, mask is -8388608 + 32768 = -8355840, and the else branch runs.
        return if (mask == -8388608) {
            // Each required local was given a non-null value before its bit was cleared, so none
            // of the as casts here can meet null.
            PredictionEvent(
                id = id as String,
                symbol = symbol,
                title = title as String,
                eventDate = eventDate,
                venue = venue,
                type = type,
                marketType = marketType,
                status = status as String,
                payoutDuration = payoutDuration,
                openDate = openDate,
                closedDate = closedDate,
                position = position,
                previousChance = previousChance,
                currentChance = currentChance,
                category = category as String,
                subCategory = subCategory as String,
                subcategoryDisplayName = subcategoryDisplayName,
                contracts = contracts as List<PredictionContract>,
                thumbnailImageUri = thumbnailImageUri,
                thumbnailStatic = thumbnailStatic,
                displayType = displayType,
                totalOrdersAmount = totalOrdersAmount,
                payoutIssued = payoutIssued,
            )
        } else {
            // Some fields are absent: go through the synthetic defaults constructor with the presence mask.
            val constructor = cachedConstructor ?: PredictionEvent::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            // The lookup above declares the 23 property types, then a primitive int for the mask
            // and Moshi's DEFAULT_CONSTRUCTOR_MARKER. The call passes the mask, whose set bits
            // make the constructor use each declared default ("", null or emptyList), followed by
            // null for the marker parameter.
            constructor.newInstance(
                id,
                symbol,
                title,
                eventDate,
                venue,
                type,
                marketType,
                status,
                payoutDuration,
                openDate,
                closedDate,
                position,
                previousChance,
                currentChance,
                category,
                subCategory,
                subcategoryDisplayName,
                contracts,
                thumbnailImageUri,
                thumbnailStatic,
                displayType,
                totalOrdersAmount,
                payoutIssued,
                mask,
                null,
            )
        }
    }

    /**
     * Unlike fromJson, this method refuses a null value outright; writing a nullable
     * PredictionEvent needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PredictionEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as options, nulls included. Whether a null
        // actually appears in the output depends on the writer's serializeNulls setting, because
        // Moshi's JsonWriter otherwise drops a name whose value is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("event_date")
        eventDateAdapter.toJson(writer, value.eventDate)
        writer.name("venue")
        nullableStringAdapter.toJson(writer, value.venue)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("market_type")
        nullableStringAdapter.toJson(writer, value.marketType)
        writer.name("event_status")
        stringAdapter.toJson(writer, value.status)
        writer.name("payout_duration")
        nullableStringAdapter.toJson(writer, value.payoutDuration)
        writer.name("open_date")
        nullableStringAdapter.toJson(writer, value.openDate)
        writer.name("closed_date")
        nullableStringAdapter.toJson(writer, value.closedDate)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("previous_chance")
        nullableStringAdapter.toJson(writer, value.previousChance)
        writer.name("current_chance")
        nullableStringAdapter.toJson(writer, value.currentChance)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("subcategory")
        stringAdapter.toJson(writer, value.subCategory)
        writer.name("subcategory_display_name")
        nullableStringAdapter.toJson(writer, value.subcategoryDisplayName)
        writer.name("contracts")
        contractsAdapter.toJson(writer, value.contracts)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnailImageUri)
        writer.name("thumbnail_static")
        nullableStringAdapter.toJson(writer, value.thumbnailStatic)
        writer.name("display_type")
        nullableStringAdapter.toJson(writer, value.displayType)
        writer.name("total_orders_amount")
        nullableStringAdapter.toJson(writer, value.totalOrdersAmount)
        writer.name("payout_issued")
        nullableIntAdapter.toJson(writer, value.payoutIssued)
        writer.endObject()
    }

    /**
     * Only labels the adapter in logs and debugging output; it plays no part in encoding or
     * decoding.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PredictionEvent)"
}
