package app.feed.items

import app.chat.model.Identified

data class NotInterestedInThisFeedItem(
    val status: TruthStatus,
    val reason: TruthFeedCardType,
) : Identified {

    /**
     * Derived from the status rather than random, so the same status gives the same key.
     */
    val uniqueKey: String = status.key

    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}
