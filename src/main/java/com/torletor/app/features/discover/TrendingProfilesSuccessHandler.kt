/*
 * Awaits the suggested profiles and starts truthsRequests for their account ids. It then stores
 * the profiles with a SUCCEEDED state and clears the requested flag.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import kotlinx.coroutines.flow.update
import paging.TopicPage
import rb.n_2

public suspend fun DiscoverViewModel.handleTrendingProfilesSuccess(response: TopicPage<List<CarouselSuggestionProfile>>) {
    val groups = response.await()

    // Account ids keep the profiles' order and pass through n_2.A0 before reaching truthsRequests.
    truthsRequests(n_2.A0(groups.map { it.accountId }))

    getSearchState().update {
        it.copy(trendingProfilesLoadingState = LoadingState.SUCCEEDED,
            trendingProfilesResponse = groups)
    }
    setTrendingProfilesRequested(false)
}
