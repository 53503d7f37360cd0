/*
 * Models live sporting-event payloads that Moshi decodes from JSON, with one data class per kind
 * of sport under a sealed parent. The parent declares four status and naming fields that every
 * subclass overrides, so callers can read live state and names without knowing the sport.
 * Sport-specific fields need a `when` over the subclasses. Every field is nullable with a default,
 * so any key may be absent from the payload.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Live event payloads, one per kind of sport.
sealed class SportingEventData {
    /**
     * In every subclass, isLive and isOver default to false when the key is absent. An explicit
     * JSON null still yields null, so checks such as isLive == true treat both null and false as
     * not live.
     */
    abstract val isLive: Boolean?
    abstract val isOver: Boolean?
    abstract val eventName: String?
    abstract val displayName: String?

    @JsonClass(generateAdapter = true)
    data class BaseballGameData(
        @Json(name = "time") val time: String? = null,
        @Json(name = "inning") val inning: String? = null,
        @Json(name = "is_live") override val isLive: Boolean? = false,
        @Json(name = "is_over") override val isOver: Boolean? = false,
        @Json(name = "event_name") override val eventName: String? = null,
        @Json(name = "display_name") override val displayName: String? = null,
        @Json(name = "home_team") val homeTeam: GameTeam? = null,
        @Json(name = "away_team") val awayTeam: GameTeam? = null
    ) : SportingEventData()

    /**
     * Golf carries a leader name and a leaderboard list instead of two opposing sides. Nothing
     * here ties totalPlayers to the size of the leaderboard.
     */
    @JsonClass(generateAdapter = true)
    data class GolfEventData(
        @Json(name = "round") val round: String? = null,
        @Json(name = "leader") val leader: String? = null,
        @Json(name = "is_live") override val isLive: Boolean? = false,
        @Json(name = "is_over") override val isOver: Boolean? = false,
        @Json(name = "event_name") override val eventName: String? = null,
        @Json(name = "display_name") override val displayName: String? = null,
        @Json(name = "leaderboard") val leaderboard: List<GolfLeaderboardEntry>? = null,
        @Json(name = "total_players") val totalPlayers: Int? = null
    ) : SportingEventData()

    /**
     * Names the two sides fighter1 and fighter2 from the fighter_1 and fighter_2 keys rather than
     * home and away. The result is kept as raw text.
     */
    @JsonClass(generateAdapter = true)
    data class MMAFightData(
        @Json(name = "round") val round: String? = null,
        @Json(name = "result") val result: String? = null,
        @Json(name = "is_live") override val isLive: Boolean? = false,
        @Json(name = "is_over") override val isOver: Boolean? = false,
        @Json(name = "event_name") override val eventName: String? = null,
        @Json(name = "display_name") override val displayName: String? = null,
        @Json(name = "fighter_1") val fighter1: GameFighter? = null,
        @Json(name = "fighter_2") val fighter2: GameFighter? = null
    ) : SportingEventData()

    /**
     * Has the same home and away shape as BaseballGameData, but uses period where baseball uses
     * inning and adds leagueKey.
     */
    @JsonClass(generateAdapter = true)
    data class TeamGameData(
        @Json(name = "time") val time: String? = null,
        @Json(name = "period") val period: String? = null,
        @Json(name = "is_live") override val isLive: Boolean? = false,
        @Json(name = "is_over") override val isOver: Boolean? = false,
        @Json(name = "event_name") override val eventName: String? = null,
        @Json(name = "display_name") override val displayName: String? = null,
        @Json(name = "home_team") val homeTeam: GameTeam? = null,
        @Json(name = "away_team") val awayTeam: GameTeam? = null,
        @Json(name = "league_key") val leagueKey: String? = null
    ) : SportingEventData()

    /**
     * Holds currentSet as a number but currentGame as text, so the two are read and shown
     * differently.
     */
    @JsonClass(generateAdapter = true)
    data class TennisMatchData(
        @Json(name = "round") val round: String? = null,
        @Json(name = "is_live") override val isLive: Boolean? = false,
        @Json(name = "is_over") override val isOver: Boolean? = false,
        @Json(name = "event_name") override val eventName: String? = null,
        @Json(name = "display_name") override val displayName: String? = null,
        @Json(name = "player_1") val player1: GamePlayer? = null,
        @Json(name = "player_2") val player2: GamePlayer? = null,
        @Json(name = "current_set") val currentSet: Int? = null,
        @Json(name = "current_game") val currentGame: String? = null
    ) : SportingEventData()
}
