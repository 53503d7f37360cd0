/*
 * Holds four optional group limits read from snake_case JSON keys; each defaults to null, so any
 * key may be missing from the input.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Groups(
    @Json(name = "max_characters_name")
    val maxCharactersName: Int? = null,
    @Json(name = "max_characters_description")
    val maxCharactersDescription: Int? = null,
    @Json(name = "max_admins_allowed")
    val maxAdminsAllowed: Int? = null,
    @Json(name = "max_pins_allowed")
    val maxPinsAllowed: Int? = null,
)
