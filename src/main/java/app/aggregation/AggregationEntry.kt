package app.aggregation

import org.joda.time.DateTime

/**
 * The new truths of one author (or group) in a feed: their ids, the time of the latest one and
 * the avatar that came with it.
 */
data class AggregationEntry(
    val truthIds: Set<String>,
    val latestTruthTimestamp: DateTime,
    val avatar: String?,
)
