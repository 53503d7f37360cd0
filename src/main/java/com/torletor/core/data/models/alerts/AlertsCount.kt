/*
 * Holds a single count, read from the JSON key "count".
 */
package com.torletor.core.data.models.alerts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertsCount(
    @Json(
        name = "count"
    )
    val count: Int
)
