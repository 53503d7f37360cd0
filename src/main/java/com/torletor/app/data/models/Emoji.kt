/*
 * Holds one custom emoji, read from JSON with snake_case keys and passed between Android
 * components as a Parcelable; every field is optional and defaults to null.
 */
package com.torletor.app.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Emoji(
    @Json(name = "shortcode")
    val shortcode: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "static_url")
    val staticUrl: String? = null,
    @Json(name = "visible_in_picker")
    val visibleInPicker: Boolean? = null,
    @Json(name = "category")
    val category: String? = null,
) : Parcelable
