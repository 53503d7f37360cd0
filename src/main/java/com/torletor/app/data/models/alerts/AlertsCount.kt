/*
 * Holds a single required integer read from the JSON key count.
 */
package com.torletor.app.data.models.alerts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertsCount(
    @Json(name = "count") val count: Int
)
