package app.aggregation

import org.joda.time.DateTime

/**
 * One new truth for a feed's new-truths count, from the user stream: the feed it counts in, the
 * key it is aggregated under (the author, or the group in the groups feed), the truth, when it
 * was posted and the avatar to show for it.
 */
data class AggregationUpdate(
    val feedKey: String,
    val aggregationKey: String,
    val truthId: String,
    val timestamp: DateTime,
    val avatar: String?,
)
