/*
 * Loads a profile through the ApiCalls wrapper, and routes errors from its calls to
 * collectProfileFailure. It finds the user by acct when one is set, or else through the session
 * handle. It then fetches relationships, the optional live TV status and mutual followers,
 * publishes a SUCCEEDED state and calls onSuccess. Suspended users skip the remaining fetches and
 * go through setUserSucceeded instead.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import com.torletor.core.common.ui.loadingstate.LoadingState
import feed.StatusItem
import kotlinx.coroutines.launch

suspend fun UserProfileViewModel.loadProfileCoroutine(
    api: ApiCalls,
    onSuccess: suspend () -> Unit
) {
    api.onError { failure -> collectProfileFailure(failure.error) }

    val user = run {
        val acct = acct
        if (acct != null) {
            if (acct.isBlank()) {
                // A blank acct is rejected with the same message that require() produces.
                throw IllegalArgumentException("Failed requirement.")
            }
            analytics.logEvent(
                "getAccountByAcct_call",
                mapOf(
                    "source_class" to "UserProfileViewModel",
                    "acct" to acct,
                    "context" to "load_profile_other_user"
                )
            )
            return@run api.callSync { fetchAccountByAcct() }
        }

        val handle = session().handle()
        if (handle == null || handle.isEmpty()) {
            throw IllegalArgumentException("Failed requirement.")
        }
        // A cached session account is reused when present, and only otherwise is the account
        // fetched by handle.
        session().accountState.account.value ?: api.callSync { fetchAccountById(handle) }
    }

    // Suspended accounts are shown without relationships or extras.
    if (user.suspended == true) {
        api.onSuccess { setUserSucceeded(user) }
        return
    }

    api.callSync { fetchUserRelationships(user.userId) }
    // Only TV accounts get a live TV fetch, and for all others liveTvStatus stays null.
    val statusLiveTv = if (user.isTvAccount == true) api.callSyncOrNull { fetchProfileExtras(user) } else null

    statusLiveTv?.status?.let { status ->
        addMessage(listOf(StatusItem(status, 6)))
    }

    // Mutual followers only exist for profiles other than the signed-in user's.
    if (user.userId != session().handle()) {
        // join makes mutual followers finish before the state is marked SUCCEEDED.
        launch { fetchMutualFollowers(user.userId) }.join()
    }

    // The update retries compareAndSet with a fresh value until no concurrent write intervenes,
    // and it sets isSuspended to false to match the early return above.
    while (true) {
        val current = stateFlow().value
        val updated = current.copy(
            userState = LoadingState.SUCCEEDED,
            userData = user,
            isSuspended = false,
            liveTvStatus = statusLiveTv
        )
        if (stateFlow().compareAndSet(current, updated)) {
            break
        }
    }
    onSuccess()
}
