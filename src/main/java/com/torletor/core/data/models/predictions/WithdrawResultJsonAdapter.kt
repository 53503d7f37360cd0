/*
 * Reads and writes WithdrawResult as a JSON object with four optional string keys. fromJson
 * records in a bitmask which keys appeared. When all four were seen it calls the constructor
 * directly; otherwise it looks up and caches the defaults-applying constructor and passes it the
 * mask. toJson always writes all four keys in table order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

class WithdrawResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawResult>() {
    /**
     * Indexes 0 to 3 here match both the when branches and the bit each branch clears (1, 2, 4,
     * 8).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "transaction_id", "amount", "message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    @Volatile
    private var constructorRef: Constructor<WithdrawResult>? = null

    /**
     * The capacity of 36 is exactly the length of the result,
     * GeneratedJsonAdapter(WithdrawResult): 20 + 1 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("WithdrawResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): WithdrawResult {
        reader.beginObject()

        var status: String? = null
        var transactionId: String? = null
        var amount: String? = null
        var message: String? = null
        // Each cleared bit marks a parameter that was present; -16 means all four were read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so an explicit null
                    // counts as present; here both it and an absent key end as null.
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }

        reader.endObject()
        if (mask == -16) {
            return WithdrawResult(
                status = status,
                transactionId = transactionId,
                amount = amount,
                message = message,
            )
        }

        // Missing values are filled in by the synthetic constructor that applies the defaults.
        val local = constructorRef
            ?: WithdrawResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { ref ->
                constructorRef = ref
            }

        // Set bits in mask tell the constructor which parameters to replace with defaults. With
        // only status and amount present, mask is -1 & ~1 & ~4 = -6, so transactionId and message
        // take their null defaults. The final null fills the marker parameter.
        return local.newInstance(status, transactionId, amount, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WithdrawResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, null or not, and nulls go through stringAdapter, which was
        // resolved for a nullable String.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
