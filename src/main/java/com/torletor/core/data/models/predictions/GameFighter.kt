/*
 * Holds one fighter's name, optional winner flag and abbreviation; keys missing from the JSON fall
 * back to these defaults.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameFighter(
  @Json(name = "name")
  public val name: String = "",
  @Json(name = "is_winner")
  public val isWinner: Boolean? = null,
  @Json(name = "abbreviation")
  public val abbreviation: String? = null,
)
