/*
 * Reads and writes the JSON object for CDNARefundHeader with Moshi. All four properties are
 * optional. fromJson records which keys appeared in a bit mask and picks a constructor from it. If
 * every key appeared, it calls the constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor, which it finds by reflection once and caches. toJson writes the same four
 * names in a fixed order.
 */
package com.torletor.core.data.models.predictions

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNARefundHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<CDNARefundHeader>() {
    /**
     * The order of these names sets the selectName indices 0–3 matched in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardRefundsEnabled", "requestId", "responseCode", "responseMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cardRefundsEnabled")

    /**
     * One String adapter serves requestId, responseCode and responseMessage; the name argument is
     * only used for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    @Volatile
    private var constructor: Constructor<CDNARefundHeader>? = null

    override fun fromJson(reader: JsonReader): CDNARefundHeader {
        var cardRefundsEnabled: Boolean? = null
        var requestId: String? = null
        var responseCode: String? = null
        var responseMessage: String? = null
        // Bit n starts set and is cleared when property n is read, so set bits mark parameters
        // that should take their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null here, since none of these properties rejects
                    // null.
                    cardRefundsEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    responseCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    responseMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has the low four bits cleared, meaning all keys were present; with only requestId
        // and responseCode present the mask is -1 & ~2 & ~4 = -7, so bits 1 and 8 send
        // cardRefundsEnabled and responseMessage to their defaults.
        return if (mask0 == -16) {
            CDNARefundHeader(cardRefundsEnabled = cardRefundsEnabled, requestId = requestId, responseCode = responseCode, responseMessage = responseMessage)
        } else {
            val localConstructor: Constructor<CDNARefundHeader> = this.constructor ?: CDNARefundHeader::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // The trailing null fills the DefaultConstructorMarker slot, which Kotlin's synthetic
            // constructor requires but never reads.
            localConstructor.newInstance(cardRefundsEnabled, requestId, responseCode, responseMessage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CDNARefundHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardRefundsEnabled")
        booleanAdapter.toJson(writer, value_.cardRefundsEnabled)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("responseCode")
        stringAdapter.toJson(writer, value_.responseCode)
        writer.name("responseMessage")
        stringAdapter.toJson(writer, value_.responseMessage)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 matches the length of the label string.
        return ToStringHelper.buildString(38, "GeneratedJsonAdapter(CDNARefundHeader)")
    }
}
