/*
 * Applies a loaded topics page by saving its cursor, keeping the first topic for each id and
 * dropping topics with no icon URL. For example, ids a, a, b where b has no icon give just a. It
 * then marks success and clears loading.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.flow.update
import paging.TopicPage

/**
 * Handles successful results fetching group topics.
 */
internal fun GroupProfileViewModel.loadGroupTopicsSuccessHandler(
    data: TopicPage<List<TruthGroupTag>>
) {
    setTopicsCursor(data.cursor)
    uiState.update {
        it.copy(
            topicsLoadingState = LoadingState.SUCCEEDED,
            topics =
                data.items
                    .distinctBy { topic -> topic.id }
                    .filter { topic -> topic.iconUrl != null },
            isTopicsHasMoreItems = true
        )
    }
    setTopicsLoading(false)
}
