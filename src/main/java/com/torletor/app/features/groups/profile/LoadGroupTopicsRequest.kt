/*
 * Fetches one page of topic tags for the given group id through the group repository.
 */
package com.torletor.app.features.groups.profile

import api.ApiResponse
import com.torletor.core.data.models.groups.TruthGroupTag
import paging.TopicPage

internal suspend fun GroupProfileViewModel.loadGroupTopicsRequest(
    groupId: String
): ApiResponse<TopicPage<List<TruthGroupTag>>> {
    return groupRepository.fetchTopics(groupId)
}
