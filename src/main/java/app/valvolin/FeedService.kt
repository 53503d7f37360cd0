package app.valvolin

import app.paging2.ApiFlow
import com.torletor.core.data.models.feeds.Feed
import jg.g_2

/**
 * Reads and updates feeds.
 */
interface FeedService {
    /**
     * Holds a single entity that may be null. Of the two lists below, feedCache allows null
     * elements and feedStore allows the whole list to be null.
     */
    val feedSource: g_2<FeedEntity?>
    val feedCache: g_2<List<FeedEntity?>>
    val feedStore: g_2<List<FeedEntity>?>

    /**
     * Saves [feed].
     */
    fun saveFeed(feed: Feed): ApiFlow<Unit>

    /** Loads all feeds. */
    fun loadFeeds(): ApiFlow<Unit>

    /**
     * Updates a feed's fields.
     *
     * @param feedId      ID of the feed to update.
     * @param name        New name, or null.
     * @param description New description, or null.
     * @param visibility  Visibility as a string, or null.
     * @param pinned      New pinned flag, or null.
     * @param position    New position, or null.
     */
    fun updateFeed(
        feedId: String,
        name: String? = null,
        description: String? = null,
        visibility: String? = null,
        pinned: Boolean? = null,
        position: Int? = null,
    ): ApiFlow<Unit>

    /**
     * Dismisses an aggregating item from a feed.
     *
     * @param feedId        ID of the feed containing the aggregation.
     * @param aggregatingId ID of the aggregating item to dismiss.
     */
    fun dismissAggregation(feedId: String, aggregatingId: String)


    /**
     * New-truth counts for a single feed.
     *
     * @property total   Total count across [countByAvatar].
     * @property avatars Avatars shown for the feed.
     * @property countByAvatar Count per avatar.
     */
    data class FeedNewTruthsCount(
        val total: Int,
        val avatars: List<String>,
        val countByAvatar: Map<String, AvatarNewTruthsCount>
    )

    /**
     * @property count  Count for this avatar within the feed.
     * @property avatar The avatar this count belongs to, if any.
     */
    data class AvatarNewTruthsCount(
        val count: Int,
        val avatar: String?,
    )

    /**
     * New-truth counts per feed.
     *
     * @property total       Total count.
     * @property countByFeed Counts keyed by feed.
     */
    data class NewTruthsCount(
        val total: Int,
        val countByFeed: Map<String, FeedNewTruthsCount>
    ) {
        // Alias for countByFeed that returns the same map, not a copy.
        val feedCounts get() = countByFeed
    }
}
