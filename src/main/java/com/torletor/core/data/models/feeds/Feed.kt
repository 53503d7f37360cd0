package com.torletor.core.data.models.feeds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.Toggleable

/**
 * feedType follows the defaulted fields but has no default, so positional calls must still supply
 * every argument.
 */
@JsonClass(generateAdapter = true)
data class Feed(
    // the id of the feed
    @Json(name = "id") val id: String,
    // name of the feed
    @Json(name = "name") override val name: String,
    // can the user unpin the feed?
    @Json(name = "can_unpin") val canUnpin: Boolean,
    // can the user delete the feed?
    @Json(name = "can_delete") val canDelete: Boolean,
    // can the user sort the feed?
    @Json(name = "can_sort") val canSort: Boolean,
    // who can see the feed
    @Json(name = "visibility") val visibility: String,
    // the author of the feed
    @Json(name = "created_by_account_id") val createdByAccountId: String,
    // description of the feed
    @Json(name = "description") val description: String? = null,
    // is the feed pinned?
    @Json(name = "pinned") val pinned: Boolean? = null,
    // has the feed been seen?
    @Json(name = "seen") val seen: Boolean? = null,
    // the type of the feed
    @Json(name = "feed_type") val feedType: String,
) : Toggleable {
    /**
     * This is true only when seen is explicitly false. A missing or null seen counts as not
     * enabled.
     */
    override val isEnabled: Boolean get() = this.seen == false

    /** The same feed, marked seen or not. */
    fun withSeen(seen: Boolean): Feed = copy(seen = seen)
}
