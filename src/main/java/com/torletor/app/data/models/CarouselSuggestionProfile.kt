/*
 * Carries an account's id, avatar, display name, acct, note and verified and premium flags, bound
 * to JSON keys such as account_id by a generated Moshi adapter. Only premium may be omitted,
 * defaulting to null; every other property must appear.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselSuggestionProfile(
    @param:Json(name = "account_id") @property:Json(name = "account_id") val id: String,
    @param:Json(name = "account_avatar") @property:Json(name = "account_avatar") val avatar: String,
    @param:Json(name = "display_name") @property:Json(name = "display_name") val displayName: String,
    @param:Json(name = "acct") @property:Json(name = "acct") val acct: String,
    @param:Json(name = "note") @property:Json(name = "note") val note: String,
    @param:Json(name = "verified") @property:Json(name = "verified") val verified: Boolean,
    @param:Json(name = "premium") @property:Json(name = "premium") val premium: Boolean? = null,
)
