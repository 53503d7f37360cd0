/*
 * Wraps an optional TruthStatus read from the JSON key live.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveTvStatus(
    @Json(name = "live")
    val status: TruthStatus?
)
