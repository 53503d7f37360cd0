/*
 * Converts SportingEventData.MMAFightData between Kotlin objects and JSON objects with eight
 * snake_case keys, including fighter_1 and fighter_2. When parsing, each recognised key stores its
 * value in a local and clears a matching bit in an int mask, while unrecognised keys are
 * discarded. If all eight keys were read, the primary constructor is called. Otherwise the mask is
 * passed to Kotlin's default-argument constructor, which is fetched reflectively once and cached,
 * so missing keys get their defaults. Serialising writes every key in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

class SportingEventData_MMAFightDataJsonAdapter(moshi: Moshi) : JsonAdapter<SportingEventData.MMAFightData>() {
    @Volatile
    private var constructorRef: Constructor<SportingEventData.MMAFightData>? = null

    /**
     * Position here equals the index from selectName, the mask bit cleared and the constructor
     * parameter slot; fighter_1 and fighter_2 map to fighter1 and fighter2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "round", 
        "result", 
        "is_live", 
        "is_over", 
        "event_name", 
        "display_name", 
        "fighter_1", 
        "fighter_2"
    )

    /**
     * Serves round, result, eventName and displayName.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "round")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")
    /**
     * Reused for both fighter1 and fighter2.
     */
    private val fighterAdapter = moshi.adapter<GameFighter?>(GameFighter::class.java, emptySet(), "fighter1")

    override fun fromJson(reader: JsonReader): SportingEventData.MMAFightData? {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        // If a key's value is JSON null, its bit is still cleared, so the property stays null
        // instead of being defaulted.
        var round: String? = null
        var result: String? = null
        var isLive: Boolean? = null
        var isOver: Boolean? = null
        var eventName: String? = null
        var displayName: String? = null
        var fighter1: GameFighter? = null
        var fighter2: GameFighter? = null

        // Keys can appear in any order, and if one repeats, the last value read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    round = stringAdapter.fromJson(reader)
                    // ANDing with 0x1.inv() clears bit 0 alone; starting from -1 the mask becomes
                    // -2.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    result = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isLive = booleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    isOver = booleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    eventName = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    fighter1 = fighterAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    fighter2 = fighterAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // An unknown name is left unread when selectName returns -1, so skipName and
                    // then skipValue move past the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 has its eight low bits clear, so all keys were present. If only round is missing,
        // bit 0 stays set, the mask is -255, and the code falls through to the defaults path.
        if (mask == -256) {
            return SportingEventData.MMAFightData(
                round = round,
                result = result,
                isLive = isLive,
                isOver = isOver,
                eventName = eventName,
                displayName = displayName,
                fighter1 = fighter1,
                fighter2 = fighter2
            )
        }

        // Missing properties fall back to their defaults through the synthetic constructor
        val constructor = this.constructorRef
            ?: SportingEventData.MMAFightData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                GameFighter::class.java,
                GameFighter::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A set bit i tells the constructor to use the default for parameter i and ignore the null
        // given; the last argument fills the marker slot.
        return constructor.newInstance(
            round,
            result,
            isLive,
            isOver,
            eventName,
            displayName,
            fighter1,
            fighter2,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SportingEventData.MMAFightData?) {
        // Only a null top-level object is refused; null fighters or strings inside an object are
        // passed on to their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names written here are identical to those in options, so fromJson maps each emitted key
        // back to the same property.
        writer.beginObject()
        writer.name("round")
        stringAdapter.toJson(writer, value.round)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("is_over")
        booleanAdapter.toJson(writer, value.isOver)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("fighter_1")
        fighterAdapter.toJson(writer, value.fighter1)
        writer.name("fighter_2")
        fighterAdapter.toJson(writer, value.fighter2)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportingEventData.MMAFightData)"
}
