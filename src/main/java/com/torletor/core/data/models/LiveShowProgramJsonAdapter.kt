/*
 * Converts LiveShowProgram objects to and from JSON objects with five snake_case keys, using two
 * Moshi string adapters that differ only in whether they accept null. fromJson collects values in
 * any key order, clears a mask bit when description or image_url appears, and then picks between
 * the direct constructor and a cached reflected one that applies defaults. The start and end times
 * pass through as plain strings with no parsing. toJson writes every key back in one fixed order.
 */
package com.torletor.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LiveShowProgramJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveShowProgram>() {
    /**
     * The position of each name here is the selectName result handled by the matching when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "start_time",
            "end_time",
            "image_url",
        )

    /**
     * This adapter rejects null and serves title, start_time and end_time, while
     * nullableStringAdapter serves description and image_url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; concurrent first
     * uses may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveShowProgram>? = null

    override fun fromJson(reader: JsonReader): LiveShowProgram {
        var title: String? = null
        var description: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var image: String? = null

        // A bit stays set for each optional property that was absent, so its default value applies
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key so the message points
                // at the offending input.
                0 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bit 0x2 matches description's position 1 among the constructor parameters,
                    // and a present null still clears it.
                    mask0 = mask0 and 0x2.inv()
                }

                2 ->
                    startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "startTime",
                            "start_time",
                            reader,
                        )

                3 ->
                    endTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "endTime",
                            "end_time",
                            reader,
                        )

                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // Bit 0x10 matches imageUrl at parameter position 4, and the value is stored
                    // in the local variable named image.
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present: no defaults needed
        if (mask0 == -19) {
            // The check against -19 compares with -1 after bits 0x2 and 0x10 are cleared (-1 -
            // 18), which means both optional keys were seen.
            return LiveShowProgram(
                title = title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
                description = description,
                startTime = startTime ?: throw Util.missingProperty(
                    "startTime",
                    "start_time",
                    reader,
                ),
                endTime = endTime ?: throw Util.missingProperty(
                    "endTime",
                    "end_time",
                    reader,
                ),
                imageUrl = image,
            )
        }
        // For example, JSON that has image_url but no description gives mask0 = -1 & ~0x10 = -17,
        // so bit 0x2 stays set and description takes its default of null.
        val localConstructor: Constructor<LiveShowProgram> =
            this.constructorRef
                ?: LiveShowProgram::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Required properties are checked again on this path because the mask covers only
        // description and imageUrl, and the final null fills the marker slot.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
            description,
            startTime ?: throw Util.missingProperty(
                "startTime",
                "start_time",
                reader,
            ),
            endTime ?: throw Util.missingProperty(
                "endTime",
                "end_time",
                reader,
            ),
            image,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveShowProgram?,
    ) {
        // Only non-null values can be written, so a nullable value must go through nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All five keys are written whatever was read, and imageUrl goes out under image_url.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value_.title,
        )
        writer.name("description")
        nullableStringAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("start_time")
        stringAdapter.toJson(
            writer,
            value_.startTime,
        )
        writer.name("end_time")
        stringAdapter.toJson(
            writer,
            value_.endTime,
        )
        writer.name("image_url")
        nullableStringAdapter.toJson(
            writer,
            value_.imageUrl,
        )
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the built label.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter")
                .append('(')
                .append("LiveShowProgram")
                .append(')')
        }
}
