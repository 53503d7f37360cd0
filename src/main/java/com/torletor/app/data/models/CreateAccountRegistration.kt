/*
 * Holds the "access_token" and "created_at" values of a JSON object under Kotlin property names;
 * both are required, non-null strings.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRegistration(
    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "created_at")
    val createdAt: String
)
