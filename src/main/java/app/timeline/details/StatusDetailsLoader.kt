/*
 * Wraps the deferred status in an ad-result item and applies the current sort and user
 * relationships. It then adds the item to the timeline repository and starts a relationship fetch
 * for its users. It records the view and turns on inline replying for prediction statuses. Last,
 * it publishes the item as the state's detail and rebuilds the status index.
 */
package app.timeline.details

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.relationships.RelationshipMapper
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StatusDetailsLoader(
    private val viewModel: TruthDetailViewModel,
    private val apiCalls: ApiCalls,
    private val deferredStatus: DeferredApiCall<TruthStatus>
) {

    suspend fun load() {
        val state = viewModel.stateFlow
        val item = AdResultItem(StatusAdMapper.map(apiCalls, deferredStatus))

        item.sort = state.value.currentSort
        RelationshipMapper.applyRelationships(item, state.value.userRelationships, state.value.setupDetails)

        viewModel.timelineRepository.addItem(item)
        val truth = item.status
        val users = listOf(truth).userNamesOfAll()

        // Launched in the view model's scope, so load does not wait for the relationship fetch.
        viewModel.launch {
            viewModel.interactors.userRelationships.getUserRelationships(users)
        }
        viewModel.onTruthsViewed(listOf(item))

        // A group slug such as "predictions" also matches, because only the prefix is checked.
        if (truth.prediction != null || truth.group?.slug?.startsWith("prediction") == true) {
            viewModel.setReplyingInline(true)
        }
        state.update { it.copy(loadingState = LoadingState.SUCCEEDED, statusDetail = item) }
        viewModel.forwardRebuildStatusIndex()
    }
}
