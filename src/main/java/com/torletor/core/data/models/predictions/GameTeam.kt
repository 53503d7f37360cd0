/*
 * Holds a team's name, optional score, colors list and abbreviation; GameTeamJsonAdapter uses
 * these defaults for any keys the JSON omits.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameTeam(
  @Json(name = "name")
  public val name: String = "",
  @Json(name = "score")
  public val score: Int? = null,
  @Json(name = "colors")
  public val colors: List<String>? = null,
  @Json(name = "abbreviation")
  public val abbreviation: String? = null,
)
