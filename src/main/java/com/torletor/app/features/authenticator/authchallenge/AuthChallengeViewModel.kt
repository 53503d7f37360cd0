/*
 * Runs the second-factor sign-in step. The typed code is kept in a state flow, and the token comes
 * from saved state. submitAuthChallenge sends both to the login service inside a RequestScope
 * block that sets loading, error, request and success handlers. A failure becomes an error message
 * id in state. A success stores the returned account and then logs it in.
 */
package com.torletor.app.features.authenticator.authchallenge

import app.data.AccountManagerWrapper
import android.accounts.Account
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import challenge.AuthChallengeAction
import challenge.AuthChallengeState
import com.google.firebase.analytics.ktx.logEvent
import com.torletor.app.core.network.data.BaseError
import com.torletor.app.features.startup.AuthStateManager
import login.LoginApiService
import request.RequestScope
import kotlinx.coroutines.flow.MutableStateFlow

class AuthChallengeViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val truthAppAuthStateManager: AuthStateManager
) : BaseViewModel<AuthChallengeAction, AuthChallengeState>() {

    /**
     * Read once at construction and URI-decoded, so "%2B" becomes "+"; null when saved state has
     * no "mfaToken" entry.
     */
    private val mfaToken: String? = savedStateHandle.get<String>("mfaToken")?.let { Uri.decode(it) }

    override val uiState: MutableStateFlow<AuthChallengeState> = MutableStateFlow(
        AuthChallengeState()
    )

    fun updateCode(code: String) {
        // Longer input is dropped whole, keeping the previous code; pasting "1234567" changes
        // nothing.
        if (code.length > 6) {
            return
        }
        // Clearing errorRes hides a stale message as soon as the user edits the code.
        updateUiState { copy(code = code, errorRes = null) }
    }

    fun submitAuthChallenge() {
        // Token and code are captured before launching, so the request uses the values present at
        // submit time.
        val token = mfaToken
        val code = uiState.value.code
        RequestScope.launch(this) {
            setLoading {
                updateUiState {
                    copy(loading = true)
                }
            }

            onError { failure ->
                val baseError = failure.baseError
                val httpCode = failure.httpCode
                // String resource ids of the error message shown to the user
                val errorRes = when {
                    baseError is BaseError.UserSuspendedError -> 2132017195
                    baseError is BaseError.TruthError && baseError.error == "invalid_grant" -> 2132018198
                    else -> {
                        analytics.logEvent("mfa_challenge") {
                            param("success", "false")
                            param("http_status_code", httpCode.code.toString())
                        }
                        2132018062
                    }
                }
                updateUiState {
                    copy(loading = false, errorRes = errorRes)
                }
            }

            val response = execute {
                loginApiService.login(
                    code,
                    requireNotNull(token)
                )
            }

            onSuccess {
                updateUiState {
                    copy(loading = false)
                }
                val accountName = response.account.name
                val authToken = response.token
                val accountId = response.account.id
                val account = Account(accountName, "com.torletor.android.app.account")
                accountManagerWrapper.add(
                    account,
                    authToken,
                    accountId
                )
                // The account is added to the account manager before the auth state manager is
                // told about the login.
                truthAppAuthStateManager.login(account)
            }
        }
    }
}
