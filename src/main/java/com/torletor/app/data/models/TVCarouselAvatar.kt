/*
 * A data class whose properties are read from and written to the JSON keys given by the @Json
 * names, through a generated adapter. id, avatar, displayName and seen are also passed to the
 * CarouselAvatar constructor. currentLiveProgramStatusId is the only nullable property.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass
import Z7.CarouselAvatar

@JsonClass(generateAdapter = true)
data class TVCarouselAvatar(
    @Json(name = "account_id") override val id: String,
    @Json(name = "status_id") val currentLiveProgramStatusId: String?,
    @Json(name = "account_avatar") override val avatar: String,
    @Json(name = "seen") override var seen: Boolean,
    @Json(name = "account_name") override var displayName: String,
    @Json(name = "tv") var currentLiveProgram: TV,
    @Json(name = "guide_back_timespan") var guideBackTimespan: Long,
    @Json(name = "guide_forward_timespan") var guideForwardTimespan: Long
) : CarouselAvatar(id, avatar, displayName, seen)
