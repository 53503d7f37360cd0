/*
 * Converts between JSON objects and CDNACard values with Moshi, reading fields by name in any
 * order and writing all fourteen properties back in a fixed order. fromJson collects each field
 * into a local, rejects explicit nulls for the three required strings and four booleans, and
 * records which defaulted properties appeared in an integer mask. When every defaulted property
 * appeared it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, which fills the missing ones with CDNACard's declared defaults. The reflective
 * constructor lookup for that second path is cached on the adapter instance and shared by all
 * later calls.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to obtain the four delegate adapters below, once, at construction
 * time.
 */
class CDNACardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CDNACard>() {
    /**
     * Name order here fixes the indexes returned by selectName in fromJson, so index 0 is
     * cardReference and index 13 is expired; inserting or reordering a name shifts every branch of
     * the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardReference",
        "cardType",
        "presentationNumber",
        "holderName",
        "expiryDate",
        "minimumAmountDeposit",
        "maximumAmountDeposit",
        "minimumAmountRefund",
        "maximumAmountRefund",
        "storedAtTimestamp",
        "primary",
        "verified",
        "terminatable",
        "expired"
    )

    /**
     * Non-null String adapter shared by cardReference, cardType and presentationNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardReference"
    )

    /**
     * Shared by all six nullable string properties, so a JSON null is accepted and kept as null
     * for each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "holderName"
    )

    /**
     * Boxed Long type, so a JSON null for storedAtTimestamp reads as null rather than failing.
     */
    private val storedAtTimestampAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "storedAtTimestamp"
    )

    /**
     * Primitive Boolean adapter reused for primary, verified, terminatable and expired; fromJson
     * still null-checks each result and throws if it is null.
     */
    private val primaryAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "primary"
    )

    /**
     * Cache for the reflective constructor; it is marked volatile so a lookup stored by one thread
     * is visible to others, and concurrent first calls may each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CDNACard>? = null

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(CDNACard)") }

    /**
     * A duplicated key is read again and the later value overwrites the earlier one, while a
     * missing required string is only reported after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): CDNACard {
        var cardReference: String? = null
        var cardType: String? = null
        var presentationNumber: String? = null
        var holderName: String? = null
        var expiryDate: String? = null
        var minimumAmountDeposit: String? = null
        var maximumAmountDeposit: String? = null
        var minimumAmountRefund: String? = null
        var maximumAmountRefund: String? = null
        var storedAtTimestamp: Long? = null
        var primary: Boolean? = false
        var verified: Boolean? = false
        var terminatable: Boolean? = false
        var expired: Boolean? = false
        // Bit i stands for constructor parameter i; all bits start set, and a bit is cleared when
        // that defaulted property is read. Bits 0 to 2 belong to the required strings and are
        // never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws at once, naming the property, instead of waiting for
                    // the missing-property check below.
                    cardReference = stringAdapter.fromJson(reader)
                    if (cardReference == null) {
                        throw Util.unexpectedNull(
                            "cardReference",
                            "cardReference",
                            reader
                        )
                    }
                }
                1 -> {
                    cardType = stringAdapter.fromJson(reader)
                    if (cardType == null) {
                        throw Util.unexpectedNull("cardType", "cardType", reader)
                    }
                }
                2 -> {
                    presentationNumber = stringAdapter.fromJson(reader)
                    if (presentationNumber == null) {
                        throw Util.unexpectedNull(
                            "presentationNumber",
                            "presentationNumber",
                            reader
                        )
                    }
                }
                3 -> {
                    holderName = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears bit 3, so holderName counts as present and
                    // null is passed rather than the default.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    minimumAmountDeposit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    maximumAmountDeposit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    minimumAmountRefund = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    maximumAmountRefund = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    storedAtTimestamp = storedAtTimestampAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    // Clearing bit 10 happens only after the null check, so a rejected null never
                    // alters the mask.
                    primary = primaryAdapter.fromJson(reader)
                    if (primary == null) {
                        throw Util.unexpectedNull("primary", "primary", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    verified = primaryAdapter.fromJson(reader)
                    if (verified == null) {
                        throw Util.unexpectedNull("verified", "verified", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    terminatable = primaryAdapter.fromJson(reader)
                    if (terminatable == null) {
                        throw Util.unexpectedNull("terminatable", "terminatable", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    expired = primaryAdapter.fromJson(reader)
                    if (expired == null) {
                        throw Util.unexpectedNull("expired", "expired", reader)
                    }
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        // Example: if only expiryDate is absent, bit 4 stays set, the mask differs from
        // 0xffffc007, and the default-argument path below supplies expiryDate's default of null.
        reader.endObject()

        // Every optional property was present, so the primary constructor can be used directly
        if (mask == 0xffffc007.toInt()) {
            return CDNACard(
                cardReference ?: throw Util.missingProperty(
                    "cardReference",
                    "cardReference",
                    reader
                ),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                presentationNumber ?: throw Util.missingProperty(
                    "presentationNumber",
                    "presentationNumber",
                    reader
                ),
                holderName,
                expiryDate,
                minimumAmountDeposit,
                maximumAmountDeposit,
                minimumAmountRefund,
                maximumAmountRefund,
                storedAtTimestamp,
                primary!!,
                verified!!,
                terminatable!!,
                expired!!
            )
        } else {
            // Parameter list mirrors CDNACard's fourteen properties followed by the Int mask and
            // the marker type that select Kotlin's default-argument constructor; a change to
            // CDNACard's properties must be reflected here.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CDNACard> =
                constructorRef ?: CDNACard::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Only the first call on this path pays for the reflective lookup; later calls
                    // reuse the stored constructor.
                    constructorRef = it
                }
            // The mask tells the constructor which arguments to replace with defaults; for those,
            // the passed value is ignored, so the false placeholders in the boolean locals never
            // override a declared default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                cardReference ?: throw Util.missingProperty(
                    "cardReference",
                    "cardReference",
                    reader
                ),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                presentationNumber ?: throw Util.missingProperty(
                    "presentationNumber",
                    "presentationNumber",
                    reader
                ),
                holderName,
                expiryDate,
                minimumAmountDeposit,
                maximumAmountDeposit,
                minimumAmountRefund,
                maximumAmountRefund,
                storedAtTimestamp,
                primary,
                verified,
                terminatable,
                expired,
                mask,
                null
            )
        }
    }

    /**
     * Null is refused here; callers that need to write a null CDNACard must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CDNACard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null strings and timestamp; whether those nulls
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cardReference")
        stringAdapter.toJson(writer, value.cardReference)

        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)

        writer.name("presentationNumber")
        stringAdapter.toJson(writer, value.presentationNumber)

        writer.name("holderName")
        nullableStringAdapter.toJson(writer, value.holderName)

        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value.expiryDate)

        writer.name("minimumAmountDeposit")
        nullableStringAdapter.toJson(writer, value.minimumAmountDeposit)

        writer.name("maximumAmountDeposit")
        nullableStringAdapter.toJson(writer, value.maximumAmountDeposit)

        writer.name("minimumAmountRefund")
        nullableStringAdapter.toJson(writer, value.minimumAmountRefund)

        writer.name("maximumAmountRefund")
        nullableStringAdapter.toJson(writer, value.maximumAmountRefund)

        writer.name("storedAtTimestamp")
        storedAtTimestampAdapter.toJson(writer, value.storedAtTimestamp)

        writer.name("primary")
        primaryAdapter.toJson(writer, value.primary)

        writer.name("verified")
        primaryAdapter.toJson(writer, value.verified)

        writer.name("terminatable")
        primaryAdapter.toJson(writer, value.terminatable)

        writer.name("expired")
        primaryAdapter.toJson(writer, value.expired)
        writer.endObject()
    }
}
