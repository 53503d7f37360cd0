/*
 * Immutable feed record decoded from JSON, with snake_case keys mapped to properties. It has eight
 * non-null properties and three optional ones that default to null, and it implements FeedItem for
 * the name and the unseen state.
 */
package com.torletor.app.data.models.feeds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import feed.FeedItem

@JsonClass(generateAdapter = true)
data class Feed(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    override val name: String,
    @Json(name = "can_unpin")
    val canUnpin: Boolean,
    @Json(name = "can_delete")
    val canDelete: Boolean,
    @Json(name = "can_sort")
    val canSort: Boolean,
    @Json(name = "visibility")
    val visibility: String,
    @Json(name = "created_by_account_id")
    val createdByAccountId: String,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "pinned")
    val pinned: Boolean? = null,
    @Json(name = "seen")
    val seen: Boolean? = null,
    @Json(name = "feed_type")
    val feedType: String
) : FeedItem {
    /**
     * True only when seen is explicitly false; a null or absent value does not count as unseen.
     */
    override fun isUnseen() = seen == false

    companion object
}
