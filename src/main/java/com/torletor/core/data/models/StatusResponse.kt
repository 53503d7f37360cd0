/*
 * Holds a reply with an optional status string and an optional error string.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "error")
    val error: String?
)
