/*
 * Holds a prediction category read from JSON, where only id and name are required; FollowersFilter
 * gets its id and, as its label, displayName or, when that is null, name.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import filters.FollowersFilter

@JsonClass(generateAdapter = true)
data class PredictionCategory(
    @Json(name = "id") override val id: String,
    @Json(name = "name") override val name: String,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "default") val default: Boolean? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "subcategories") val subCategories: List<PredictionSubCategory>? = null,
) : FollowersFilter(id = id, name = displayName ?: name)
