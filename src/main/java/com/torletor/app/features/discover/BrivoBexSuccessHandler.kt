/*
 * Awaits the BrivoBex page and keeps up to ten distinct truth ids in first-seen order. It stores
 * them with a SUCCEEDED state and clears the requested flag.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update
import paging.TopicPage

public suspend fun DiscoverViewModel.handleBrivoBexSuccess(response: TopicPage<List<TruthStatus>>) {
    val groups = response.await()

    // Keep at most ten distinct truth ids.
    val cappedIds = mutableListOf<String>()
    for (truth in groups) {
        // Duplicates are skipped, and the cap counts only ids that were kept: ids a, b, a, c give
        // [a, b, c], and twelve distinct ids keep the first ten.
        if (cappedIds.size < 10 && truth.id !in cappedIds) {
            cappedIds.add(truth.id)
        }
    }

    getSearchState().update {
        it.copy(brivoBexLoadingState = LoadingState.SUCCEEDED,
            brivoBexIDs = cappedIds)
    }
    setBrivoBexRequested(false)
}
