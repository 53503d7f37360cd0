/*
 * Converts between GolfLeaderboardEntry and its JSON object form with Moshi. fromJson walks the
 * object's keys through the options table and decodes each value with the matching delegate
 * adapter. It records in a bit mask which fields were seen, and that mask then chooses between the
 * plain constructor and the Kotlin default-arguments constructor. That second constructor is
 * looked up once by reflection and cached, which is the only state kept between calls. toJson
 * writes all four keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GolfLeaderboardEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GolfLeaderboardEntry>() {
    /**
     * Key order here fixes the indices selectName returns: 0 name, 1 score_to_par, 2
     * total_strokes, 3 position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "score_to_par", "total_strokes", "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "scoreToPar")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<GolfLeaderboardEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GolfLeaderboardEntry)"

    override fun fromJson(reader: JsonReader): GolfLeaderboardEntry {
        var name: String? = null
        var scoreToPar: Int? = 0
        var totalStrokes: Int? = 0
        var position: Int? = null
        // Starts with every bit set; clearing bit n marks constructor parameter n as found in
        // JSON, so its default is not applied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    // -2 clears bit 0; the other branches clear bits 1, 2 and 3 with -3, -5 and
                    // -9.
                    mask = mask and -2
                }
                1 -> {
                    scoreToPar =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scoreToPar", "score_to_par", reader)
                    mask = mask and -3
                }
                2 -> {
                    totalStrokes =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalStrokes", "total_strokes", reader)
                    mask = mask and -5
                }
                3 -> {
                    // Unlike the other fields, an explicit JSON null here is stored as null
                    // instead of throwing.
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its value are
                    // both consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so all four keys appeared; the !! calls below
        // then hold because each branch rejected null.
        if (mask == -16) {
            return GolfLeaderboardEntry(
                name = name!!,
                scoreToPar = scoreToPar!!,
                totalStrokes = totalStrokes!!,
                position = position,
            )
        }

        // At least one key was missing. The synthetic constructor takes the four values, then the
        // mask, then a marker, and its parameter types must match exactly: position is boxed and
        // the other numbers are primitive.
        val localConstructor =
            constructorRef
                ?: GolfLeaderboardEntry::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

        // Example: JSON with only name and score_to_par leaves mask at -1 & -2 & -3 = -4, so bits
        // 2 and 3 stay set and total_strokes and position get 0 and null.
        return localConstructor.newInstance(name, scoreToPar, totalStrokes, position, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: GolfLeaderboardEntry?,
    ) {
        // The adapter itself rejects a null entry; wrapping it with nullSafe() is how null is
        // allowed.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("score_to_par")
        intAdapter.toJson(writer, value.scoreToPar)
        writer.name("total_strokes")
        intAdapter.toJson(writer, value.totalStrokes)
        // A null position is handed to the writer as a null value; whether the key is kept depends
        // on the writer's serializeNulls setting.
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
