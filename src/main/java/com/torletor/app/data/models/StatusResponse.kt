/*
 * Holds a status string and an error string, either of which may be absent.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    @Json(name="status") val status: String?,
    @Json(name="error") val error: String?
)
