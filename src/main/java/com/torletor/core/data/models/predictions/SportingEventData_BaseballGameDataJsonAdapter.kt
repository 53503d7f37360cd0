/*
 * Reads and writes a SportingEventData.BaseballGameData as a JSON object with eight snake_case
 * keys. fromJson walks the object once. It stores each known key's value in a local and clears
 * that key's bit in an int mask, and it skips any other key. If all eight keys were seen, the
 * constructor is called directly; otherwise the mask goes to Kotlin's default-argument
 * constructor, which is found by reflection once and then cached, so absent keys get their
 * declared defaults. toJson writes all eight keys in a fixed order, and each value type has one
 * adapter shared by every field of that type.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

class SportingEventData_BaseballGameDataJsonAdapter(moshi: Moshi) : JsonAdapter<SportingEventData.BaseballGameData>() {
    @Volatile
    private var constructorRef: Constructor<SportingEventData.BaseballGameData>? = null

    /**
     * A key's position here is the index selectName returns, the mask bit it clears (index i
     * clears 1 shl i) and its parameter position in the reflective constructor, so all three
     * orders must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time", 
        "inning", 
        "is_live", 
        "is_over", 
        "event_name", 
        "display_name", 
        "home_team", 
        "away_team"
    )

    /**
     * One adapter serves time, inning, eventName and displayName.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "time")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")
    /**
     * One adapter serves both homeTeam and awayTeam.
     */
    private val gameTeamAdapter = moshi.adapter<GameTeam?>(GameTeam::class.java, emptySet(), "homeTeam")

    override fun fromJson(reader: JsonReader): SportingEventData.BaseballGameData? {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        // Each local stays null unless its key appears. A key given as JSON null still clears its
        // bit, so the property gets what the adapter returned for null rather than its default.
        var time: String? = null
        var inning: String? = null
        var isLive: Boolean? = null
        var isOver: Boolean? = null
        var eventName: String? = null
        var displayName: String? = null
        var homeTeam: GameTeam? = null
        var awayTeam: GameTeam? = null

        // Keys may come in any order. A repeated key overwrites the earlier value and clears a bit
        // that is already clear, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = stringAdapter.fromJson(reader)
                    // 0x1.inv() has every bit set except bit 0, so the AND clears only the time
                    // bit; for example -1 becomes -2.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    inning = stringAdapter.fromJson(reader)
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
                    homeTeam = gameTeamAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    awayTeam = gameTeamAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // both the name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with its low eight bits cleared, meaning every key was read. If only
        // away_team is missing, the mask is -128 with bit 7 still set, and the reflective path
        // below runs instead.
        if (mask == -256) {
            return SportingEventData.BaseballGameData(
                time = time,
                inning = inning,
                isLive = isLive,
                isOver = isOver,
                eventName = eventName,
                displayName = displayName,
                homeTeam = homeTeam,
                awayTeam = awayTeam
            )
        }

        // Missing properties fall back to their defaults through the synthetic constructor
        val constructor = this.constructorRef
            ?: SportingEventData.BaseballGameData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                GameTeam::class.java,
                GameTeam::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A set bit i makes parameter i take its declared default instead of the null passed for
        // it; the final null fills the marker parameter that only marks this constructor's
        // signature.
        return constructor.newInstance(
            time,
            inning,
            isLive,
            isOver,
            eventName,
            displayName,
            homeTeam,
            awayTeam,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SportingEventData.BaseballGameData?) {
        // Only a null top-level value is rejected; null fields inside a non-null value are handed
        // to their own adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match options exactly, so fromJson maps each key this writes back to the same
        // property.
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("inning")
        stringAdapter.toJson(writer, value.inning)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("is_over")
        booleanAdapter.toJson(writer, value.isOver)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("home_team")
        gameTeamAdapter.toJson(writer, value.homeTeam)
        writer.name("away_team")
        gameTeamAdapter.toJson(writer, value.awayTeam)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportingEventData.BaseballGameData)"
}
