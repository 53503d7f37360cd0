/*
 * Converts PredictionPositionsResponse to and from JSON for Moshi. fromJson reads status_id and
 * positions in any order, skips other names, and records in a mask whether positions appeared.
 * status_id must be present and non-null, or reading fails with a JsonDataException. toJson writes
 * both names, and as in the order adapter, the default-applying constructor is found by reflection
 * once and cached.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PredictionPositionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionPositionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_id", "positions")

    /**
     * This adapter is typed non-null, yet its result is still checked in fromJson, so a JSON null
     * for status_id is caught at read time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusId")
    private val positionsAdapter: JsonAdapter<List<PredictionPosition>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PredictionPosition::class.java),
        emptySet(),
        "positions"
    )

    override fun fromJson(reader: JsonReader): PredictionPositionsResponse {
        var statusId: String? = null
        var positions: List<PredictionPosition>? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusId = stringAdapter.fromJson(reader)
                    // A present but null status_id fails at once, reporting the reader's path.
                    // statusId never clears a mask bit, because it has no default.
                    if (statusId == null) {
                        throw Util.unexpectedNull("statusId", "status_id", reader)
                    }
                }
                1 -> {
                    positions = positionsAdapter.fromJson(reader)
                    // Bit 1 stands for positions, the second constructor parameter. Clearing it
                    // turns -1 into -3, which is 0xFFFFFFFD.
                    mask = mask and 0xFFFFFFFD.toInt()  // inv(2)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when positions was read. An absent status_id is caught in either branch by
        // missingProperty, so both paths enforce the required field.
        return if (mask == 0xFFFFFFFD.toInt()) {
            // The defaulted property was present, invoke direct constructor
            PredictionPositionsResponse(
                statusId = statusId ?: throw Util.missingProperty("statusId", "status_id", reader),
                positions = positions
            )
        } else {
            // Positions were absent: use the constructor that applies the default
            val constructor = constructorRef ?: PredictionPositionsResponse::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }

            // With positions absent the mask stays -1, bit 1 is set, and the synthetic constructor
            // applies the null default for positions. The trailing null fills the
            // DefaultConstructorMarker slot.
            constructor.newInstance(statusId ?: throw Util.missingProperty("statusId", "status_id", reader), positions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PredictionPositionsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status_id")
        stringAdapter.toJson(writer, value.statusId)
        writer.name("positions")
        positionsAdapter.toJson(writer, value.positions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PredictionPositionsResponse)"
    }

    @Volatile
    private var constructorRef: Constructor<PredictionPositionsResponse>? = null
}
