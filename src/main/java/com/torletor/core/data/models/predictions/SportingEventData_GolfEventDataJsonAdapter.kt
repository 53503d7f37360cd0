/*
 * Maps SportingEventData.GolfEventData to and from a JSON object with eight snake_case keys,
 * including a leaderboard list and a player count. On read, each known key fills a local and
 * clears its bit in an int mask, and unknown keys are skipped. A fully cleared low byte lets the
 * plain constructor run. Any other mask goes to Kotlin's default-argument constructor, which is
 * looked up by reflection once and then cached, so missing keys take the class defaults. Writing
 * emits every key in declaration order, using one adapter per value type.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

class SportingEventData_GolfEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<SportingEventData.GolfEventData>() {
    @Volatile
    private var constructorRef: Constructor<SportingEventData.GolfEventData>? = null

    /**
     * The index selectName returns for a key is also its bit in the mask and its parameter slot in
     * the reflective constructor, so reordering one requires reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "round", 
        "leader", 
        "is_live", 
        "is_over", 
        "event_name", 
        "display_name", 
        "leaderboard", 
        "total_players"
    )

    /**
     * One adapter serves round, leader, eventName and displayName.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "round")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")
    /**
     * The parameterized type gives Moshi the GolfLeaderboardEntry element type, so list items are
     * decoded as entries and not as generic maps.
     */
    private val leaderboardAdapter = moshi.adapter<List<GolfLeaderboardEntry>?>(
        Types.newParameterizedType(List::class.java, GolfLeaderboardEntry::class.java), 
        emptySet(), 
        "leaderboard"
    )
    /**
     * Uses the boxed Integer type because totalPlayers is nullable; a primitive int could not
     * carry an absent or null count.
     */
    private val totalPlayersAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalPlayers")

    override fun fromJson(reader: JsonReader): SportingEventData.GolfEventData? {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        // A key that holds JSON null still counts as present, so its property ends up null and not
        // defaulted.
        var round: String? = null
        var leader: String? = null
        var isLive: Boolean? = null
        var isOver: Boolean? = null
        var eventName: String? = null
        var displayName: String? = null
        var leaderboard: List<GolfLeaderboardEntry>? = null
        var totalPlayers: Int? = null

        // Key order does not matter; if a key repeats, its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    round = stringAdapter.fromJson(reader)
                    // Clears only bit 0, for example taking -1 to -2, and leaves the bits of the
                    // other keys unchanged.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    leader = stringAdapter.fromJson(reader)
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
                    leaderboard = leaderboardAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    totalPlayers = totalPlayersAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed and returns -1, so the name
                    // and its value are both skipped to move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 means bits 0 to 7 are all clear, so every key was present. For example, if
        // leaderboard and total_players are missing, bits 6 and 7 remain set, the mask is -64, and
        // the defaults path runs.
        if (mask == -256) {
            return SportingEventData.GolfEventData(
                round = round,
                leader = leader,
                isLive = isLive,
                isOver = isOver,
                eventName = eventName,
                displayName = displayName,
                leaderboard = leaderboard,
                totalPlayers = totalPlayers
            )
        }

        // Missing properties fall back to their defaults through the synthetic constructor
        val constructor = this.constructorRef
            ?: SportingEventData.GolfEventData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set mask bit i makes parameter i use its declared default, so the null passed in
        // that slot is ignored. The trailing null fills the marker parameter.
        return constructor.newInstance(
            round,
            leader,
            isLive,
            isOver,
            eventName,
            displayName,
            leaderboard,
            totalPlayers,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SportingEventData.GolfEventData?) {
        // A null top-level value is refused here. Null fields of a non-null value still go to
        // their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with exactly the names in options, so anything this writes is read back
        // by fromJson into the same properties.
        writer.beginObject()
        writer.name("round")
        stringAdapter.toJson(writer, value.round)
        writer.name("leader")
        stringAdapter.toJson(writer, value.leader)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("is_over")
        booleanAdapter.toJson(writer, value.isOver)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("leaderboard")
        leaderboardAdapter.toJson(writer, value.leaderboard)
        writer.name("total_players")
        totalPlayersAdapter.toJson(writer, value.totalPlayers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportingEventData.GolfEventData)"
}
