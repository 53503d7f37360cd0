package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The model used for representing a TorleTor Access Token.
 *
 * @param token The access token, read from the `access_token` json key.
 */
@JsonClass(generateAdapter = true)
data class AccessToken(
    @Json(name = "access_token")
    val token: String
)
