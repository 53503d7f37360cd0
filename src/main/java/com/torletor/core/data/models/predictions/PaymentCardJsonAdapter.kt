/*
 * Turns a JSON object into a PaymentCard and back through Moshi. fromJson reads six keys and
 * rejects null for card_reference and is_default. It keeps a bit mask of which defaulted fields
 * appeared; card_reference has no default, so its absence is reported with missingProperty instead
 * of being filled in. The mask picks the direct constructor or a cached default-arguments
 * constructor found by reflection. toJson writes all six keys in declaration order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentCard>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "card_reference",
            "card_type",
            "last_four",
            "bank_name",
            "expiry_date",
            "is_default",
        )

    /**
     * Used only for card_reference; the four optional strings share nullableStringAdapter.
     */
    private val cardReferenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardReference")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<PaymentCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCard)"

    override fun fromJson(reader: JsonReader): PaymentCard {
        var cardReference: String? = null
        var cardType: String? = null
        var lastFour: String? = null
        var bankName: String? = null
        var expiryDate: String? = null
        var isDefault: Boolean? = false
        // Bits 1 to 5 stand for card_type, last_four, bank_name, expiry_date and is_default; bit 0
        // belongs to card_reference, which has no default, so no branch clears it.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, but an absent key only surfaces after the loop,
                // when cardReference is still null.
                0 -> cardReference = cardReferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardReference", "card_reference", reader)
                // The optional strings accept JSON null, so each branch clears its mask bit
                // whether or not the value was null.
                1 -> { cardType = nullableStringAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { lastFour = nullableStringAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { bankName = nullableStringAdapter.fromJson(reader); mask = mask and -9 }
                4 -> { expiryDate = nullableStringAdapter.fromJson(reader); mask = mask and -17 }
                5 -> { isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                    mask = mask and -33 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -63 is -1 with bits 1 to 5 cleared, so all five defaulted keys appeared; bit 0 stays
        // set, so this test does not check card_reference.
        if (mask == -63) {
            return PaymentCard(
                cardReference = cardReference ?: throw Util.missingProperty("cardReference", "card_reference", reader),
                cardType = cardType,
                lastFour = lastFour,
                bankName = bankName,
                expiryDate = expiryDate,
                isDefault = isDefault ?: false,
            )
        }

        // The parameter list mirrors the six properties, followed by the int mask and the marker;
        // is_default fills the primitive boolean slot.
        val localConstructor = constructorRef ?: PaymentCard::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Example: JSON with only card_reference and is_default gives mask -1 & -33 = -33, so bits
        // 1 to 4 stay set and the four optional strings take their null defaults.
        return localConstructor.newInstance(
            cardReference ?: throw Util.missingProperty("cardReference", "card_reference", reader),
            cardType, lastFour, bankName, expiryDate, isDefault, mask, null,
        )
    }

    /**
     * Throws on a null card; all six keys are then written, and null optional strings go to the
     * writer as null values.
     */
    override fun toJson(writer: JsonWriter, value: PaymentCard?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("card_reference"); cardReferenceAdapter.toJson(writer, value.cardReference)
        writer.name("card_type"); nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("last_four"); nullableStringAdapter.toJson(writer, value.lastFour)
        writer.name("bank_name"); nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("expiry_date"); nullableStringAdapter.toJson(writer, value.expiryDate)
        writer.name("is_default"); booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
