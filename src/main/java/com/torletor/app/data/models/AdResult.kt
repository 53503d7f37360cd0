/*
 * Wraps an optional ad and status, both defaulting to null.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

@JsonClass(generateAdapter = true)
data class AdResult(
    @Json(name = "ad") val ad: Ad? = null,
    @Json(name = "status") val status: TruthStatus? = null,
)
