/*
 * Holds a minimum app version number and a forced flag, parcelable and mapped to JSON by Moshi.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MinAppVersion(
    @Json(name = "minimum")
    val minimum: Int,
    @Json(name = "forced")
    val forced: Boolean
) : Parcelable
