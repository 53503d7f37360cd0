/*
 * Writes a fetched page of suggested groups into the shared search state, marks loading as
 * succeeded, then clears the requested flag.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

class SuggestedGroupsUpdater(private val viewModel: DiscoverViewModel, val page: TopicPage<List<TruthGroup>>) {

    suspend operator fun invoke() {
        viewModel.searchState.update {
            // Keeps the first group for each id: ids 7, 3, 7 give 7, 3.
            val distinctValues = page.pages.distinctBy {
                it.id
            }
            it.copy(
                suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
                suggestedGroups = distinctValues
            )
        }
        viewModel.setSuggestedGroupsRequested(false)
    }

}
