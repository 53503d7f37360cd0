/*
 * Holds one account's TV carousel entry, built from JSON by TVCarouselAvatarJsonAdapter, with a
 * nested TV programme and two guide time spans; its id, avatar, display name and seen flag also go
 * to the CarouselAvatar constructor.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import carousel.CarouselAvatar

@JsonClass(generateAdapter = true)
data class TVCarouselAvatar(
    @Json(name = "account_id") override val id: String,
    @Json(name = "status_id") val currentLiveProgramStatusId: String?,
    @Json(name = "account_avatar") override val avatar: String,
    @Json(name = "seen") override var seen: Boolean,
    @Json(name = "account_name") override val displayName: String,
    @Json(name = "tv") val currentLiveProgram: TV,
    @Json(name = "guide_back_timespan") val guideBackTimespan: Long,
    @Json(name = "guide_forward_timespan") val guideForwardTimespan: Long
) : CarouselAvatar(
    id = id,
    avatar = avatar,
    displayName = displayName,
    seen = seen
) {
    /**
     * Only sets the flag to true; nothing in this class clears it.
     */
    override fun markSeen() {
        seen = true
    }
}
