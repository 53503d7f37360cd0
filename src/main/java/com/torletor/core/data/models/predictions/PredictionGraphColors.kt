package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Graph colors by theme.
 */
@JsonClass(generateAdapter = true)
data class PredictionGraphColors(
    @Json(name = "light") val light: String? = null,
    @Json(name = "dark") val dark: String? = null
)
