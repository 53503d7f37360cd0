/*
 * Holds one optional chat-message flag that Moshi parses from JSON and that can be passed between
 * Android components as a Parcelable.
 */
package com.torletor.app.data.models.groups

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Pleroma(
    @Json(name = "accepts_chat_messages")
    val acceptsChatMessages: Boolean? = null
) : Parcelable
