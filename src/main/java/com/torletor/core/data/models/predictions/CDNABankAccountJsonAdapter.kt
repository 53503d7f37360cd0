/*
 * Converts bank-account objects to and from JSON with Moshi, using three shared delegate adapters
 * (string, boolean, nullable long) built once from the Moshi instance. Reading walks the object
 * once, stores each recognised value in a local and clears that property's bit in a mask. It then
 * builds the object directly when every property appeared, or through the Kotlin defaults
 * constructor, found by reflection and cached, when some were absent. Writing emits all 21 names
 * in one fixed order. The options table, the mask bits, the reflected parameter list and both
 * argument lists must keep the same property order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import app.flow.ToStringHelper

class CDNABankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<CDNABankAccount>() {
    /**
     * Position in this list is the index selectName returns, and index n maps to mask bit 1 shl n;
     * for example "bankName" is index 3 and clears bit 0x8. Adding or reordering a name means
     * changing the when branches, the completeness check and both constructor argument lists
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberLoginName",
        "currency",
        "settlementAccountId", "bankName", "abaCheckingRoutingNumber",
        "abaACHRoutingNumber", "abaWireRoutingNumber", "accountNumber",
        "accountNumberType", "ownerLastName", "ownerFirstName", "bankAccountId",
        "primary", "terminated", "terminatable", "bankAccountType",
        "authorizedAtTimestamp", "verificationStatus", "verifier", "rtnNumber", "countryCode")

    /**
     * Shared by all 17 string properties, not only the one named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "memberLoginName"
    )

    /**
     * Primitive boolean adapter shared by primary, terminated and terminatable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "primary"
    )

    /**
     * Uses the boxed Long type so authorizedAtTimestamp can be read and written as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "authorizedAtTimestamp"
    )

    @Volatile
    private var constructorRef: Constructor<CDNABankAccount>? = null

    /**
     * Reads exactly one JSON object and leaves the reader after its closing brace. It throws if
     * any of the three boolean adapters yields null.
     */
    override fun fromJson(reader: JsonReader): CDNABankAccount {
        var memberLoginName: String? = null
        var currency: String? = null
        var settlementAccountId: String? = null
        var bankName: String? = null
        var abaCheckingRoutingNumber: String? = null
        var abaACHRoutingNumber: String? = null
        var abaWireRoutingNumber: String? = null
        var accountNumber: String? = null
        var accountNumberType: String? = null
        var ownerLastName: String? = null
        var ownerFirstName: String? = null
        var bankAccountId: String? = null
        // The booleans start at false only so they hold a value; when a key is absent, its mask
        // bit stays set and the defaults constructor uses the declared default instead.
        var primary: Boolean? = false
        var terminated: Boolean? = false
        var terminatable: Boolean? = false
        var bankAccountType: String? = null
        var authorizedAtTimestamp: Long? = null
        var verificationStatus: String? = null
        var verifier: String? = null
        var rtnNumber: String? = null
        var countryCode: String? = null
        // One bit per property; a cleared bit means the property was read from JSON.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 without consuming the name,
            // which is why the -1 branch must skip the name before skipping the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped with their values, so extra fields in the
                    // JSON never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so the
                    // result holds null rather than the class's default. The same holds for every
                    // string property and for the timestamp.
                    memberLoginName = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1-> {
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2-> {
                    settlementAccountId = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    bankName = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    abaCheckingRoutingNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    abaACHRoutingNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6-> {
                    abaWireRoutingNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    accountNumberType = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    ownerLastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    ownerFirstName = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    bankAccountId = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    // A null from the boolean adapter becomes Moshi's missing-property error
                    // instead of being stored.
                    primary = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("primary", "primary", reader)
                    mask = mask and 0x1000.inv()
                }

                13-> {
                    terminated = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("terminated", "terminated", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    terminatable = booleanAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("terminatable", "terminatable", reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    bankAccountType = stringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    authorizedAtTimestamp = longAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    verificationStatus = stringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    verifier = stringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    rtnNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
            }
        }

        reader.endObject()

        // 0xffe00000 is the mask with bits 0 to 20 cleared, reached only when all 21 properties
        // were read. A repeated key clears an already-cleared bit and keeps the last value. If
        // only "currency" is absent, bit 0x2 stays set, the mask is 0xffe00002 and the else branch
        // runs.
        return if (mask == 0xffe00000.toInt()) {
            // The !! calls cannot fail here, since each boolean is either still false or was
            // assigned from a non-null read.
            CDNABankAccount(
                memberLoginName = memberLoginName,
                currency = currency,
                settlementAccountId = settlementAccountId,
                bankName = bankName,
                abaCheckingRoutingNumber = abaCheckingRoutingNumber,
                abaACHRoutingNumber = abaACHRoutingNumber,
                abaWireRoutingNumber = abaWireRoutingNumber,
                accountNumber = accountNumber,
                accountNumberType = accountNumberType,
                ownerLastName = ownerLastName,
                ownerFirstName = ownerFirstName,
                bankAccountId = bankAccountId,
                primary = primary!!,
                terminated = terminated!!,
                terminatable = terminatable!!,
                bankAccountType = bankAccountType,
                authorizedAtTimestamp = authorizedAtTimestamp,
                verificationStatus = verificationStatus,
                verifier = verifier,
                rtnNumber = rtnNumber,
                countryCode = countryCode
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CDNABankAccount> = this.constructorRef ?:
            CDNABankAccount::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the reflected signature: the 21 values, then the mask, whose set
            // bits make the constructor use each absent property's default in place of the passed
            // value, then null for the marker parameter.
            localConstructor.newInstance(memberLoginName, currency, settlementAccountId, bankName,
                abaCheckingRoutingNumber, abaACHRoutingNumber, abaWireRoutingNumber, accountNumber,
                accountNumberType, ownerLastName, ownerFirstName, bankAccountId, primary, terminated,
                terminatable, bankAccountType, authorizedAtTimestamp, verificationStatus, verifier,
                rtnNumber, countryCode, mask, null)
        }
    }

    /**
     * Writes every property, null ones included, through the same delegate adapters used for
     * reading. A null value throws, so callers that may pass null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CDNABankAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberLoginName")
        stringAdapter.toJson(writer, value_.memberLoginName)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("settlementAccountId")
        stringAdapter.toJson(writer, value_.settlementAccountId)
        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("abaCheckingRoutingNumber")
        stringAdapter.toJson(writer, value_.abaCheckingRoutingNumber)
        writer.name("abaACHRoutingNumber")
        stringAdapter.toJson(writer, value_.abaACHRoutingNumber)
        writer.name("abaWireRoutingNumber")
        stringAdapter.toJson(writer, value_.abaWireRoutingNumber)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("accountNumberType")
        stringAdapter.toJson(writer, value_.accountNumberType)
        writer.name("ownerLastName")
        stringAdapter.toJson(writer, value_.ownerLastName)
        writer.name("ownerFirstName")
        stringAdapter.toJson(writer, value_.ownerFirstName)
        writer.name("bankAccountId")
        stringAdapter.toJson(writer, value_.bankAccountId)
        writer.name("primary")
        booleanAdapter.toJson(writer, value_.primary)
        writer.name("terminated")
        booleanAdapter.toJson(writer, value_.terminated)
        writer.name("terminatable")
        booleanAdapter.toJson(writer, value_.terminatable)
        writer.name("bankAccountType")
        stringAdapter.toJson(writer, value_.bankAccountType)
        writer.name("authorizedAtTimestamp")
        longAdapter.toJson(writer, value_.authorizedAtTimestamp)
        writer.name("verificationStatus")
        stringAdapter.toJson(writer, value_.verificationStatus)
        writer.name("verifier")
        stringAdapter.toJson(writer, value_.verifier)
        writer.name("rtnNumber")
        stringAdapter.toJson(writer, value_.rtnNumber)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.adapterToString(
            37,
            "GeneratedJsonAdapter(CDNABankAccount)"
        )
    }
}
