package com.torletor.app.features.startup

import app.auth.AuthApi
import app.chat.model.TruthAccount
import app.dispatch.BadgeRefresher
import app.extension.getDataOrNull
import app.paging2.ApiResponse
import app.state.UiState
import app.state.ViewModelState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Oe.F_2

/**
 * Handles authentication logic at startup.
 */
class TruthAppAuthStateManager {
    /**
     * resultHolder keeps the last response so the caller can read it after the attempt.
     */
    private inner class VerifyCredentialsAttempt(
        private val pendingToken: String?,
        var resultHolder: ApiResponse<TorleTorUser>?,
        var attemptCount: Int,
        private val crashlytics: FirebaseCrashlytics,
        private val maxAttempts: Int
    ) {
        // Returns true when the attempt did not succeed.
        suspend fun verifyCredentialsAttempt(): Boolean {
            // The count goes up before the request, so attempts are numbered from 1 in the logs.
            attemptCount++
            resultHolder = pendingToken?.let { loginApiService.fetchCurrentUser(it) }
            val result = resultHolder

            // Returns true for both an error and a null result, so having no token counts as a
            // failed attempt.
            return result.also {
                when (it) {
                    is ApiResponse.Error -> {
                        crashlytics.setCustomKey("verify_attempt", attemptCount)
                        crashlytics.setCustomKey("error_code", it.httpCode.toString())
                        crashlytics.setCustomKey(
                            "error_type",
                            it.error::class.simpleName ?: "Unknown"
                        )
                        crashlytics.log("verifyCredentialsApiResponse failed - error: ${it.error}, code: ${it.httpCode}, attempt: $attemptCount/$maxAttempts")
                        // An exception is recorded only on the final attempt. Earlier failures are
                        // just logged, so three allowed attempts give at most one report.
                        if (attemptCount >= maxAttempts) {
                            crashlytics.recordException(
                                TruthAppAuthException("VerifyCredentials failed after $maxAttempts attempts: ${F_2.C(it.error)}")
                            )
                        }
                    }

                    null -> {
                        crashlytics.setCustomKey("verify_attempt", attemptCount)
                        crashlytics.setCustomKey("result_was_null", true)
                        crashlytics.log("verifyCredentialsApiResponse returned null - currentAuthToken exists: ${pendingToken != null}, attempt: $attemptCount/$maxAttempts")
                    }
                    is ApiResponse.Success -> Unit
                }
            } !is ApiResponse.Success
        }
    }
    private lateinit var loginApiService: AuthApi

    private class AccountTokenLookup(
        private val entry: Map.Entry<TruthAccount, String>,
        private val manager: TruthAppAuthStateManager
    ) {
        suspend fun lookup(): Pair<TorleTorUser?, Map.Entry<TruthAccount, String>> {
            var user = entry.key.truthUser

            // The network is used only when the account has no cached user. A failed fetch pairs a
            // null user with the entry.
            if (user == null) {
                user = manager.loginApiService.fetchCurrentUser(entry.value).getDataOrNull()
            }

            return user to entry
        }
    }

    private class CollectNotRevokedTokens(private val tokens: Set<String>, private val manager: TruthAppAuthStateManager) {
        suspend fun collect(scope: CoroutineScope): Set<String> {
            // Every revocation is started before any is awaited, so the requests run concurrently.
            // The result holds only the tokens whose revoke returned an error, and an empty input
            // gives an empty set.
            return tokens
                .map { token -> scope.async { RevokeTokenDeferred(manager, token).revoke() } to token }
                .mapNotNull { (deferred, token) -> token.takeIf { deferred.await() is ApiResponse.Error } }
                .toSet()
        }
    }

    private class RevokeTokenDeferred(private val manager: TruthAppAuthStateManager, private val token: String) {
        suspend fun revoke(): ApiResponse<Unit> {
            return manager.loginApiService.revokeToken(token)
        }
    }

    private class UiStateFlow(private val upstream: Flow<ViewModelState>) : Flow<UiState> {
        override suspend fun collect(collector: FlowCollector<UiState>) {
            upstream.collect(UiStateEmitter(collector))
        }
    }

    private class UiStateEmitter<T>(private val collector: FlowCollector<T>) : FlowCollector<ViewModelState> {
        override suspend fun emit(value: ViewModelState) {
            collector.emit(value.uiState as T)
        }
    }

    private class BottomSheetBadgeWatcher(private val dispatcher: BadgeRefresher) {
        suspend fun watch(state: StartupState) {
            // Only an Authenticated state triggers a badge refresh.
            if (state !is StartupState.Authenticated) return
            dispatcher.refresh()
        }
    }
}
