/*
 * Converts PredictionGraphSeries to and from a JSON object with "name", "colors" and "datapoints".
 * fromJson finds each key's index in options, hands nested values to the colors adapter and a
 * list-of-list-of-Double adapter, and records seen keys in a bitmask. An explicit JSON null for
 * name or datapoints fails at once, while a null colors is kept. With all three keys present the
 * class constructor is used; otherwise a reflectively found, cached constructor applies the
 * defaults for missing keys.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PredictionGraphSeriesJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionGraphSeries>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "colors", "datapoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val colorsAdapter: JsonAdapter<PredictionGraphColors?> = moshi.adapter(
        PredictionGraphColors::class.java,
        emptySet(),
        "colors"
    )

    /**
     * Builds the type List<List<Double>>; the inner argument uses the boxed Double class because
     * generic type arguments must be reference types.
     */
    private val datapointsAdapter: JsonAdapter<List<List<Double>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        ),
        emptySet(),
        "datapoints"
    )

    @Volatile
    private var constructorRef: Constructor<PredictionGraphSeries>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(PredictionGraphSeries)")
    }

    override fun fromJson(reader: JsonReader): PredictionGraphSeries {
        reader.beginObject()

        // Bits 0, 1 and 2 stand for name, colors and datapoints and are cleared as each key is
        // read; unknown keys leave the mask untouched, and a repeated key keeps its last value.
        var mask: Int = -1
        var name: String? = null
        var colors: PredictionGraphColors? = null
        var datapoints: List<List<Double>>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    colors = colorsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    datapoints = datapointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("datapoints", "datapoints", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. For input {"name":"A"} the mask is
        // 0xfffffffe; bits 1 and 2 stay set, so colors becomes null and datapoints an empty list.
        // An absent name likewise becomes an empty string rather than the null held in the local.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters match the Kotlin constructor's signature. Invoke it directly.
            return PredictionGraphSeries(
                name as String,
                colors,
                datapoints as List<List<Double>>
            )
        } else {
            // Reflectively invoke the synthetic constructor defaulting all absent parameters.
            val localConstructor = this.constructorRef ?:
                    PredictionGraphSeries::class.java.getDeclaredConstructor(
                        java.lang.String::class.java,
                        PredictionGraphColors::class.java,
                        java.util.List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                colors,
                datapoints,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null argument instead of writing it, then writes all three keys in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: PredictionGraphSeries?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)

        writer.name("colors")
        this.colorsAdapter.toJson(writer, value_.colors)

        writer.name("datapoints")
        this.datapointsAdapter.toJson(writer, value_.datapoints)

        writer.endObject()
    }
}
