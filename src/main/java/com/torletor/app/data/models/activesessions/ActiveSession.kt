/*
 * Describes one session: an id, two a_2 values, app, device, location and platform strings, and a
 * current_token flag. Every property has a default, so JSON may omit any key. The class can be
 * written to a Parcel, with its a_2 values handled by ParcelDateHelper.
 */
package com.torletor.app.data.models.activesessions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ff.a_2
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import parcel.ParcelDateHelper

@Parcelize
@TypeParceler<a_2?, ParcelDateHelper>()
@JsonClass(generateAdapter = true)
data class ActiveSession(
    @Json(name = "id") var id: String = "",
    @Json(name = "created_at") var createdAt: a_2? = null,
    @Json(name = "last_used_at") var lastUsedAt: a_2? = null,
    @Json(name = "app_name") var appName: String? = null,
    @Json(name = "current_token") var currentToken: Boolean = false,
    @Json(name = "device_name") var deviceName: String? = null,
    @Json(name = "location") var location: String? = null,
    @Json(name = "platform") var platform: String? = null,
    ) : Parcelable
