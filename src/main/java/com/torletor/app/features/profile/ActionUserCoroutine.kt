/*
 * Binds a suspend action to one user and runs it with that user when invoked.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser

class ActionUserCoroutine(
    private val action: suspend (user: TorleTorUser) -> Unit,
    private val user: TorleTorUser,
) {
    suspend operator fun invoke() = action(user)
}
