package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Suggested account shown in a carousel. */
@JsonClass(generateAdapter = true)
data class CarouselSuggestion(
    @Json(name = "account_id") val id: String,
    @Json(name = "account_avatar") val avatar: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "acct") val acct: String,
    @Json(name = "note") val note: String,
    @Json(name = "verified") val verified: Boolean
)
