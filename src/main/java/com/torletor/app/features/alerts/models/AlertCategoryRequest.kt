package com.torletor.app.features.alerts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body holding a list of alert category strings.
 */
@JsonClass(generateAdapter = true)
data class AlertCategoryRequest(
    @Json(name = "categories") val categories: List<String>,
)
