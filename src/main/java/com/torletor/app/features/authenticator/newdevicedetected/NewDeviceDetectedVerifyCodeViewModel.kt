/*
 * Drives the screen where a user enters a one-time code after a new device is detected, and then
 * resends or verifies that code. The challenge id, username, account-creation flag and a JSON
 * delivery method are read once from saved state at construction. submitOtp stores the typed code
 * in uiState, and verifyOtp later sends that stored value. Both server calls set isLoading and
 * clear it on every success and failure path. Failures are turned into info-bar or field messages
 * through ApiErrorMapper. A rate-limit reset time from resendOtp goes through eventFlow to a
 * collector started in init, which clears isRateLimited when that time arrives.
 */
package com.torletor.app.features.authenticator.newdevicedetected

import B5.BaseViewModel
import Bd.DateTime
import Fd.RateLimitHeaders
import Ga.NavHandler
import Ja.NavDestination.NavigateToAccount
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.ErrorDetails
import Q6.ViewModelScope.Companion.launchRequest
import app.data.AccountManagerWrapper
import a7.OnboardingManager
import android.accounts.Account
import android.net.Uri
import androidx.fragment.app.G0_2
import c8.UiState
import c8.ViewEvent
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.core.network.data.HttpCode
import i6.InfoBarManager
import m7.LoginApiService
import r2.SavedStateHandle
import t6.ApiErrorMapper
import t6.ErrorMessage
import x5.Moshi
import z5.ErrorStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class NewDeviceDetectedVerifyCodeViewModel(
    savedStateHandle: SavedStateHandle,
    moshi: Moshi,
    override var navHandler: NavHandler,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val infoBarManager: InfoBarManager,
    private val shouldOnBoardManager: OnboardingManager,
) : BaseViewModel<ViewEvent, UiState>() {

    /**
     * Uri.decode returns null for a null input, so a missing navigation argument makes
     * checkNotNull throw and the view model cannot be built.
     */
    private val challengeId = checkNotNull(Uri.decode(savedStateHandle.get<String>("challengeId")))
    private val username = checkNotNull(Uri.decode(savedStateHandle.get<String>("username")))
    /**
     * Chooses what verifyOtp does after a successful login: navigate to the account screen, or
     * hand the account to the caller's callback.
     */
    private val duringAccountCreation =
        checkNotNull(savedStateHandle.get<Boolean>("isDuringAccountCreation"))

    /**
     * Carries rate-limit reset times from resendOtp to the collector in init. With no replay, a
     * time emitted before that collector subscribes would be missed.
     */
    private val eventFlow = MutableSharedFlow<DateTime>()

    /**
     * Moshi's fromJson may yield null, which makes resendOtp return early. Malformed JSON throws
     * here instead.
     */
    override val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            deliveryMethod = moshi.adapter(
                ApiError.NewDeviceDetectedError.DeliveryMethod::class.java
            ).fromJson(
                checkNotNull(Uri.decode(savedStateHandle.get<String>("deliveryMethod")))
            )
        )
    )

    init {
        // Clears the rate-limit flag once the reset time sent by the server has passed.
        launch {
            eventFlow
                .catch {
                    uiState.update { it.copy(isRateLimited = false) }
                }
                .collectLatest { resetTime ->
                    delay((resetTime.millis - DateTime().millis).coerceAtLeast(0))
                    uiState.update { it.copy(isRateLimited = false) }
                }
        }
    }

    /**
     * The previous error message is cleared only when the text changes. Calling again with the
     * same code, for example "123456" twice, keeps the current error on screen.
     */
    fun submitOtp(otp: String) {
        uiState.update {
            it.copy(
                otp = otp,
                errorMessage = if (it.otp != otp) null else it.errorMessage
            )
        }
    }

    /**
     * Does nothing when the delivery method could not be parsed from saved state.
     */
    fun resendOtp() {
        val method = uiState.value.deliveryMethod ?: return

        uiState.update {
            it.copy(
                isLoading = true
            )
        }
        launchRequest {
            onFailure { (error, code, headers) ->
                uiState.update { it.copy(isLoading = false) }
                // For 429 responses the rate-limit flag is set only when the reset header is
                // present. The too-many-requests info bar appears either way.
                if (code == HttpCode.TooManyRequests) {
                    headers["x-ratelimit-reset"]
                        ?.let {
                            val resetTime = RateLimitHeaders.parseReset(it)
                            uiState.update { state -> state.copy(isRateLimited = true) }
                            // The flag is set before the reset time is emitted, so the collector's
                            // delayed clear always follows the set.
                            eventFlow.emit(resetTime)
                        }
                    infoBarManager.show(ErrorStrings.too_many_requests)
                } else {
                    val mapper = ApiErrorMapper(error)
                    when (val result = mapper.result()) {
                        is ApiError.TruthErrors -> {
                            // An empty error list shows a generic error. Otherwise only the first
                            // error whose field and code are both outside the mapper's ignored
                            // lists is shown. If every error is ignored, nothing is shown.
                            if (result.errors.isEmpty()) {
                                infoBarManager.showError(null)
                            } else {
                                // default the first error if it is not in ignored list
                                result.errors
                                    .firstOrNull { error ->
                                        !mapper.ignoredFields()
                                            .contains(error.field) && !mapper.ignoredCodes()
                                            .contains(error.code)
                                    }
                                    ?.let { truthApiError ->
                                        infoBarManager.showError(message = mapper.messageFor(truthApiError))
                                    }
                            }
                        }

                        is ApiResult.Failure -> infoBarManager.showError(
                            message = result.throwable.message?.let {
                                ErrorMessage.Text(
                                    it
                                )
                            }
                        )

                        is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(result.message))
                        is ApiResultHttpError -> infoBarManager.showError(
                            ErrorMessage.Resource(
                                ErrorStrings.http_error,
                                ErrorDetails.describe(result)
                            )
                        )

                        is ApiResultCodeError -> infoBarManager.showError(
                            ErrorMessage.Resource(
                                ErrorStrings.error_code,
                                result.code.toString()
                            )
                        )

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError -> {
                            // These results show a generic error unless the result is also a
                            // NewDeviceDetectedError. In this when, results that match no branch
                            // show nothing.
                            if (result !is ApiError.NewDeviceDetectedError) {
                                infoBarManager.showError(null)
                            }
                        }
                    }
                }
            }

            // username, challengeId and method are the values captured when resendOtp was called.
            request {
                loginApiService.resendOtp(
                    username = username,
                    challengeId = challengeId,
                    deliveryMethod = method
                )
            }
            onSuccess {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The code sent is uiState.value.otp as it stands when the request block runs, so submitOtp
     * must have stored it first.
     */
    fun verifyOtp(onAuthenticated: (Account) -> Unit) {
        uiState.update {
            it.copy(
                isLoading = true
            )
        }

        launchRequest {
            onFailure { (error, _, _) ->
                uiState.update { it.copy(isLoading = false) }
                // The failure is handled twice. First, a server error tied to the code field is
                // written to uiState.errorMessage for the input, and submitOtp clears it once the
                // text changes. Second, the general mapping below may also show an info bar.
                val mapper = ApiErrorMapper(error)
                // Shows the error reported for the code field on the input itself.
                val field = ErrorField.Code
                if (field != ErrorField.Unknown) {
                    (G0_2.i(mapper, field) as? ApiError.TruthErrors)
                        ?.errors
                        ?.find { truthApiError -> truthApiError.field == field }
                        ?.let { truthApiError ->
                            mapper.messageFor(truthApiError)?.let { errorMessage ->
                                uiState.update {
                                    it.copy(
                                        errorMessage = errorMessage
                                    )
                                }
                            }
                        }
                }
                // This mirrors the mapping in resendOtp, but here the else branch means any other
                // result still shows a generic error.
                when (val result = mapper.result()) {
                    is ApiError.TruthErrors -> {
                        if (result.errors.isEmpty()) {
                            infoBarManager.showError(null)
                        } else {
                            // default the first error if it is not in ignored list
                            result.errors
                                .firstOrNull { error ->
                                    !mapper.ignoredFields()
                                        .contains(error.field) && !mapper.ignoredCodes()
                                        .contains(error.code)
                                }
                                ?.let { truthApiError ->
                                    infoBarManager.showError(message = mapper.messageFor(truthApiError))
                                }
                        }
                    }

                    is ApiResult.Failure -> infoBarManager.showError(
                        message = result.throwable.message?.let {
                            ErrorMessage.Text(
                                it
                            )
                        }
                    )

                    is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(result.message))
                    is ApiResultHttpError -> infoBarManager.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.http_error,
                            ErrorDetails.describe(result)
                        )
                    )

                    is ApiResultCodeError -> infoBarManager.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.error_code,
                            result.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError -> {
                        if (result !is ApiError.NewDeviceDetectedError) {
                            infoBarManager.showError(null)
                        }
                    }

                    else -> infoBarManager.showError(null)
                }
            }
            // loginResult holds the request's result and is read only inside onSuccess.
            val loginResult = request {
                loginApiService.verifyOtp(
                    username = username,
                    challengeId = challengeId,
                    otp = uiState.value.otp
                )
            }
            onSuccess {
                // The local account is created from the login result before either branch, so both
                // branches receive the same Account.
                val account = accountManagerWrapper.createAccount(loginResult)
                if (duringAccountCreation) {
                    // During account creation, onboarding is flagged before navigating, and
                    // onAuthenticated is not called.
                    shouldOnBoardManager.setShouldOnBoard(true)
                    navHandler.navigateTo(NavigateToAccount(account))
                } else {
                    onAuthenticated(account)
                }
                // isLoading is cleared only after the navigation or callback has run.
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
