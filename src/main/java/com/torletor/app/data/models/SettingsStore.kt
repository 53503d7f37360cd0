/*
 * Wraps an optional SoapboxFe under the JSON key "soapbox_fe". It defaults to null and can be
 * passed in a Parcel.
 */
package com.torletor.app.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SettingsStore (
    @Json(name = "soapbox_fe")
    val soapboxFe: SoapboxFe? = null
): Parcelable
