/*
 * Carries only a chat message's nullable text under the JSON key content, and can be parceled.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatMessageContent(
    @Json(name = "content")
    val content: String?,
) : Parcelable
