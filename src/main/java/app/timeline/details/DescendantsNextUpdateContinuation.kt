/*
 * Appends a page of descendants and saves its link header as the descendants page. The items go
 * into state and the repository. A relationship lookup starts in a new coroutine, and the truth
 * items are marked viewed. Last, forwardScheduleAds gets the result, the page size and the index
 * where the page begins.
 */
package app.timeline.details

import app.chat.model.Identified
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun TruthDetailViewModel.descendantsNextUpdateContinuation(result: TeltaViaResult, resultItems: List<Identified>) {
    var endPosition: Int
    descendantsPage = result.linkHeader
    // The size is read before the update, so it is the index of the first appended item; for
    // example, 10 existing items plus 4 new gives 10.
    endPosition = stateFlow.value.descendantList.size
    stateFlow.update { state ->
        return@update state.copy(descendantList = state.descendantList + resultItems)
    }
    timelineRepository.putItems(resultItems)
    // Items that are not TruthStatusState are skipped for the relationship lookup and for viewed
    // reports.
    val descendants: List<TruthStatus> = resultItems.filterIsInstance<TruthStatusState>().map { (it as AdResultItem).status }
    val relationshipUsernames: List<String> = descendants.userNamesOfAll()
    launch {
        descendantsNextFetchContinuation(relationshipUsernames)
    }
    onTruthsViewed(resultItems.filterIsInstance<TruthStatusState>())
    forwardScheduleAds(result, resultItems.size, endPosition)
}
