/*
 * Pairs an account id and avatar with an acct and a seen flag, and hands them to CarouselAvatar
 * with acct passed through formatUsername. The key, value and selection overrides return id,
 * avatar and seen, and select sets seen in place, whereas seenCopy returns a new copy.
 */
package com.torletor.core.data.models

import com.torletor.core.common.formatUsername
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import carousel.CarouselAvatar

@JsonClass(generateAdapter = true)
public data class ProfileCarouselAvatar(
    @Json(name = "account_id") public override val id: String,
    @Json(name = "account_avatar") public override val avatar: String,
    @Json(name = "acct") public val acct: String,
    @Json(name = "seen") public override var seen: Boolean
) : CarouselAvatar(
    id,
    avatar,
    formatUsername(acct),
    seen
) {
    override fun getKey(): String {
        return id
    }

    override fun getValue(): String {
        return avatar
    }

    override fun isSelected(): Boolean {
        return seen
    }

    override fun select() {
        seen = true
    }

    public companion object {
        public fun ProfileCarouselAvatar.seenCopy(): ProfileCarouselAvatar = copy(seen = true)
    }
}
