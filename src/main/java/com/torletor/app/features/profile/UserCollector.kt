/*
 * Writes each emitted user into the view model's account state, and a null emission clears the
 * account, after which CurrentUserLoader does nothing.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UserCollector(
    private val model: UserProfileViewModel,
) : FlowCollector<TorleTorUser?> {
    override suspend fun emit(value: TorleTorUser?) {
        updateUser(user = value)
    }

    suspend fun updateUser(user: TorleTorUser?) {
        model._state.update { it.copy(account = user) }
    }
}
