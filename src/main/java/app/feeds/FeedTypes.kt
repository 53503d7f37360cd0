package app.feeds

import com.torletor.core.data.models.feeds.Feed

/** Whether [this] is the feed of the accounts one follows. */
fun Feed.isFollowingFeed(): Boolean = feedType == "following"

/** Whether [this] is the feed of the truths of one's groups. */
fun Feed.isGroupsFeed(): Boolean = feedType == "groups"
