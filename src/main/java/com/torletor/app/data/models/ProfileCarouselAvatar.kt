/*
 * Holds one account's carousel entry read from JSON, passing the id, the avatar, the acct run
 * through AcctFormatter.format and the mutable seen flag to CarouselAvatar.
 */
package com.torletor.app.data.models

import carousel.CarouselAvatar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import formatting.AcctFormatter

@JsonClass(generateAdapter = true)
data class ProfileCarouselAvatar(
    @Json(name = "account_id") override val id: String,
    @Json(name = "account_avatar") override val avatar: String,
    @Json(name = "acct") val acct: String,
    @Json(name = "seen") override var seen: Boolean
) : CarouselAvatar(id, avatar, AcctFormatter.format(acct), seen)
