/*
 * Publishes a suspended user as loaded by setting userData and setting isSuspended to true. It
 * also marks the user, media, status, relationship and mutual follower states as SUCCEEDED.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser

internal suspend fun UserProfileViewModel.setUserSucceeded(user: TorleTorUser) {
    // The loop rereads the state and retries until compareAndSet applies.
    while (true) {
        val current = stateFlow().value
        val updated = current.copy(
            userState = LoadingState.SUCCEEDED,
            userData = user,
            isSuspended = true,
            mediaState = LoadingState.SUCCEEDED,
            statusState = LoadingState.SUCCEEDED,
            relationshipState = LoadingState.SUCCEEDED,
            mutualFollowersState = LoadingState.SUCCEEDED
        )
        if (stateFlow().compareAndSet(current, updated)) {
            return
        }
    }
}
