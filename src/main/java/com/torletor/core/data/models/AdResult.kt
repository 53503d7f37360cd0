package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so an empty JSON object is valid.
 */
@JsonClass(generateAdapter = true)
data class AdResult(
    @Json(name = "ad") val ad: Ad? = null,
    @Json(name = "status") val status: TruthStatus? = null
)
