/*
 * Converts the bank-accounts response to and from JSON with Moshi, reading the account list
 * through an adapter Moshi supplies for the parameterized List<CDNABankAccount> type. Reading
 * records which of the nine properties appeared in a bit mask. A complete object goes to the
 * primary constructor; otherwise the reflected Kotlin defaults constructor fills the gaps with the
 * data class's declared defaults. The booleans, the list and the int turn a null from their
 * adapter into Moshi's missing-property error. Writing always emits all nine names in one fixed
 * order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import app.flow.ToStringHelper
import com.squareup.moshi.Types

class CDNABankAccountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CDNABankAccountsResponse>() {
    /**
     * Index n in this list clears mask bit 1 shl n; for example "success" is index 7 and clears
     * 0x80. The when branches, the completeness check and both constructor argument lists depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bankPaymentsEnabled", "memberLoginName",
        "username", "bankAccounts", "maxNumberOfBankAccounts", "minDeposit",
        "previouslyFunded", "success", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
       Boolean::class.javaPrimitiveType!!,
        emptySet(), "bankPaymentsEnabled")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "memberLoginName")

    /**
     * Built with Types.newParameterizedType so Moshi supplies an adapter for List<CDNABankAccount>
     * rather than for a raw List.
     */
    private val listOfBankAccountAdapter: JsonAdapter<List<CDNABankAccount>> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java, CDNABankAccount::class.java),
        emptySet(), "bankAccounts")

    /**
     * Primitive int adapter, used only for maxNumberOfBankAccounts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "maxNumberOfBankAccounts")

    /**
     * Defaults constructor looked up on the first incomplete object and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<CDNABankAccountsResponse>? = null

    override fun fromJson(reader: JsonReader): CDNABankAccountsResponse {
        // The primitive-typed locals start at false or 0 only so they hold a value; when a key is
        // absent, the set mask bit makes the defaults constructor ignore it.
        var bankPaymentsEnabled: Boolean? = false
        var memberLoginName: String? = null
        var username: String? = null
        // Starts as null, not empty. When the key is absent, null reaches the defaults constructor
        // with bit 0x8 set, and the constructor substitutes emptyList().
        var bankAccounts: List<CDNABankAccount>? = null
        var maxNumberOfBankAccounts: Int? = 0
        var minDeposit: String? = null
        var previouslyFunded: Boolean? = false
        var success: Boolean? = false
        var message: String? = null
        // One bit per property; a cleared bit means the property was read from JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bankPaymentsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("bankPaymentsEnabled",
                            "bankPaymentsEnabled", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    memberLoginName = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                // If the list adapter yields null, the read fails with a missing-property error.
                // Only an absent key gets the empty-list default.
                3 -> {
                    bankAccounts = listOfBankAccountAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("bankAccounts", "bankAccounts", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    maxNumberOfBankAccounts = intAdapter.fromJson(reader)
                        ?: throw Util.missingProperty(
                            "maxNumberOfBankAccounts",
                            "maxNumberOfBankAccounts",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    minDeposit = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    previouslyFunded = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty(
                            "previouslyFunded", "previouslyFunded",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("success", "success", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 has bits 0 to 8 cleared, so it matches only when all nine properties were
        // read. For {"success":true,"bankAccounts":[]}, only 0x80 and 0x8 are cleared, giving
        // 0xffffff77. The defaults branch then sets bankPaymentsEnabled to false,
        // maxNumberOfBankAccounts to 0 and the strings to null.
        return if (mask == 0xfffffe00.toInt()) {
            // Each !! holds here because a cleared bit means that local was assigned from a
            // non-null read.
            CDNABankAccountsResponse(
                bankPaymentsEnabled = bankPaymentsEnabled!!,
                memberLoginName = memberLoginName,
                username = username,
                bankAccounts = bankAccounts!!,
                maxNumberOfBankAccounts = maxNumberOfBankAccounts!!,
                minDeposit = minDeposit,
                previouslyFunded = previouslyFunded!!,
                success = success!!,
                message = message
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask.
            val localConstructor: Constructor<CDNABankAccountsResponse> = this.constructorRef
                ?: CDNABankAccountsResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // Arguments follow the reflected signature: the nine values, then the mask, whose set
            // bits select each absent property's declared default, then null for the marker
            // parameter.
            localConstructor.newInstance(
                bankPaymentsEnabled, memberLoginName, username, bankAccounts,
                maxNumberOfBankAccounts, minDeposit, previouslyFunded, success,
                message, mask, null
            )
        }
    }

    /**
     * Writes all nine properties in options order through the same delegates used for reading. A
     * null value throws, so nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, ercValue: CDNABankAccountsResponse?) {
        if (ercValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankPaymentsEnabled")
        booleanAdapter.toJson(writer, ercValue.bankPaymentsEnabled)
        writer.name("memberLoginName")
        stringAdapter.toJson(writer, ercValue.memberLoginName)
        writer.name("username")
        stringAdapter.toJson(writer, ercValue.username)
        writer.name("bankAccounts")
        listOfBankAccountAdapter.toJson(writer, ercValue.bankAccounts)
        writer.name("maxNumberOfBankAccounts")
        intAdapter.toJson(writer, ercValue.maxNumberOfBankAccounts)
        writer.name("minDeposit")
        stringAdapter.toJson(writer, ercValue.minDeposit)
        writer.name("previouslyFunded")
        booleanAdapter.toJson(writer, ercValue.previouslyFunded)
        writer.name("success")
        booleanAdapter.toJson(writer, ercValue.success)
        writer.name("message")
        stringAdapter.toJson(writer, ercValue.message)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.adapterToString(
            46, "GeneratedJsonAdapter(CDNABankAccountsResponse)")
    }
}
