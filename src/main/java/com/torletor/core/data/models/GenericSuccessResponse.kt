/*
 * Wraps a single required string read from the JSON key success.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericSuccessResponse(
    @Json(name = "success")
    val success: String,
)
