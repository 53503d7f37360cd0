/*
 * Holds a group category's id, name and count, all strings, read and written through Moshi.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCategory(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "count") val count: String
)
