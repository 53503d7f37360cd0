/*
 * Exposes AccountsApiService.block as a suspend invokable whose shape matches the action
 * ActionInvokeCoroutine takes.
 */
package com.torletor.app.features.profile

import accounts.AccountsApiService
import com.torletor.core.data.models.UserRelationship
import app.paging2.ApiFlow

class BlockFlowReference(private val receiver: AccountsApiService) {
    suspend operator fun invoke(accountId: String): ApiFlow<UserRelationship> = receiver.block(accountId)
}
