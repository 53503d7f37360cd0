/*
 * Forwards each collected status event, together with the current groupRelationships from the view
 * model's state, to FeedUpdater.update.
 */
package app.groups.main

import app.data.FeedUpdater
import app.data.StatusEvent
import kotlinx.coroutines.flow.FlowCollector

class GroupMessageCollector(
    private val viewModel: GroupsViewModel,
) : FlowCollector<StatusEvent> {
    override suspend fun emit(value: StatusEvent) {
        showMessage(value)
    }

    private fun showMessage(statusEvent: StatusEvent?) {
        FeedUpdater.update(
            statusEvent,
            viewModel.stateFlow.value.groupRelationships,
        )
    }
}
