/*
 * UI event giving a status, a feed-kind reason, an undo flag, an optional group and an account.
 */
package uievent

import app.feed.items.FeedItemKind

data class NotInterestedInThisItem(
    val statusId: String,
    val reason: FeedItemKind,
    val undo: Boolean,
    val groupId: String?,
    val accountId: String,
) : UiEvent()
