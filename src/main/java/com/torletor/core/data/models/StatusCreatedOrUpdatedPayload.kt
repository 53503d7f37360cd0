/*
 * Models a JSON object with required placeholder_id and url strings and an optional status_id that
 * defaults to null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusCreatedOrUpdatedPayload(
    @Json(name = "placeholder_id") val placeholderId: String,
    @Json(name = "url") val url: String,
    @Json(name = "status_id") val statusId: String? = null
)
