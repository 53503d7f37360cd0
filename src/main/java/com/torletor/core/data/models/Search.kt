/*
 * Parcelable, JSON-mapped search settings holding an optional filter string that defaults to null.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Search(

    /**
     * Filter for searching.
     *
     */
    @Json(name = "filter")
    val filter: String? = null

) : Parcelable
