/*
 * Holds the placeholder id, URL and optional status id that the annotated JSON keys map to.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusCreatedOrUpdatedPayload(
    @Json(name = "placeholder_id")
    val placeholderId: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "status_id")
    val statusId: String? = null
)
