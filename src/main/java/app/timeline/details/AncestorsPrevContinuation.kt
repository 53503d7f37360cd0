/*
 * Handles a page of ancestors taken from a deferred call. It saves its link header as the
 * ancestors page and wraps each truth in an AdResultItem. It then stores the kept items and
 * prepends them to the state's ancestor list. Finally it starts a relationship lookup in a new
 * coroutine and reports the truths as viewed.
 */
package app.timeline.details

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import eg.j_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun TruthDetailViewModel.ancestorsPrevContinuation(apiCalls: ApiCalls, deferred: DeferredApiCall<TeltaViaResult>) {
    ancestorsPage = resultOf(apiCalls, deferred).linkHeader
    val responseBody: Iterable<TruthStatus> = resultOf(apiCalls, deferred).truths
    // Each truth is wrapped before filtering, so groups of truths that are later dropped still
    // reach the group store.
    val statuses: List<AdResultItem> = responseBody.map { validStatus ->
        val item = AdResultItem(validStatus)
        val group: TruthGroup? = item.status.group
        if (group != null) {
            interactors.groupStore.invoke(group.toGroupViewData())
        }
        return@map item
    }
    // Leaves out truths that have a prediction and truths from groups of the "prediction" type
    val resultItems: List<AdResultItem> = statuses.filter { validResultItem ->
        val status = validResultItem.status
        status.prediction == null && status.group?.type?.let { j_2.f0(it, "prediction", false) } != true
    }
    timelineRepository.putItems(resultItems)
    // The new page goes before the list already held; for example, [C] with a page [A, B] becomes
    // [A, B, C].
    stateFlow.update { state ->
        return@update state.copy(ancestorList = resultItems + state.ancestorList)
    }
    // This uses the unfiltered statuses, so usernames and viewed reports also cover items left out
    // of the list.
    val ancestors: List<TruthStatus> = statuses.map { it.status }
    val relationshipUsernames: List<String> = ancestors.userNamesOfAll()
    launch {
        ancestorsPrevFetcher(relationshipUsernames)
    }
    onTruthsViewed(statuses)
}
