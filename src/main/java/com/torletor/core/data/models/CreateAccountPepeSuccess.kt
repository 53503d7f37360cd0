/*
 * Pairs a success string with a message string, and both are required in JSON.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountPepeSuccess(
    @Json(name = "success") val success: String,
    @Json(name = "message") val message: String
)
