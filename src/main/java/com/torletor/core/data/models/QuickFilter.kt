/*
 * Parcelable, JSON-mapped holder for an optional active quick filter, which stays null unless the
 * JSON sets it.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class QuickFilter(

    /**
     * The quick filter that is active.
     *
     */
    @Json(name = "active")
    val active: String? = null

) : Parcelable
