/*
 * Converts tennis match objects to and from JSON objects with nine snake_case keys, passing each
 * value to a nested adapter obtained from the Moshi instance. Reading walks the keys once and
 * records in a bit mask which properties were seen. It then picks a constructor: the direct one
 * when all nine keys were present, or a reflective one that applies the class defaults for the
 * missing properties. That reflective constructor is cached in a volatile field after its first
 * lookup. Writing always emits all nine keys in a fixed order.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SportingEventData_TennisMatchDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportingEventData.TennisMatchData>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round", "is_live", "is_over",
        "event_name", "display_name", "player_1", "player_2", "current_set", "current_game")

    /**
     * One adapter serves all four string properties: round, event_name, display_name and
     * current_game.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "round")

    /**
     * The boxed Boolean type lets the adapter yield null, and is_live and is_over share it.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isLive")

    private val gamePlayerAdapter: JsonAdapter<GamePlayer?> = moshi.adapter(GamePlayer::class.java,
        emptySet(), "player1")

    /**
     * The boxed Int type lets current_set be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentSet")

    @Volatile
    private var constructorRef: Constructor<SportingEventData.TennisMatchData>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter").append('(').append("SportingEventData.TennisMatchData").append(')')
    }

    override fun fromJson(reader: JsonReader): SportingEventData.TennisMatchData? {
        reader.beginObject()
        var round: String? = null
        var isLive: Boolean? = null
        var isOver: Boolean? = null
        var eventName: String? = null
        var displayName: String? = null
        var player1: GamePlayer? = null
        var player2: GamePlayer? = null
        var currentSet: Int? = null
        var currentGame: String? = null
        // Bit i (0 to 8) stands for the property at index i of options. Each bit starts set and is
        // cleared when its key is read, so a bit still set afterwards means "use the default". A
        // repeated key overwrites the earlier value and clears the same bit again.
        var mask = 0xffffffffu.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // round (name = "round")
                0 -> {
                    round = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                // isLive (name = "is_live")
                1 -> {
                    isLive = booleanAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                // isOver (name = "is_over")
                2 -> {
                    isOver = booleanAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                // eventName (name = "event_name")
                3 -> {
                    eventName = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                // displayName (name = "display_name")
                4 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                // player1 (name = "player_1")
                5 -> {
                    player1 = gamePlayerAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                // player2 (name = "player_2")
                6 -> {
                    player2 = gamePlayerAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                // currentSet (name = "current_set")
                7 -> {
                    currentSet = integerAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                // currentGame (name = "current_game")
                8 -> {
                    currentGame = stringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, meaning every key was seen; the upper
        // bits stay set and play no part in the check.
        if (mask == 0xfffffe00.toInt()) {
            // Every property was read, so the primary constructor can be used
            @Suppress("UNCHECKED_CAST")
            return SportingEventData.TennisMatchData(
                round = round,
                isLive = isLive,
                isOver = isOver,
                eventName = eventName,
                displayName = displayName,
                player1 = player1,
                player2 = player2,
                currentSet = currentSet,
                currentGame = currentGame
            )
        }
        // Some properties are missing; the synthetic constructor fills in their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<SportingEventData.TennisMatchData>? = this.constructorRef
        if (localConstructor == null) {
            // The lookup lists the nine property types, then a primitive int for the mask and a
            // DefaultConstructorMarker, which is the shape of Kotlin's defaults-aware constructor;
            // if the shapes differ, getDeclaredConstructor throws NoSuchMethodException.
            localConstructor = SportingEventData.TennisMatchData::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, GamePlayer::class.java, GamePlayer::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // Suppose the input holds only "round" and "is_live": the mask ends as 0xfffffffc. Bits 0
        // and 1 are clear, so those two values are used. Bits 2 to 8 are still set, so the
        // constructor substitutes defaults for the other seven parameters, whose passed values
        // here are null.
        return localConstructor.newInstance(
            round,
            isLive,
            isOver,
            eventName,
            displayName,
            player1,
            player2,
            currentSet,
            currentGame,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SportingEventData.TennisMatchData?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output read back by fromJson maps each
        // value to the same property.
        writer.beginObject()
        writer.name("round")
        stringAdapter.toJson(writer, value.round)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("is_over")
        booleanAdapter.toJson(writer, value.isOver)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("player_1")
        gamePlayerAdapter.toJson(writer, value.player1)
        writer.name("player_2")
        gamePlayerAdapter.toJson(writer, value.player2)
        writer.name("current_set")
        integerAdapter.toJson(writer, value.currentSet)
        writer.name("current_game")
        stringAdapter.toJson(writer, value.currentGame)
        writer.endObject()
    }
}
