/*
 * Groups four optional settings: a saved search, frequently used emojis, a developer flag and
 * notifications. Each defaults to null so any JSON key may be absent, and the class can be passed
 * in a Parcel.
 */
package com.torletor.app.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SoapboxFe (
    @Json(name = "search")
    val search: Search? = null,
    @Json(name = "frequently_used_emojis")
    val frequentlyUsedEmojis: FrequentlyUsedEmojis? = null,
    @Json(name = "is_developer")
    val isDeveloper: Boolean? = null,
    @Json(name = "notifications")
    val notifications: Notifications? = null
): Parcelable
