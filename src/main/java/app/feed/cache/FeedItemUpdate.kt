/*
 * One change event: the id with its new item, or null after removal.
 */
package app.feed.cache

import app.chat.model.Identified

data class FeedItemUpdate(
    val id: String,
    val item:Identified?
)
