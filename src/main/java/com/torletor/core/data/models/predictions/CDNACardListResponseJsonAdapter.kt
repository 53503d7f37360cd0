/*
 * Converts CDNACardListResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * locals, using one child adapter per value type, and clears bits in a mask for each defaulted
 * property it sees. When every defaulted key was present it calls the constructor directly.
 * Otherwise it looks up Kotlin's synthetic defaults constructor once, caches it, and passes the
 * mask so absent properties get their declared defaults. toJson writes every property back in
 * declaration order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved in the constructor, so a type Moshi cannot handle fails when this
 * adapter is created rather than on the first parse.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "unused")
class CDNACardListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CDNACardListResponse>() {
    /**
     * The position of each key here is the index selectName returns, from 0 for responseStatus to
     * 14 for withdrawalHoldForHighRisk. The when branches in fromJson depend on this order, so
     * reordering the list without renumbering them would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "responseStatus",
            "statusCode",
            "message",
            "serverTime",
            "paymentCards",
            "minimumAmountDeposit",
            "maximumAmountDeposit",
            "cardPaymentsEnabled",
            "cardRefundsEnabled",
            "previouslyFunded",
            "maxNumberOfPaymentCards",
            "highRiskThreshold",
            "highRiskWarningThreshold",
            "totalCardFunded",
            "withdrawalHoldForHighRisk",
        )

    /**
     * Shared by responseStatus and message; both are non-null, so fromJson rejects a JSON null for
     * either.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "responseStatus")

    /**
     * Primitive int adapter reused for statusCode, maxNumberOfPaymentCards and totalCardFunded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statusCode")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "serverTime")

    /**
     * Built from a parameterized List type, so each element is read by the adapter Moshi resolves
     * for CDNACard.
     */
    private val paymentCardsAdapter: JsonAdapter<List<CDNACard>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CDNACard::class.java),
            setOf(),
            "paymentCards",
        )

    /**
     * Serves both deposit bounds; unlike stringAdapter, its null result is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minimumAmountDeposit")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "cardPaymentsEnabled")

    /**
     * Uses the boxed Integer type so either risk threshold can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "highRiskThreshold")

    /**
     * Lazily filled cache of the defaults constructor, volatile so a store by one thread is
     * visible to others. Threads racing on their first partial parse may each look it up, and the
     * last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<CDNACardListResponse>? = null

    /**
     * Expects the reader at an object start and consumes the whole object. A required key given as
     * JSON null throws unexpectedNull immediately, while a required key that never appears throws
     * missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): CDNACardListResponse {
        reader.beginObject()
        var responseStatus: String? = null
        var statusCode: Int? = null
        var message: String? = null
        var serverTime: Long? = null
        var paymentCards: List<CDNACard>? = null
        var minimumAmountDeposit: String? = null
        var maximumAmountDeposit: String? = null
        var cardPaymentsEnabled: Boolean? = false
        var cardRefundsEnabled: Boolean? = false
        var previouslyFunded: Boolean? = false
        var maxNumberOfPaymentCards: Int? = 0
        var highRiskThreshold: Int? = null
        var highRiskWarningThreshold: Int? = null
        var totalCardFunded: Int? = 0
        var withdrawalHoldForHighRisk: Boolean? = false
        // All 32 bits start set. Bits 4 to 14 (0x10 to 0x4000) follow the defaulted constructor
        // parameters in the same order as the options list, and each bit is cleared when its key
        // is read.
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and their value skipped, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    responseStatus = stringAdapter.fromJson(reader)
                    if (responseStatus == null) {
                        throw unexpectedNull("responseStatus", "responseStatus", reader)
                    }
                }

                1 -> {
                    statusCode = intAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw unexpectedNull("statusCode", "statusCode", reader)
                    }
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                }

                3 -> {
                    serverTime = longAdapter.fromJson(reader)
                    if (serverTime == null) {
                        throw unexpectedNull("serverTime", "serverTime", reader)
                    }
                }

                4 -> {
                    paymentCards = paymentCardsAdapter.fromJson(reader)
                    if (paymentCards == null) {
                        throw unexpectedNull("paymentCards", "paymentCards", reader)
                    }
                    // The bit is cleared only after the null check passes, so a cleared bit 4
                    // guarantees that paymentCards is non-null.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    minimumAmountDeposit = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is passed
                    // instead of the default; both are null here.
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    maximumAmountDeposit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    cardPaymentsEnabled = booleanAdapter.fromJson(reader)
                    if (cardPaymentsEnabled == null) {
                        throw unexpectedNull(
                            "cardPaymentsEnabled",
                            "cardPaymentsEnabled",
                            reader,
                        )
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    cardRefundsEnabled = booleanAdapter.fromJson(reader)
                    if (cardRefundsEnabled == null) {
                        throw unexpectedNull(
                            "cardRefundsEnabled",
                            "cardRefundsEnabled",
                            reader,
                        )
                    }
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    previouslyFunded = booleanAdapter.fromJson(reader)
                    if (previouslyFunded == null) {
                        throw unexpectedNull(
                            "previouslyFunded",
                            "previouslyFunded",
                            reader,
                        )
                    }
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    maxNumberOfPaymentCards = intAdapter.fromJson(reader)
                    if (maxNumberOfPaymentCards == null) {
                        throw unexpectedNull(
                            "maxNumberOfPaymentCards",
                            "maxNumberOfPaymentCards",
                            reader,
                        )
                    }
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    highRiskThreshold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    highRiskWarningThreshold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    totalCardFunded = intAdapter.fromJson(reader)
                    if (totalCardFunded == null) {
                        throw unexpectedNull("totalCardFunded", "totalCardFunded", reader)
                    }
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    withdrawalHoldForHighRisk = booleanAdapter.fromJson(reader)
                    if (withdrawalHoldForHighRisk == null) {
                        throw unexpectedNull(
                            "withdrawalHoldForHighRisk",
                            "withdrawalHoldForHighRisk",
                            reader,
                        )
                    }
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()

        // -32753 is -1 with bits 4 to 14 cleared (0x7FF0 = 32752, and -1 - 32752 = -32753), which
        // means every defaulted key was present. For example, a body that omits only
        // totalCardFunded leaves 0x2000 set, so mask is -24561 and the reflective branch runs.
        if (mask == -32753) {
            if (responseStatus == null) {
                throw missingProperty("responseStatus", "responseStatus", reader)
            }
            if (statusCode == null) {
                throw missingProperty("statusCode", "statusCode", reader)
            }
            if (message == null) {
                throw missingProperty("message", "message", reader)
            }
            if (serverTime == null) {
                throw missingProperty("serverTime", "serverTime", reader)
            }

            // Every defaulted key was read, and each non-null one passed its null check, so the
            // cast and the !! operators cannot fail here.
            return CDNACardListResponse(
                responseStatus = responseStatus,
                statusCode = statusCode,
                message = message,
                serverTime = serverTime,
                paymentCards = paymentCards as List<CDNACard>,
                minimumAmountDeposit = minimumAmountDeposit,
                maximumAmountDeposit = maximumAmountDeposit,
                cardPaymentsEnabled = cardPaymentsEnabled!!,
                cardRefundsEnabled = cardRefundsEnabled!!,
                previouslyFunded = previouslyFunded!!,
                maxNumberOfPaymentCards = maxNumberOfPaymentCards!!,
                highRiskThreshold = highRiskThreshold,
                highRiskWarningThreshold = highRiskWarningThreshold,
                totalCardFunded = totalCardFunded!!,
                withdrawalHoldForHighRisk = withdrawalHoldForHighRisk!!,
            )
        } else {
            // Copies the field to a local so the volatile field is read once per call.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Matches the synthetic constructor Kotlin emits for default arguments: the 15
                // property types, then an int mask, then the marker. The nullable thresholds use
                // boxed Integer, and the other numbers use primitive types, as in the data class.
                localConstructor =
                    CDNACardListResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        Long::class.javaPrimitiveType!!,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }

            // Required properties have no defaults, so the mask cannot supply them and their
            // absence is rejected here.
            if (responseStatus == null) {
                throw missingProperty("responseStatus", "responseStatus", reader)
            }
            if (statusCode == null) {
                throw missingProperty("statusCode", "statusCode", reader)
            }
            if (message == null) {
                throw missingProperty("message", "message", reader)
            }
            if (serverTime == null) {
                throw missingProperty("serverTime", "serverTime", reader)
            }

            // The mask tells the constructor to substitute the declared default for each parameter
            // whose bit is still set, and the trailing null fills the marker parameter. Reflection
            // unboxes the boxed locals for primitive parameters.
            val instance =
                localConstructor.newInstance(
                    responseStatus,
                    statusCode,
                    message,
                    serverTime,
                    paymentCards,
                    minimumAmountDeposit,
                    maximumAmountDeposit,
                    cardPaymentsEnabled,
                    cardRefundsEnabled,
                    previouslyFunded,
                    maxNumberOfPaymentCards,
                    highRiskThreshold,
                    highRiskWarningThreshold,
                    totalCardFunded,
                    withdrawalHoldForHighRisk,
                    mask,
                    null,
                )
            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CDNACardListResponse?,
    ) {
        // This adapter does not accept a null root value; callers that need null output must wrap
        // it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 15 keys in declaration order, whether or not they held defaults when read.
        // Whether the null deposit bounds and thresholds appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("responseStatus")
        stringAdapter.toJson(writer, value.responseStatus)
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("serverTime")
        longAdapter.toJson(writer, value.serverTime)
        writer.name("paymentCards")
        paymentCardsAdapter.toJson(writer, value.paymentCards)
        writer.name("minimumAmountDeposit")
        nullableStringAdapter.toJson(writer, value.minimumAmountDeposit)
        writer.name("maximumAmountDeposit")
        nullableStringAdapter.toJson(writer, value.maximumAmountDeposit)
        writer.name("cardPaymentsEnabled")
        booleanAdapter.toJson(writer, value.cardPaymentsEnabled)
        writer.name("cardRefundsEnabled")
        booleanAdapter.toJson(writer, value.cardRefundsEnabled)
        writer.name("previouslyFunded")
        booleanAdapter.toJson(writer, value.previouslyFunded)
        writer.name("maxNumberOfPaymentCards")
        intAdapter.toJson(writer, value.maxNumberOfPaymentCards)
        writer.name("highRiskThreshold")
        nullableIntAdapter.toJson(writer, value.highRiskThreshold)
        writer.name("highRiskWarningThreshold")
        nullableIntAdapter.toJson(writer, value.highRiskWarningThreshold)
        writer.name("totalCardFunded")
        intAdapter.toJson(writer, value.totalCardFunded)
        writer.name("withdrawalHoldForHighRisk")
        booleanAdapter.toJson(writer, value.withdrawalHoldForHighRisk)
        writer.endObject()
    }

    /**
     * Label shown whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CDNACardListResponse)"
}
