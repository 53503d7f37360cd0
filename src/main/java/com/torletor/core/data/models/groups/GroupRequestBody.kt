/*
 * Request body with six required fields, each bound by @Json to the JSON key Moshi reads and
 * writes for it.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequestBody(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "note") val note: String,
    @Json(name = "group_visibility") val visibility: GroupVisibility,
    @Json(name = "discoverable") val discoverable: Boolean,
    @Json(name = "locked") val locked: Boolean,
    @Json(name = "tags") val tags: List<String>
)
