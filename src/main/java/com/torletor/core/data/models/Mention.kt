/*
 * A mention decoded from JSON: id and username are required strings, while acct and url may be
 * null. The class is also parcelable.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Mention(
    @Json(name = "acct") val acct: String?,
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String?,
    @Json(name = "username") val username: String
) : Parcelable
