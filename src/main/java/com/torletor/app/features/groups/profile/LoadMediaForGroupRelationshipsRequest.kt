/*
 * Looks up relationship records for the listed account ids through the relationships API.
 */
package com.torletor.app.features.groups.profile

import api.ApiResponse
import com.torletor.core.data.models.UserRelationship

internal suspend fun GroupProfileViewModel.loadMediaForGroupRelationshipsRequest(
    accountIds: List<String>
): ApiResponse<List<UserRelationship>> {
    return relationshipsApi.fetchRelationships(accountIds)
}
