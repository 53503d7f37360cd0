/*
 * Reads and writes MinAppVersion as a JSON object with the keys "minimum" and "forced". fromJson
 * walks the object's names and matches each against the options table. It hands each value to an
 * Int or Boolean adapter taken from the Moshi instance at construction, and builds the object only
 * after the closing brace, so both keys are required but may come in any order. toJson writes both
 * keys in a fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MinAppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<MinAppVersion>() {
    /**
     * selectName returns the index in this list, so the when branches 0 and 1 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum", "forced")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "minimum"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "forced"
    )

    override fun fromJson(reader: JsonReader): MinAppVersion? {
        var minimum: Int? = null
        var forced: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    minimum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minimum", "minimum", reader)
                1 ->
                    forced = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forced", "forced", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // {"minimum":5,"forced":true,"x":1} yields MinAppVersion(5, true).
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MinAppVersion(
            minimum = minimum
                ?: throw Util.missingProperty("minimum", "minimum", reader),
            forced = forced ?: throw Util.missingProperty("forced", "forced", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MinAppVersion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum")
        intAdapter.toJson(writer, value.minimum)
        writer.name("forced")
        booleanAdapter.toJson(writer, value.forced)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MinAppVersion)"
    }
}
