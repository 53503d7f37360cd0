package app.common

import app.feed.isGroups
import com.torletor.core.data.models.feeds.Feed

/** What the timeline tab shows for a feed: a group carousel belongs to the groups feed. */
object DarkIconHolder {
    fun showsGroupCarousel(feed: Feed): Boolean = feed.isGroups
}
