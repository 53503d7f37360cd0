/*
 * Converts CDNAAddBankAccountResponse to and from JSON with Moshi. Reading walks the object once.
 * It hands each known key's value to the nested account adapter or the shared string adapter, and
 * records the keys it saw in a bit mask. That mask decides between the plain constructor and a
 * cached reflective one, so absent fields keep their declared defaults. Writing emits all three
 * names in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CDNAAddBankAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CDNAAddBankAccountResponse>() {
    /**
     * Key indexes 0, 1 and 2 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bankAccount", "statusType", "rejectionReason")

    private val nullableCDNABankAccountAdapter: JsonAdapter<CDNABankAccount?> =
        moshi.adapter(CDNABankAccount::class.java, emptySet(), "bankAccount")

    /**
     * One string adapter serves both statusType and rejectionReason.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "statusType")

    /**
     * Looked up on the first read that lacks a key; concurrent first reads may each look it up and
     * store it.
     */
    @Volatile
    private var constructorRef: Constructor<CDNAAddBankAccountResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CDNAAddBankAccountResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CDNAAddBankAccountResponse {
        var localstatusType: String? = null
        var localrejectionReason: String? = null
        var localbankAccount: CDNABankAccount? = null
        // Starts as all ones; each key seen clears its own bit: bankAccount 1, statusType 2,
        // rejectionReason 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localbankAccount = nullableCDNABankAccountAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    localstatusType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    localrejectionReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys clears the low three bits of -1, giving -8, so the plain
        // constructor is enough.
        if (mask0 == -8) {
            return CDNAAddBankAccountResponse(
                bankAccount = localbankAccount,
                statusType = localstatusType,
                rejectionReason = localrejectionReason
            )
        } else {
            val localConstructor: Constructor<CDNAAddBankAccountResponse> =
                this.constructorRef ?: CDNAAddBankAccountResponse::class.java.getDeclaredConstructor(
                    CDNABankAccount::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Bits still set tell the synthetic constructor which arguments to replace with
            // declared defaults; for example, reading only statusType leaves -1 and not 2, which
            // is -3.
            return localConstructor.newInstance(localbankAccount, localstatusType,
                localrejectionReason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CDNAAddBankAccountResponse?) {
        if (value == null) {
            // Null input is rejected here; nullable values must go through the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccount")
        nullableCDNABankAccountAdapter.toJson(writer, value.bankAccount)
        writer.name("statusType")
        nullableStringAdapter.toJson(writer, value.statusType)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }
}
