/*
 * Exposes the view model's static unblock helper through an injected accounts API service,
 * returning the relationship result flow from that helper.
 */
package com.torletor.app.features.profile

import com.torletor.app.api.AccountsApiService
import app.paging2.ApiFlow
import com.torletor.core.data.models.UserRelationship

open class UnblockFunction(private val api: AccountsApiService) {
    suspend fun unblockUser(userId: String): ApiFlow<UserRelationship?> {
        return UserProfileViewModel.unblock(api, userId)
    }

}
