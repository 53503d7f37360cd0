package app.valvolin

import app.paging2.ApiFlow
import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.flow.Flow

/**
 * Reads and updates feeds.
 */
interface FeedService {
    /**
     * The user's feeds (Following, For You, custom ones), in tab order; [feedSource] is the same
     * under the name the screens read it by.
     */
    val feedsSource: Flow<List<Feed>>
    val feedSource: Flow<List<Feed>> get() = feedsSource

    /** The new-truth counts per feed, from the server's aggregation events. */
    val feedCache: Flow<NewTruthsCount>

    /** The number of new truths over the pinned feeds (the home tab's badge). */
    val newTruthsCount: Flow<Int>

    /**
     * Marks [feed] seen on the server and in the stored list; [saveFeed] is the same under the
     * name the feed tabs call it by.
     */
    fun markFeedSeen(feed: Feed): ApiFlow<Unit>
    fun saveFeed(feed: Feed): ApiFlow<Unit> = markFeedSeen(feed)

    /** Loads all feeds; [loadFeeds] is the same under the name the screens call it by. */
    fun getFeeds(): ApiFlow<Unit>
    fun loadFeeds(): ApiFlow<Unit> = getFeeds()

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
    fun dismissAggregation(feedId: String, aggregatingId: String?)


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
