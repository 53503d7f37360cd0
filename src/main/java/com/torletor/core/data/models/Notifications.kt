/*
 * Wraps an optional quick_filter value that defaults to null, for parcels and Moshi JSON mapping.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "quick_filter") val quickFilter: QuickFilter? = null,
) : Parcelable
