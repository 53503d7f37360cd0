/*
 * Reads and writes CDNABankDepositResponse as JSON with five keys using Moshi. fromJson walks the
 * object once, decoding known keys with a shared string adapter or the boolean adapter and
 * recording each key it saw by clearing a bit in mask0. When all five are seen it calls the
 * constructor directly. Otherwise it passes mask0 to Kotlin's default-argument constructor, found
 * by reflection and cached in constructorRef, so that absent keys keep their declared defaults.
 * toJson emits all five keys in declaration order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)
public class CDNABankDepositResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CDNABankDepositResponse>() {
    /**
     * Position in this list is the index selectName returns: 0 to 4 map to mask bits 0x1, 0x2,
     * 0x4, 0x8 and 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("depositReference", "message",
            "amount", "successful", "responseCode")

    /**
     * This one adapter decodes and encodes all four string fields, even though it is requested
     * under "depositReference".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "depositReference")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "successful")

    /**
     * Stays null until an object with a missing key is decoded; volatile so a constructor cached
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CDNABankDepositResponse>? = null

    /**
     * 45 = 21 for "GeneratedJsonAdapter(" + 23 for "CDNABankDepositResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CDNABankDepositResponse").append(')') }

    override fun fromJson(reader: JsonReader): CDNABankDepositResponse {
        var depositReference: String? = null
        var message: String? = null
        var amount: String? = null
        // Ignored when the key is absent, because bit 0x8 then stays set and the class default
        // (false) is used.
        var successful: Boolean? = false
        var responseCode: String? = null
        // Bits left set after the loop tell the synthetic constructor which parameters to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // String keys accept JSON null and still clear their bit, so an explicit null
                    // is kept rather than defaulted.
                    depositReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000001)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000002)
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000004)
                }
                3 -> {
                    // Null is not allowed for this non-null Boolean; it throws JsonDataException
                    // with the JSON path.
                    successful = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("successful", "successful", reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000008)
                }
                4 -> {
                    responseCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000010)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means the five low bits are all cleared; for input with only "message" and
        // "successful", mask0 = 0xFFFFFFF5, leaving 0x15 (bits 0, 2, 4) so depositReference,
        // amount and responseCode fall back to null.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            // successful is non-null here, since its bit clears only after a non-null read.
            @Suppress("UNCHECKED_CAST")
            CDNABankDepositResponse(
                depositReference = depositReference,
                message = message,
                amount = amount,
                successful = successful!!,
                responseCode = responseCode
            )
        } else {
            // Parameter types must mirror the data class's property order, followed by the int
            // mask and the DefaultConstructorMarker.
            val localConstructor = constructorRef ?:
                    CDNABankDepositResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The last argument is null for the marker; mask0 decides which of the values passed
            // before it are replaced by defaults.
            localConstructor.newInstance(
                depositReference,
                message,
                amount,
                successful,
                responseCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNABankDepositResponse?) {
        // Null is rejected; callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including those with null values, in the same order as the options
        // list.
        writer.name("depositReference")
        stringAdapter.toJson(writer, value.depositReference)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.name("responseCode")
        stringAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }
}
