/*
 * Carries the basic fields of a group as parsed from JSON and passed around as a Parcelable. Only
 * url has a default. locked and owner are nullable but must still be passed when constructed in
 * code, while the adapter leaves them null when absent.
 */
package com.torletor.core.data.models.groups

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TruthBasicGroup(
    @Json(name = "id")
    val id: String,

    @Json(name = "display_name")
    val displayName: String,

    @Json(name = "avatar")
    val avatar: String,

    @Json(name = "avatar_static")
    val avatarStatic: String,

    @Json(name = "header_static")
    val headerStatic: String,

    @Json(name = "group_visibility")
    val groupVisibility: GroupVisibility,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "members_count")
    val memberCount: Int,

    @Json(name = "locked")
    val locked: Boolean?,

    @Json(name = "owner")
    val owner: GroupOwner?
) : Parcelable
