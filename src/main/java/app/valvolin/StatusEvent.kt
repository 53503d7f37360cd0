/*
 * Events about one status: its replies count changed, or its reblogged flag and reblog count
 * changed.
 */
package app.valvolin

sealed class StatusEvent {

    data class RepliesCountChanged(
        val statusId: String,
        val repliesCount: Int
    ) : StatusEvent()


    data class ReTruthed(
        val statusId: String,
        val reblogged: Boolean,
        val reblogsCount: Int,
    ) : StatusEvent()
}
