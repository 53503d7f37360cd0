/*
 * Reads and writes CDNARefundResponse JSON. All three properties are nullable and have defaults.
 * fromJson clears one mask bit per key it sees, so present keys keep their values, even null, and
 * absent keys fall back to defaults. Parsing the nested header is handed to
 * CDNARefundHeaderJsonAdapter through the Moshi instance. The reflective defaults constructor is
 * cached after first use.
 */
package com.torletor.core.data.models.predictions

import app.flow.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CDNARefundResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CDNARefundResponse>() {
    /**
     * Indices 0 header, 1 transactionNumber, 2 cardError must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "transactionNumber", "cardError")

    private val headerAdapter: JsonAdapter<CDNARefundHeader> = moshi.adapter(CDNARefundHeader::class.java, emptySet(), "header")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionNumber")

    @Volatile
    private var constructor: Constructor<CDNARefundResponse>? = null

    override fun fromJson(reader: JsonReader): CDNARefundResponse {
        var header: CDNARefundHeader? = null
        var transactionNumber: String? = null
        var cardError: String? = null
        // Bits 1, 2 and 4 stand for header, transactionNumber and cardError; a bit still set after
        // the loop means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and clears the bit, so the parameter gets
                    // null instead of its default.
                    header = headerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    transactionNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cardError = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were seen; with only cardError present the mask is -5, leaving
        // bits 1 and 2 set for header and transactionNumber.
        return if (mask0 == -8) {
            CDNARefundResponse(header = header, transactionNumber = transactionNumber, cardError = cardError)
        } else {
            val localConstructor: Constructor<CDNARefundResponse> = this.constructor ?: CDNARefundResponse::class.java.getDeclaredConstructor(CDNARefundHeader::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            localConstructor.newInstance(header, transactionNumber, cardError, mask0, null)
        }
    }

    /**
     * Writes header first through the nested adapter, then the two strings.
     */
    override fun toJson(writer: JsonWriter, value_: CDNARefundResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("transactionNumber")
        stringAdapter.toJson(writer, value_.transactionNumber)
        writer.name("cardError")
        stringAdapter.toJson(writer, value_.cardError)
        writer.endObject()
    }

    override fun toString(): String {
        return ToStringHelper.buildString(40, "GeneratedJsonAdapter(CDNARefundResponse)")
    }
}
