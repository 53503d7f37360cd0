/*
 * Holds one session record read from JSON with snake_case keys, where a missing id becomes an
 * empty string, a missing current_token becomes false and every other field becomes null; it is
 * Parcelable so it can be passed between Android components.
 */
package com.torletor.core.data.models.activesessions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class ActiveSession(
    @Json(name = "id") val id: String = "",
    @Json(name = "created_at") val createdAt: DateTime? = null,
    @Json(name = "last_used_at") val lastUsedAt: DateTime? = null,
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "current_token") val currentToken: Boolean = false,
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "platform") val platform: String? = null
) : Parcelable
