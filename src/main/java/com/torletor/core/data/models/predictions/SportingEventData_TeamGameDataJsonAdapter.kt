/*
 * Converts SportingEventData.TeamGameData to and from a JSON object with nine snake_case keys, the
 * last of which is league_key. While reading, each known key sets a local and clears its bit in an
 * int mask, and other keys are skipped. With nine keys, a full read leaves -512 rather than -256.
 * A full read goes straight to the constructor. Any gap routes the mask to Kotlin's
 * default-argument constructor, which is reflected once and cached, so absent keys receive
 * defaults. Writing outputs all nine keys in order, with a shared adapter per value type.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util

class SportingEventData_TeamGameDataJsonAdapter(moshi: Moshi) : JsonAdapter<SportingEventData.TeamGameData>() {
    @Volatile
    private var constructorRef: Constructor<SportingEventData.TeamGameData>? = null

    /**
     * The index selectName returns is the key's bit number and its constructor parameter position;
     * league_key is index 8 and so uses bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time", 
        "period", 
        "is_live", 
        "is_over", 
        "event_name", 
        "display_name", 
        "home_team", 
        "away_team", 
        "league_key"
    )

    /**
     * Used for time, period, eventName, displayName and leagueKey.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "time")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")
    /**
     * Used for both homeTeam and awayTeam.
     */
    private val gameTeamAdapter = moshi.adapter<GameTeam?>(GameTeam::class.java, emptySet(), "homeTeam")

    override fun fromJson(reader: JsonReader): SportingEventData.TeamGameData? {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        // A key whose value is JSON null still clears its bit, so that property becomes null and
        // does not fall back to a default.
        var time: String? = null
        var period: String? = null
        var isLive: Boolean? = null
        var isOver: Boolean? = null
        var eventName: String? = null
        var displayName: String? = null
        var homeTeam: GameTeam? = null
        var awayTeam: GameTeam? = null
        var leagueKey: String? = null

        // The order of keys in the input is irrelevant; a duplicated key keeps the value read
        // last.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = stringAdapter.fromJson(reader)
                    // 0x1.inv() is all ones except bit 0, so -1 turns into -2 and the other keys'
                    // bits are untouched.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    period = stringAdapter.fromJson(reader)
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
                8 -> {
                    leagueKey = stringAdapter.fromJson(reader)
                    // This is the ninth bit, which is why the complete-mask check below differs
                    // from the eight-key adapters.
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -512 means bits 0 to 8 are all clear. A payload with every key but league_key leaves
        // -256, which fails this check, so leagueKey takes its default.
        if (mask == -512) {
            return SportingEventData.TeamGameData(
                time = time,
                period = period,
                isLive = isLive,
                isOver = isOver,
                eventName = eventName,
                displayName = displayName,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                leagueKey = leagueKey
            )
        }

        // Missing properties fall back to their defaults through the synthetic constructor
        val constructor = this.constructorRef
            ?: SportingEventData.TeamGameData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                GameTeam::class.java,
                GameTeam::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For each set bit i, parameter i gets its declared default in place of the null passed;
        // the final null fills the marker parameter.
        return constructor.newInstance(
            time,
            period,
            isLive,
            isOver,
            eventName,
            displayName,
            homeTeam,
            awayTeam,
            leagueKey,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SportingEventData.TeamGameData?) {
        // Rejects only a null top-level value; null fields of a non-null value are still sent to
        // their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name here matches options, so fromJson reads each written key back into the
        // same property.
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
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
        writer.name("league_key")
        stringAdapter.toJson(writer, value.leagueKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportingEventData.TeamGameData)"
}
