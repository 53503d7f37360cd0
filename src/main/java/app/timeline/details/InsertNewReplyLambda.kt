/*
 * Runs a deferred status call and puts the result at the top of the reply list, after overlaying
 * relationship state and reporting it as added and viewed.
 */
package app.timeline.details

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

internal class InsertNewReplyLambda(
    private val viewModel: TruthDetailViewModel,
    private val apiCalls: ApiCalls,
    private val deferredCall: DeferredApiCall<TruthStatus>,
    private val replyCount: Int
) {
    suspend operator fun invoke() {
        val newStatus = AdResultItem(
            apiCalls.executeDeferredCall(
                deferredCall
            ), 6
        )
        OverlayStateHelper.applyState(
            newStatus,
            viewModel.stateFlow.value.userRelationships,
            viewModel.stateFlow.value.groupRelationships
        )
        viewModel.forwardAddTruthStates(listOf(newStatus))
        viewModel.onTruthsViewed(listOf(newStatus))
        viewModel.stateFlow.update {
            val newList = listOf(newStatus) + it.descendantList
            // The detail's replyCount is set on the existing object in place; the same value is
            // written again if update retries the lambda.
            it.copy(descendantList = newList, statusDetail = it.statusDetail?.also { detail -> detail.replyCount = replyCount })
        }
    }
}
