/*
 * Describes a new poll as its option texts, an expiry value and an optional multiple-choice flag,
 * serialised to JSON.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPoll(
    @Json(name = "options")
    val options: List<String>,
    @Json(name = "expires_in")
    val expiresIn: Int,
    @Json(name = "multiple")
    val multiple: Boolean?
)
