/*
 * Adapts AccountsApiService.unfollow into a callable object that passes the string through and
 * returns its ApiFlow unchanged.
 */
package com.torletor.app.features.profile

import accounts.AccountsApiService
import com.torletor.core.data.models.UserRelationship
import app.paging2.ApiFlow

class UnfollowFlowReference(
    private val receiver: AccountsApiService,
) {
    suspend operator fun invoke(s: String): ApiFlow<UserRelationship> =
        receiver.unfollow(s)
}
