/*
 * Holds one ad's impression, expiry and reason, plus an isOpen flag kept outside the constructor.
 * Because isOpen is a body property, it takes no part in equals, hashCode, copy or the parcel. A
 * copy or a parceled instance therefore starts with isOpen false.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass
import android.os.Parcel
import android.os.Parcelable
import ff.Instant
import java.io.Serializable
import s0.mutableStateOf
import t7.ParcelDateHelper

@JsonClass(generateAdapter = true)
data class AdMetrics(
    @Json(name = "impression") val impression: String,
    @Json(name = "expires_at") val expiresAt: Instant,
    @Json(name = "reason") val reason: String,
) : Serializable, Parcelable {
    private val _isOpen = mutableStateOf(false)
    var isOpen: Boolean
        get() = _isOpen.value
        set(value) {
            _isOpen.value = value
        }

    override fun describeContents() = 0

    /**
     * This write order must match the read order in createFromParcel: string, then date, then
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(impression)
        ParcelDateHelper.write(expiresAt, dest, flags)
        writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdMetrics> {
            override fun createFromParcel(source: Parcel): AdMetrics = with(source) {
                AdMetrics(
                    impression = readString()!!,
                    expiresAt = ParcelDateHelper.create(source),
                    reason = readString()!!,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AdMetrics>(size)
        }
    }
}
