/*
 * Converts Ad to and from a JSON object with the keys account, card and metrics, passing each
 * value to the adapter Moshi supplies for its type. fromJson collects the three values in any
 * order and skips unknown keys. It requires all three to be present and non-null before it builds
 * the Ad. toJson always writes them in the fixed order account, card, metrics.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import S5.Util.missingProperty
import S5.Util.unexpectedNull

class AdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ad>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "card", "metrics")
    private val `accountAdapter`: JsonAdapter<TorleTorUser> =
            moshi.adapter<TorleTorUser>(TorleTorUser::class.java, emptySet(), "account")
    private val `cardAdapter`: JsonAdapter<Card> = moshi.adapter<Card>(Card::class.java, emptySet(),
            "card")
    private val `metricsAdapter`: JsonAdapter<AdMetrics> =
            moshi.adapter<AdMetrics>(AdMetrics::class.java, emptySet(), "metrics")

    public override fun toString(): String = "GeneratedJsonAdapter(Ad)"

    public override fun fromJson(reader: JsonReader): Ad {
        var account: TorleTorUser? = null
        var card: Card? = null
        var metrics: AdMetrics? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = accountAdapter.fromJson(reader) ?: throw unexpectedNull("account",
                        "account", reader)
                1 -> card = cardAdapter.fromJson(reader) ?: throw unexpectedNull("card", "card",
                        reader)
                2 -> metrics = metricsAdapter.fromJson(reader) ?: throw unexpectedNull("metrics",
                        "metrics", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its later value; a value still null here means its key
        // never appeared, which is reported as a missing property rather than an unexpected null.
        return Ad(
            account = account ?: throw missingProperty("account", "account", reader),
            card = card ?: throw missingProperty("card", "card", reader),
            metrics = metrics ?: throw missingProperty("metrics", "metrics", reader)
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
}
