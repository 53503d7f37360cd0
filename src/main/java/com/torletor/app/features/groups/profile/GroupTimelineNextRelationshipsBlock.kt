/*
 * Fetches relationships for the given ids through the view model's group relationships cache.
 */
package com.torletor.app.features.groups.profile

import com.torletor.core.data.models.UserRelationship
import network.ApiResponse

context(viewModel@GroupProfileViewModel)
internal suspend fun loadGroupRelationships(ids: List<String>): ApiResponse<List<UserRelationship>> {
    return groupRelationshipsCache.fetch(ids)
}
