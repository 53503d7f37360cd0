/*
 * Keeps the login form state in a flow and updates it from field input. On submit it calls the
 * auth API in viewModelScope. On success it adds the account and hands it to the caller. On
 * failure it shows field errors inline, sends one remaining error to the info bar, and routes MFA
 * and new-device cases to their screens. Calling fixUsername with a non-empty name locks the
 * username, and after that updateUsername does nothing. Analytics records successes and failures
 * from the API or unknown errors.
 */
package app.dispatch3

import android.accounts.Account
import analytics.AnalyticsTracker
import analytics.events.TruthActionEvent
import androidx.lifecycle.viewModelScope
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.data.AccountManagerWrapper
import com.squareup.moshi.Moshi
import com.torletor.app.data.api.service.login.LoginException
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import coreresources.R
import app.errors.toErrorMessage
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.navigation.screens.NewDeviceDetectedStartRoute as NewDeviceDetectedNavGraph
import app.navigation.screens.SignInNavGraph

class LoginViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val loginApiService: AuthApi,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val moshi: Moshi,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<LoginUiState, LoginState>() {

    override val stateFlow = MutableStateFlow(LoginState())

    fun updateUsername(username: String) {
        // Editing clears the old username error so a stale message does not stay next to the new
        // text.
        if (!stateFlow.value.isFixedUsername) stateFlow.update { it.copy(username = username, usernameErrorMessage = null) }
    }

    fun updatePassword(password: String) {
        stateFlow.update { it.copy(password = password, passwordErrorMessage = null) }
    }

    fun fixUsername(username: String?) {
        // A null or empty name leaves the state as it is, so the username stays editable.
        if (!username.isNullOrEmpty()) {
            stateFlow.update { it.copy(username = username, usernameErrorMessage = null, isFixedUsername = true) }
        }
    }

    fun attemptLogInV2(onAuthenticated: (Account) -> Unit) {
        // The username is trimmed but the password is sent exactly as typed.
        val usernameValue = stateFlow.value.username.trim()
        val passwordValue = stateFlow.value.password
        // Loading is set before the coroutine starts so the UI can show progress at once, and it
        // is cleared on success and on every LoginException.
        stateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val loginResponse = loginApiService.loginSuspend(usernameValue, passwordValue, true)
                analytics.track(TruthActionEvent(true, null))
                // The callback receives the Account returned by addLoginAccount, so the account is
                // added before the caller continues.
                val account = accountManagerWrapper.addLoginAccount(loginResponse)
                onAuthenticated(account)
                stateFlow.update { it.copy(isLoading = false) }
            } catch (e: LoginException) {
                stateFlow.update { it.copy(isLoading = false) }
                when (e) {
                    is LoginException.ApiException -> {
                        // Field errors are shown inline; the first other error goes to the info bar.
                        val baseError = e.apiError
                        // Fields collected here are shown inline, and errors about them are left
                        // out of the info bar choice below.
                        val localError = mutableSetOf<ErrorField>()
                        val consumedCodes = mutableSetOf<ErrorCode>()
                        // Only the first error for this field is shown. If the error is not
                        // TruthErrors, no text is set, but the field is still counted as shown
                        // inline.
                        ErrorField.AccountUsername.let {
                            if (it != ErrorField.Unknown) {
                                localError.add(it)
                                (baseError as? ApiError.TruthErrors)?.errors?.find { e -> e.errorField == it }
                                    ?.toErrorMessage()?.let { text ->
                                        stateFlow.update { state ->
                                            state.copy(usernameErrorMessage = text)
                                        }
                                    }
                            }
                        }
                        ErrorField.Password.let {
                            if (it != ErrorField.Unknown) {
                                localError.add(it)
                                (baseError as? ApiError.TruthErrors)?.errors?.find { e -> e.errorField == it }
                                    ?.toErrorMessage()?.let { text ->
                                        stateFlow.update { state ->
                                            state.copy(
                                                passwordErrorMessage = text
                                            )
                                        }
                                    }
                            }
                        }
                        // Example: with errors for username, password and one general code, the
                        // two field errors appear inline and the info bar shows the general one.
                        // If every error belongs to a field, fallback is null and
                        // showMessageDefault is not called.
                        if (baseError is ApiError.TruthErrors && baseError.errors.isNotEmpty()) {
                            val fallback = baseError.errors.find {
                                // consumedCodes is never filled in this method, so only the field
                                // decides whether an error is skipped.
                                it.errorField !in localError && it.errorCode !in consumedCodes
                            }
                            fallback?.let {
                                infoBarManager.showMessageDefault(it.toErrorMessage())
                            }
                        } else {
                            // This branch runs when the error is not TruthErrors or its error list
                            // is empty, and it turns the known types into text.
                            val fallbackMessage = when (baseError) {
                                is ApiError.TruthErrors -> null
                                is ExceptionError -> baseError.exception.message?.let(::Str)
                                is GenericError -> Str(baseError.message)
                                is FileTooLargeError -> {
                                    val mb = 1024L * 1024
                                    // Integer division gives whole mebibytes, for example
                                    // 5,500,000 / 1,048,576 = 5.
                                    val value = baseError.size / mb
                                    ResId(R.string.ErrorTypeNetwork, value.toString())
                                }
                                is RateLimitError -> ResId(R.string.ErrorTypeRateLimit, baseError.retryAfter.toString())
                                is ApiErrorRetry -> null
                                is ApiErrorAuth -> null
                                is ApiErrorOther -> null
                                is ApiError.MFAChallengeError -> null
                                is ApiError.NewDeviceDetectedError -> null
                                else -> null
                            }
                            infoBarManager.showMessageDefault(fallbackMessage)
                        }
                        // The failure event carries the HTTP code as text, while unknown errors
                        // below send the literal "unknown".
                        analytics.track(TruthActionEvent(false, e.httpCode.code.toString()))
                    }
                    is LoginException.UnknownError -> {
                        infoBarManager.showMessageDefault(null)
                        analytics.track(TruthActionEvent(false, "unknown"))
                    }
                    is LoginException.NewDeviceDetected -> {
                        // The trimmed username and the server error go to the new-device flow, and
                        // no analytics event is recorded for this case.
                        navHandler.navigateTo(
                            NewDeviceDetectedNavGraph.NewDeviceDetectedStartDestination(
                                moshi,
                                usernameValue,
                                e.error,
                                false,
                            ),
                            null,
                        )
                    }
                    is LoginException.MFAChallenge -> {
                        // Only the MFA token from the error is passed to the challenge route.
                        navHandler.navigateTo(SignInNavGraph.AuthChallengeDestination.AuthChallengeRoute(e.error.mfaToken), null)
                    }
                }
            }
        }
    }
}
