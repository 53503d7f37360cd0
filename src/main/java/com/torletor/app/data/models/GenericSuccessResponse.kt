/*
 * Wraps a reply whose JSON object carries a required string success.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericSuccessResponse(
    @Json(name = "success")
    val success: String,
)
