/*
 * Carries the required placeholder_id and url strings, which StatusCreatedPayloadJsonAdapter reads
 * and writes.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusCreatedPayload(
    @Json(name = "placeholder_id") val placeholderId: String,
    @Json(name = "url") val url: String
)
