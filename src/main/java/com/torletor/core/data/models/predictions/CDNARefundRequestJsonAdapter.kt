/*
 * Reads and writes CDNARefundRequest JSON. amount, cardReference and header are required. A JSON
 * null for any key, or a missing required key, throws. currencyCode is the only property with a
 * default, so fromJson tracks it alone in a bit mask. The mask picks between the direct
 * constructor and the cached reflective defaults constructor. Serialising the nested header is
 * handed to the CDNARequestHeader adapter.
 */
package com.torletor.core.data.models.predictions

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNARefundRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CDNARefundRequest>() {
    /**
     * Index positions here match the when branches in fromJson: 0 amount, 1 cardReference, 2
     * currencyCode, 3 header.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "cardReference", "currencyCode", "header")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

    /**
     * Delegates the nested object, so the rules in the CDNARequestHeader adapter apply inside
     * "header".
     */
    private val headerAdapter: JsonAdapter<CDNARequestHeader> = moshi.adapter(CDNARequestHeader::class.java, emptySet(), "header")

    @Volatile
    private var constructor: Constructor<CDNARefundRequest>? = null

    /**
     * Each required property is null-checked twice. A JSON null throws unexpectedNull while
     * reading, and a key that never appears throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): CDNARefundRequest {
        var amount: String? = null
        var cardReference: String? = null
        var currencyCode: String? = null
        var header: CDNARequestHeader? = null
        // Only bit 4 (parameter index 2, currencyCode) is ever cleared, because the other
        // parameters have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    cardReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardReference", "cardReference", reader)
                }
                2 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                    // -5 is ~4; it marks currencyCode as supplied so its default is not used.
                    mask0 = mask0 and -5
                }
                3 -> {
                    header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when currencyCode was read, and the null check at read time
        // means the cast below cannot see null.
        return if (mask0 == -5) {
            CDNARefundRequest(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                cardReference = cardReference ?: throw Util.missingProperty("cardReference", "cardReference", reader),
                currencyCode = currencyCode as String,
                header = header ?: throw Util.missingProperty("header_", "header", reader)
            )
        } else {
            // Reached only when currencyCode was absent. The mask still has bit 4 set, so the
            // synthetic constructor applies the currencyCode default, and the null passed for it
            // is ignored.
            val localConstructor: Constructor<CDNARefundRequest> = this.constructor ?: CDNARefundRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, CDNARequestHeader::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // The required checks still run here, so a payload missing amount fails the same way
            // on either branch.
            localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                cardReference ?: throw Util.missingProperty("cardReference", "cardReference", reader),
                currencyCode,
                header ?: throw Util.missingProperty("header_", "header", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four names in declaration order; passing null throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CDNARefundRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("cardReference")
        stringAdapter.toJson(writer, value_.cardReference)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.buildString(39, "GeneratedJsonAdapter(CDNARefundRequest)")
    }
}
