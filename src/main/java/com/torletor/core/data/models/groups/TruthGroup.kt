package com.torletor.core.data.models.groups

import android.os.Parcelable

import org.joda.time.DateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.Tag

import kotlinx.parcelize.Parcelize

/**
 * Fields with no default value (id, display name, avatar, avatar static, header static,
 * visibility, members count) must be present, or Moshi parsing fails. Defaults apply only when a
 * key is absent, so an explicit null for discoverable or locked stays null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TruthGroup(
    @Json(name = "id") val id: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "created_at") val createdAt: DateTime? = null,
    @Json(name = "deleted_at") val deletedAt: DateTime? = null,
    @Json(name = "note") val note: String = "",
    @Json(name = "avatar") val avatar: String,
    @Json(name = "avatar_static") val avatarStatic: String,
    @Json(name = "header") val header: String = "",
    @Json(name = "header_static") val headerStatic: String,
    @Json(name = "group_visibility") val groupVisibility: GroupVisibility,
    @Json(name = "membership_required") val membershipRequired: Boolean = false,
    @Json(name = "discoverable") val discoverable: Boolean? = true,
    @Json(name = "locked") val locked: Boolean? = false,
    @Json(name = "slug") val slug: String = "",
    @Json(name = "url") val url: String? = null,
    @Json(name = "members_count") val memberCount: Int,
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
    @Json(name = "source") val source: GroupSourceInfo? = null,
    @Json(name = "owner") val owner: GroupOwner? = null,
    @Json(name = "event_category_name") val eventCategoryName: String? = null
) : Parcelable {
    /** [id], under the name the group screens read it by. */
    val groupId: String get() = id
    /** [displayName], under the name the group card reads it by. */
    val title: String get() = displayName
    /** [groupVisibility] and [memberCount], under the names the group cards read them by. */
    val visibility: GroupVisibility get() = groupVisibility
    val membersCount: Int get() = memberCount

    // Null when the server only has its "missing.png" placeholder image
    fun validAvatarStatic(): String? = if (avatarStatic.contains("missing.png")) null else avatarStatic
    /**
     * The check is a substring match, so any URL containing the placeholder name also yields null.
     */
    fun validHeaderStatic(): String? = if (headerStatic.contains("missing.png")) null else headerStatic
}
