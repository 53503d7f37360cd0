/*
 * Holds five optional Int values mapped from snake_case JSON keys; each stays null when its key is
 * missing or is JSON null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Polls(
    @Json(name = "max_expiration") public val maxExpiration: Int? = null,
    @Json(name = "min_expiration") public val minExpiration: Int? = null,
    @Json(name = "max_options") public val maxOptions: Int? = null,
    @Json(name = "min_options") public val minOptions: Int? = null,
    @Json(name = "max_characters_per_option") public val maxCharactersPerOption: Int? = null
)
