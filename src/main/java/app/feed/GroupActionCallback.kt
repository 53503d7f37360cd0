/*
 * Reports a status-backed feed item as not interesting by passing its status id, kind, a true
 * flag, group id and author username to the action.
 */
package app.feed

import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem
import app.feed.items.AdResultItem
import app.feed.items.FeedItemKind
import app.feed.items.TruthStatusState

/** Forwards a [NotInterestedInThisItem] for the state's status to [action]. */
private class GroupActionCallback(
    private val action: (NotInterestedInThisItem) -> Unit,
    private val state: AdResultItem,
    private val kind: FeedItemKind,
) : () -> Unit {
    override fun invoke() {
        // The item must be a TruthStatusState or the cast throws; group id is null when the status
        // has no group.
        action(NotInterestedInThisItem(
            (state as TruthStatusState).status.id,
            kind,
            true,
            state.status.group?.id,
            state.status.account.username
        ))
    }
}
