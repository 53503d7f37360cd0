package app.feed

import com.torletor.core.data.models.feeds.Feed

/** The built-in feeds by their type; custom feeds are none of these. */
fun Feed.isFollowing(): Boolean = feedType == "following"

fun Feed.isForYou(): Boolean = feedType == "for_you" || feedType == "recommended"

fun Feed.isGroups(): Boolean = feedType == "groups"

/** The same checks as properties, as the timeline tab reads them. */
@get:JvmName("isFollowingFeed")
val Feed.isFollowing: Boolean get() = isFollowing()
@get:JvmName("isForYouFeed")
val Feed.isForYou: Boolean get() = isForYou()
@get:JvmName("isGroupsFeed")
val Feed.isGroups: Boolean get() = isGroups()
