package res

import app.R

/** String ids the screens name (a hidden truth's tombstone messages and its action). */
object Strings {
    val tombstoneBlockedBy: Int get() = R.string.tombstone_blocked_by
    val tombstoneBlocked: Int get() = R.string.tombstone_blocked
    val tombstoneDeleted: Int get() = R.string.tombstone_deleted
    val tombstoneMutedGroup: Int get() = R.string.tombstone_muted_group
    val tombstoneMuted: Int get() = R.string.tombstone_muted
    val tombstoneAction: Int get() = R.string.tombstone_action
}
