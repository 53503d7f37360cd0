/*
 * Holds an icon's three color strings; any key absent from JSON becomes an empty string.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconColor(
    @Json(name = "base") val base: String = "",
    @Json(name = "dark_background") val darkBackground: String = "",
    @Json(name = "light_background") val lightBackground: String = "",
)
