/*
 * Holds an account id and a token string, read from JSON keys account_id and token.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AuthToken(
    @Json(name = "account_id")
    public val accountId: String,
    @Json(name = "token")
    public val token: String,
)
