/*
 * Converts between a JSON object and Ad by handing each of its three fields to an adapter obtained
 * from the Moshi instance. Decoding reads names in any order, passes each recognised value to its
 * adapter and skips unknown names with their values. Only after the object is closed does it check
 * that account, card and metrics were all present. Encoding writes the three keys in a fixed
 * order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ad>() {
    /**
     * Indexes 0, 1 and 2 match account, card and metrics in the when branches below, so reordering
     * these names would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "card", "metrics")

    private val accountAdapter: JsonAdapter<TorleTorUser> =
            moshi.adapter(TorleTorUser::class.java, emptySet(), "account")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

    private val metricsAdapter: JsonAdapter<AdMetrics> =
            moshi.adapter(AdMetrics::class.java, emptySet(), "metrics")

    public override fun fromJson(reader: JsonReader): Ad {
        var account: TorleTorUser? = null
        var card: Card? = null
        var metrics: AdMetrics? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once, and a repeated key
                // overwrites the earlier value.
                0 -> account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                        "account", reader)
                1 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
                        reader)
                2 -> metrics = metricsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("metrics", "metrics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only account and card fails here and reports metrics as
        // missing.
        return Ad(
            account = account ?: throw Util.missingProperty("account", "account", reader),
            card = card ?: throw Util.missingProperty("card", "card", reader),
            metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Ad?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value_.account)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("metrics")
        metricsAdapter.toJson(writer, value_.metrics)
        writer.endObject()
    }

    public override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Ad").append(')')
    }
}
