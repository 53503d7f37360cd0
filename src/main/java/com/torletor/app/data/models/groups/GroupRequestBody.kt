/*
 * Group payload with six required fields, converted by a generated Moshi adapter under snake_case
 * JSON names. No field has a default, so every field must appear in incoming JSON.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequestBody(
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "note")
    val note: String,
    @Json(name = "group_visibility")
    val visibility: GroupVisibility,
    @Json(name = "discoverable")
    val discoverable: Boolean,
    @Json(name = "locked")
    val locked: Boolean,
    @Json(name = "tags")
    val tags: List<String>,
)
