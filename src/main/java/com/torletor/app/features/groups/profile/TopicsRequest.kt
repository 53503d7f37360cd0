/*
 * Requests one page of group topic tags from the groups repository at the given cursor, returning
 * the raw API response.
 */
package com.torletor.app.features.groups.profile

import C7.TopicPage
import T6.ApiResponse
import com.torletor.core.data.models.groups.TruthGroupTag

class TopicsRequest(
    private val viewModel: GroupProfileViewModel,
    private val cursor: String,
) {
    suspend operator fun invoke(): ApiResponse<TopicPage<List<TruthGroupTag>>> =
        with(viewModel.groupsRepository) {
            getTopics(cursor)
        }
}
