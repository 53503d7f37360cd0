/*
 * Carries one flag, silenced, read from JSON and parcelable between Android components.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatSilenceStatus(
    @Json(name = "silenced")
    val silenced: Boolean,
) : Parcelable
