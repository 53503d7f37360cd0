package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a missing key and an explicit null give the
 * same value.
 */
@JsonClass(generateAdapter = true)
data class PredictionSubCategory(
    @Json(name = "name") val name: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "short_name") val shortName: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    @Json(name = "default") val default: Boolean? = null,
    @Json(name = "description") val description: String? = null,
) {
    /** A sub-category is told apart by its name (the sheet marks the chosen one by it). */
    val id: String? get() = name
}
