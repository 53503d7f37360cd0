package app.feeds

import app.feed.isFollowing
import app.feed.isGroups
import com.torletor.core.data.models.feeds.Feed

/** [isFollowing] under the name the manage-feeds screen calls it by. */
fun Feed.isFollowingFeed(): Boolean = isFollowing()

/** [isGroups] under the name the manage-feeds screen calls it by. */
fun Feed.isGroupsFeed(): Boolean = isGroups()
