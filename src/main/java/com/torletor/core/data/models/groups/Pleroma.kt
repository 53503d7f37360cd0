/*
 * Holds one optional flag, read from the JSON key accepts_chat_messages, that stays null when the
 * key is absent; it is also parcelable.
 */
package com.torletor.core.data.models.groups

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Pleroma(
    @Json(name = "accepts_chat_messages")
    val acceptsChatMessages: Boolean? = null
): Parcelable
