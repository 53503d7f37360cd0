/*
 * Describes one group in an avatar carousel, read from JSON and handed to CarouselAvatar; seen can
 * change after creation.
 */
package com.torletor.core.data.models

import carousel.CarouselAvatar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.groups.GroupVisibility

@JsonClass(generateAdapter = true)
data class GroupCarouselAvatar(
    @Json(name = "group_id")
    override val id: String,
    @Json(name = "group_avatar")
    override val avatar: String,
    @Json(name = "display_name")
    override val displayName: String,
    @Json(name = "seen")
    override var seen: Boolean,
    @Json(name = "visibility")
    val groupVisibility: GroupVisibility,
) : CarouselAvatar(id = id, avatar = avatar, displayName = displayName, seen = seen) {

    /**
     * Marks this instance seen in place; since seen is in the primary constructor, equals and
     * hashCode change with it.
     */
    override fun select() {
        seen = true
    }
    companion object {
        /**
         * Returns a copy with seen set to true and leaves the passed avatar unchanged, unlike
         * select.
         */
        @JvmStatic
        fun withSeen(avatar: GroupCarouselAvatar) = avatar.copy(
            id = avatar.id,
            avatar = avatar.avatar,
            displayName = avatar.displayName,
            seen = true,
            groupVisibility = avatar.groupVisibility,
        )
    }
}
