/*
 * Holds an access token and a creation time, both kept as plain strings.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRegistration(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "created_at") val createdAt: String
)
