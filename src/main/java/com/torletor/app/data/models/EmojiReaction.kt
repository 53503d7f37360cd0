/*
 * Holds one reaction tally, parsed from JSON and parcelable; name, count and me are required,
 * while avatars falls back to an empty list when absent.
 */
package com.torletor.app.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmojiReaction(
    @Json(name = "name")
    val name: String,
    @Json(name = "count")
    val count: Int,
    @Json(name = "me")
    val me: Boolean,
    @Json(name = "avatars")
    val avatars: List<TorleTorUserAvatar> = emptyList(),
) : Parcelable
