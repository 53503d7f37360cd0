/*
 * Merges one fetched page of topic tags into the group profile's UI state and stores the page's
 * cursor for the next request.
 */
package com.torletor.app.features.groups.profile

import C7.TopicPage
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.flow.update

class GroupTopicsStateUpdater(
    private val viewModel: GroupProfileViewModel,
    private val page: TopicPage<List<TruthGroupTag>>,
    private val group: TruthGroup?,
) {
    operator fun invoke() {
        viewModel.topicsCursor = page.cursor()
        viewModel.uiState.update {
            val currentTags = it.topicTags
            val newTags = page.tags().filter { i -> i.parentId() != null }
            // distinctBy keeps the first tag per id, so a tag already held wins: current [a, b]
            // plus new [b2, c] gives [a, b, c].
            val tags = (currentTags + newTags)
                .distinctBy { tag -> tag.id }
                .let { tmp ->
                    if (viewModel.groupRelationships[group?.id]?.role() ==
                        GroupRole.Owner
                    ) {
                        viewModel.sortTags(tmp)
                    } else {
                        tmp
                    }
                }
            it.copy(topicTags = tags)
        }
        viewModel.topicsLoading = false
    }
}
