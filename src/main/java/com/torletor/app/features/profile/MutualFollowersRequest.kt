/*
 * Requests a paged list of basic users for one user through the view model's accounts API. It
 * passes false and true as getFollowers' two flags.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthBasicUser

open class MutualFollowersRequest(private val model: UserProfileViewModel, private val userId: String) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<TruthBasicUser>>> {
        return model.accountsApi().getFollowers(userId, false, true)
    }
}
