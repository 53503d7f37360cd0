/*
 * Pairs an optional small MediaSize with a required original one, read from JSON and parcelable.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Meta(
    @Json(name = "small") val small: MediaSize?,
    @Json(name = "original") val original: MediaSize
) : Parcelable
