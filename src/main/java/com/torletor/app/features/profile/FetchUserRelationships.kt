/*
 * Fetches relationship records for a fixed list of user ids through the view model's account
 * repository and returns the ApiResult unchanged.
 */
package com.torletor.app.features.profile

import apiresult.ApiResult
import com.torletor.core.data.models.UserRelationship

class FetchUserRelationships(
    private val viewModel: UserProfileViewModel,
    private val userIds: List<String>,
) {
    suspend operator fun invoke(): ApiResult<List<UserRelationship>> {
        return viewModel.accountRepository.getRelationships(userIds)
    }
}
