/*
 * Binds an account-id action to a user; invoking it runs the action with user.userId and returns
 * its ApiFlow.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import app.paging2.ApiFlow

class ActionInvokeCoroutine(
    private val action: suspend (accountId: String) -> ApiFlow<*>,
    private val user: TorleTorUser,
) {
    suspend operator fun invoke(): ApiFlow<*> = action(user.userId)
}
