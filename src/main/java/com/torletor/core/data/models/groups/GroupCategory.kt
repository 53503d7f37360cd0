/*
 * Holds a group category as three strings, id, name and count, each required when read from JSON.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCategory(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "count") val count: String
) {
}
