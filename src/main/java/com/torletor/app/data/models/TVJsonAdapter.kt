/*
 * Reads and writes TV as a JSON object with seven keys. fromJson collects values into nullable
 * locals and a bit mask. When both image_url and description were present, it calls the TV
 * constructor directly. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so TV's own defaults fill in whichever of the two was absent; that constructor is
 * looked up once and cached in constructorRef. Five keys are required and fail with a
 * missing-property error if absent, while image_url and description accept null. toJson always
 * writes all seven keys.
 */
package com.torletor.app.data.models

import R5.JsonAdapter
import R5.JsonReader
import R5.JsonWriter
import R5.Moshi
import R5.Options
import S5.Util
import ff.a_2
import java.lang.reflect.Constructor

class TVJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TV>() {
    /**
     * Index order matters twice: it numbers the when branches, and bits 4 and 5 of mask match
     * positions 4 and 5 here, image_url and description.
     */
    private val options: Options =
        Options.of(
            "channel_id",
            "start_time",
            "end_time",
            "name",
            "image_url",
            "description",
            "pltv_timespan",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "channelId",
        )

    /**
     * Serves both start_time and end_time.
     */
    private val timestampAdapter: JsonAdapter<a_2> =
        moshi.adapter<a_2>(
            a_2::class.java,
            emptySet(),
            "startTime",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Serves image_url and description, whose JSON nulls are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "timeSpan",
        )

    @Volatile
    private var constructorRef: Constructor<TV>? = null

    override fun fromJson(reader: JsonReader): TV {
        var channelId: Int? = null
        var startTime: a_2? = null
        var endTime: a_2? = null
        var name: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var timeSpan: Long? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channelId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "channelId",
                                "channel_id",
                                reader,
                            )
                }

                1 -> {
                    startTime =
                        timestampAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startTime",
                                "start_time",
                                reader,
                            )
                }

                2 -> {
                    endTime =
                        timestampAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "endTime",
                                "end_time",
                                reader,
                            )
                }

                3 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16). Starting from -1, this gives -17 if only image_url
                    // was seen.
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (value 32). Both keys together give -1 and not 16 and not 32 =
                    // -49, the value tested after the loop.
                    mask = mask and (1 shl 5).inv()
                }

                // pltv_timespan does not touch mask, so timeSpan is required even on the
                // reflective path.
                6 -> {
                    timeSpan =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timeSpan",
                                "pltv_timespan",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Both imageUrl and description were read, so no defaults are needed
        if (mask == -49) {
            // Arguments are evaluated in order, so the first absent key among channel_id,
            // start_time, end_time, name and pltv_timespan is the one reported.
            return TV(
                channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl,
                description = description,
                timeSpan = timeSpan ?: throw Util.missingProperty("timeSpan", "pltv_timespan", reader),
            )
        }
        // Otherwise the synthetic constructor fills in the defaults selected by the mask
        val constructor: Constructor<TV> =
            constructorRef
                ?: TV::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    a_2::class.java,
                    a_2::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // The first seven arguments mirror TV's parameters, then mask selects the defaults and
        // null fills the marker slot. For example, with only description present mask is -33: bit
        // 4 is still set, so TV's default for imageUrl is used, while bit 5 is clear, so the value
        // read for description is kept even when it was a JSON null.
        return constructor.newInstance(
            channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl,
            description,
            timeSpan ?: throw Util.missingProperty("timeSpan", "pltv_timespan", reader),
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TV?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        intAdapter.toJson(writer, value_.channelId)
        writer.name("start_time")
        timestampAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        timestampAdapter.toJson(writer, value_.endTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        // Both nullable keys are written unconditionally, with null values passed straight to
        // nullableStringAdapter.
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("pltv_timespan")
        longAdapter.toJson(writer, value_.timeSpan)
        writer.endObject()
    }

    /**
     * 24 is the exact length of GeneratedJsonAdapter(TV).
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("TV").append(')')
    }
}
