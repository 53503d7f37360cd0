/*
 * Carries a new poll's option texts, its expiry as "expires_in", and an optional multiple-choice
 * flag for JSON.
 */
package com.torletor.core.data.models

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
