/*
 * Receives status events from a flow and routes each to the detail view model: sort changes,
 * deletions, new replies and new truths have their own handlers, all other events a generic
 * forward.
 */
package app.timeline.details

import app.data.StatusEvent
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val viewModel: TruthDetailViewModel
) : FlowCollector<StatusEvent> {

    override suspend fun emit(value: StatusEvent) {
        when (value) {
            is StatusEvent.Sorted -> viewModel.changeSort(value.sort)
            is StatusEvent.Deleted -> viewModel.statusUpdateService.onStatusDeleted()
            is StatusEvent.NewReply -> viewModel.forwardReplyUpdate(value)
            is StatusEvent.NewTruth -> viewModel.forwardStatusEdit(value)
            else -> viewModel.forwardOtherStatusUpdate(value)
        }
    }
}
