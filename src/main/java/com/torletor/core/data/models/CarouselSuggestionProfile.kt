/*
 * Describes a suggested account as it arrives in JSON, mapping snake_case keys to properties;
 * every field is required except premium, which defaults to null when absent.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CarouselSuggestionProfile(
    @Json(name = "account_id")
    val id: String,
    @Json(name = "account_avatar")
    val avatar: String,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "acct")
    val acct: String,
    @Json(name = "note")
    val note: String,
    @Json(name = "verified")
    val verified: Boolean,
    @Json(name = "premium")
    val premium: Boolean? = null,
)
