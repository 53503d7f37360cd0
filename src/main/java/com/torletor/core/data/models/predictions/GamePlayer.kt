/*
 * Holds a player's name, optional abbreviation, the sets list and the current-set games count;
 * keys absent from the JSON fall back to these defaults.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GamePlayer(
  @Json(name = "name")
  public val name: String = "",
  @Json(name = "abbreviation")
  public val abbreviation: String? = null,
  @Json(name = "sets")
  public val sets: List<Int>? = null,
  @Json(name = "current_set_games")
  public val currentSetGames: Int? = null,
)
