/*
 * One poll option's title, vote count, vote share and winning flag.
 */
package app.feed.items

data class TruthPollOptionState(
    val isWinning: Boolean,
    val percentage: Float,
    val votesCount: Int,
    val title: String,
)
