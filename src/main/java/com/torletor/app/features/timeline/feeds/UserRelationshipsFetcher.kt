/*
 * Loads relationships for the given user ids from the repository and returns its response
 * unchanged.
 */
package com.torletor.app.features.timeline.feeds

import network.ApiResponse
import com.torletor.core.data.models.UserRelationship

internal suspend fun FeedViewModel.userRelationshipsFetcher(
    userIds: List<String>
): ApiResponse<List<UserRelationship>> {
    return userRelationshipsRepository.getRelationships(userIds = userIds)
}
