/*
 * Pairs an error string with a message string, and both are required.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountPepeError(
    @Json(name = "error") val error: String,
    @Json(name = "message") val message: String
)
