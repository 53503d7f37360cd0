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
