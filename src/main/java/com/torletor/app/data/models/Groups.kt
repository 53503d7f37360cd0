/*
 * Holds four optional integer limits, each mapped to a snake_case JSON key. Every field defaults
 * to null, so an empty object yields all nulls.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Groups constructor(
    @Json(name = "max_characters_name")
    val maxCharactersName: Int? = null,
    @Json(name = "max_characters_description")
    val maxCharactersDescription: Int? = null,
    @Json(name = "max_admins_allowed")
    val maxAdminsAllowed: Int? = null,
    @Json(name = "max_pins_allowed")
    val maxPinsAllowed: Int? = null
)
