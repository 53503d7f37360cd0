package app.extension

import app.feed.isFollowing
import app.feed.isForYou
import app.feed.isGroups
import com.torletor.core.data.models.feeds.Feed

public fun Feed.getDisplayName(): String? {
    // Checks run in order and the first match wins. Other feeds return null.
    return when {
        isFollowing() -> "Following"
        isGroups() -> "Groups"
        isForYou() -> "For You"
        else -> null
    }
}

/** Whether the feed has truths the user has not seen (a missing flag counts as seen). */
val Feed.unseen: Boolean get() = seen == false
