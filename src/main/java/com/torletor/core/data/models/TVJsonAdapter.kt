/*
 * Reads and writes TV objects as JSON with Moshi, mapping seven snake_case keys to the model's
 * properties. fromJson gathers values into nullable locals plus a bit mask that records which of
 * the two optional keys, image_url and description, appeared. When both appeared it calls the
 * primary constructor; otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so that absent keys take their declared defaults. start_time and end_time go through
 * whatever DateTime adapter the Moshi instance returns.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import org.joda.time.DateTime

class TVJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TV>() {

    /**
     * Indices 0 to 6 drive the when branches in fromJson and match the constructor parameter
     * positions, so mask bits 4 and 5 stand for image_url and description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "start_time",
        "end_time", "name", "image_url", "description", "pltv_timespan")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "channelId")

    private val timeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
        "startTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timeSpan")

    /**
     * Set after the first reflective lookup and reused afterwards; two threads racing on that
     * first call would each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TV>? = null

    /**
     * Capacity 24 is the exact length of GeneratedJsonAdapter(TV): 21 + 2 + 1 characters.
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("TV").append(')')
    }

    override fun fromJson(reader: JsonReader): TV? {
        var channelId: Int? = null
        var startTime: DateTime? = null
        var endTime: DateTime? = null
        var name: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var timeSpan: Long? = null
        // Starts with all bits set, meaning every parameter takes its default; each optional key
        // that is read clears its bit. With both keys present: -1 and ~16 and ~32 = -49.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channelId = intAdapter.fromJson(reader) ?:
                            throw unexpectedNull("channelId", "channel_id", reader)
                }

                1 -> {
                    startTime = timeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("startTime", "start_time", reader)
                }

                2 -> {
                    endTime = timeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("endTime", "end_time", reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("name", "name", reader)
                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied and the default is not used.
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    timeSpan = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("timeSpan", "pltv_timespan", reader)
                }
            }
        }
        reader.endObject()

        // -49 means both optional keys were read, so no defaults are needed and the plain
        // constructor is used without reflection.
        if (mask0 == -49) {
            return TV(
                channelId = channelId ?: throw missingProperty("channelId", "channel_id", reader),
                startTime = startTime ?: throw missingProperty("startTime", "start_time", reader),
                endTime = endTime ?: throw missingProperty("endTime", "end_time", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                imageUrl = imageUrl,
                description = description,
                timeSpan = timeSpan ?: throw missingProperty("timeSpan", "pltv_timespan", reader)
            )
        }

        // The parameters are the seven properties, then the Int mask and the marker Kotlin adds to
        // default-arguments constructors; any type that differs from TV's declaration makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val constructor = constructorRef ?: TV::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, DateTime::class.java, DateTime::class.java,
            String::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // With only image_url present the mask is -17: bit 5 is still set, so description takes
        // its default. Required values are checked before the call, and null is passed for the
        // marker.
        return constructor.newInstance(
            channelId ?: throw missingProperty("channelId", "channel_id", reader),
            startTime ?: throw missingProperty("startTime", "start_time", reader),
            endTime ?: throw missingProperty("endTime", "end_time", reader),
            name ?: throw missingProperty("name", "name", reader),
            imageUrl,
            description,
            timeSpan ?: throw missingProperty("timeSpan", "pltv_timespan", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TV?) {
        // Writing a null TV throws instead of emitting JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channel_id")
        intAdapter.toJson(writer, value_.channelId)
        writer.name("start_time")
        timeAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        timeAdapter.toJson(writer, value_.endTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("pltv_timespan")
        longAdapter.toJson(writer, value_.timeSpan)
        writer.endObject()
    }
}
