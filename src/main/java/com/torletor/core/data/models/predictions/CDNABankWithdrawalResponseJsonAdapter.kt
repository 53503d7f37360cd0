/*
 * Converts CDNABankWithdrawalResponse to and from a six-key JSON object with Moshi. fromJson reads
 * each known key through the string or boolean adapter, skips unknown ones and clears one bit of
 * mask0 per key seen. If all six keys were present it builds the object directly. Otherwise it
 * calls Kotlin's default-argument constructor through reflection with mask0, so missing keys take
 * their declared defaults. That constructor is cached in constructorRef. toJson writes all six
 * keys back in declaration order.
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
public class CDNABankWithdrawalResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CDNABankWithdrawalResponse>() {
    /**
     * selectName returns the position in this list, and each index n has its own mask bit 1 shl n:
     * username 0x1 through responseStatus 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "success", "message",
            "bankReference", "amountWithdrawn", "responseStatus")

    /**
     * Shared by the five string properties, not just username.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    /**
     * Cached on the first decode that lacks a key; volatile publishes the reference to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<CDNABankWithdrawalResponse>? = null

    /**
     * 48 = 21 for "GeneratedJsonAdapter(" + 26 for "CDNABankWithdrawalResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CDNABankWithdrawalResponse").append(')') }

    override fun fromJson(reader: JsonReader): CDNABankWithdrawalResponse {
        var username: String? = null
        // Overridden by the class default when the key is missing, since bit 0x2 then stays set.
        var success: Boolean? = false
        var message: String? = null
        var bankReference: String? = null
        var amountWithdrawn: String? = null
        var responseStatus: String? = null
        // Starts with all bits set; a bit still set after parsing marks its parameter for the
        // Kotlin default, and a repeated key keeps the last value.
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
                    // A JSON null is stored as null and clears the bit, so it is not replaced by a
                    // default.
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000001)
                }
                1 -> {
                    // A JSON null for success throws JsonDataException naming the property and its
                    // path.
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000002)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000004)
                }
                3 -> {
                    bankReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000008)
                }
                4 -> {
                    amountWithdrawn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000010)
                }
                5 -> {
                    responseStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor 0x00000020)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has the six low bits cleared; for input with only "username" and "success",
        // mask0 = 0xFFFFFFFC, leaving 0x3C set so message, bankReference, amountWithdrawn and
        // responseStatus take their null defaults.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            // success!! holds because bit 0x2 is cleared only after a non-null value is assigned.
            @Suppress("UNCHECKED_CAST")
            CDNABankWithdrawalResponse(
                username = username,
                success = success!!,
                message = message,
                bankReference = bankReference,
                amountWithdrawn = amountWithdrawn,
                responseStatus = responseStatus
            )
        } else {
            // Types follow the data class's parameter order (String, primitive boolean, four
            // Strings), then the int mask and DefaultConstructorMarker; a change to the class
            // needs the same change here.
            val localConstructor = constructorRef ?:
                    CDNABankWithdrawalResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // mask0 goes in after the six values and null fills the marker slot; the boxed success
            // is unboxed into the primitive parameter.
            localConstructor.newInstance(
                username,
                success,
                message,
                bankReference,
                amountWithdrawn,
                responseStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNABankWithdrawalResponse?) {
        // A null value throws here; nullSafe() is the way to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six keys are written unconditionally, in the same order as options, so a null string
        // property still produces its name.
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("bankReference")
        stringAdapter.toJson(writer, value.bankReference)
        writer.name("amountWithdrawn")
        stringAdapter.toJson(writer, value.amountWithdrawn)
        writer.name("responseStatus")
        stringAdapter.toJson(writer, value.responseStatus)
        writer.endObject()
    }
}
