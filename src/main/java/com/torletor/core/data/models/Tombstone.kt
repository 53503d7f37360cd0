/*
 * Wraps a TombstoneReason read from the JSON key "reason"; it can also be passed through an
 * Android Parcel.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Tombstone(
    @Json(name = "reason") val reason: TombstoneReason
) : Parcelable
