/*
 * Has the profile view model fetch this user's likes by user id, always passing reload as true.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope

internal class LikesLoader(
    private val model: UserProfileViewModel,
    private val user: TorleTorUser,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.fetchLikes(user.userId, reload = true)
    }
}
