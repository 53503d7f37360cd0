/*
 * Turns a fetched status into the detail screen's single feed item and stores it in the view
 * model's status, detail and parent lists. It then marks loading as succeeded, with that item as
 * the header.
 */
package com.torletor.app.features.timeline.details

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusSort
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.FeedItemType
import feed.TruthStatusItem
import kotlinx.coroutines.flow.update
import scope.ViewModelScope
import scope.ViewModelScopeResult

class StatusDetailsSuccessHandler(
    private val model: TruthDetailViewModel,
    private val scope: ViewModelScope,
    private val result: ViewModelScopeResult<TruthStatus>,
) {
    suspend operator fun invoke() {
        val item =
            TruthStatusItem(resolveStatus(scope, result)).apply {
                type = FeedItemType.TruthDetail
                // When the model has no sort chosen, the item uses Trending.
                sort = model.sort ?: StatusSort.Trending
            }
        model.addStatusItem(item)
        model.setDetailItems(listOf(item))
        model.setParentItems(listOf(item))
        model.uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, detailHeader = item) }
    }
}
