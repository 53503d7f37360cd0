/*
 * Holds the current account id plus a list of AuthToken entries, mapped from snake_case JSON keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AuthTokens(
    @Json(name = "current_account_id")
    public val currentAccountId: String,
    @Json(name = "tokens")
    public val tokens: List<AuthToken>,
)
