/*
 * Wraps a single nullable message text under the JSON key content, parcelable for Android.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatMessageContent(
    @Json(name = "content")
    val content: String?,
) : Parcelable
