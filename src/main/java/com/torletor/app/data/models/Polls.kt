/*
 * Holds poll limits read from JSON; every limit is an optional Int that defaults to null, so any
 * absent key is accepted.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Polls(

    @Json(name = "max_expiration")
    val maxExpiration: Int? = null,

    @Json(name = "min_expiration")
    val minExpiration: Int? = null,

    @Json(name = "max_options")
    val maxOptions: Int? = null,

    @Json(name = "min_options")
    val minOptions: Int? = null,

    @Json(name = "max_characters_per_option")
    val maxCharactersPerOption: Int? = null
)
