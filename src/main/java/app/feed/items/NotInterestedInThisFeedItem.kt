/*
 * Pairs a status with a feed item kind as one row whose key depends only on the status id, not on
 * the kind.
 */
package app.feed.items

import app.chat.model.Identified
import com.torletor.core.data.models.TruthStatus

data class NotInterestedInThisFeedItem(
    val status: TruthStatus,
    val reason: FeedItemKind,
) : Identified {

    val uniqueKey: String = "not_interested_${status.id}"

    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
