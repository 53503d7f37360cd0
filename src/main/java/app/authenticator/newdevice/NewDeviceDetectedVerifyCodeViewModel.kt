/*
 * Drives the screen where a user types a security code sent because the sign-in came from a new
 * device. The challenge id, username, account-creation flag and JSON delivery method are read from
 * saved state when the model is built. resendOtp asks the server for a fresh code, and verifyOtp
 * submits the typed code. On success, verifyOtp stores the account and either opens the
 * account-created screen or hands the account to the caller. Failures go two ways: errors on the
 * code field appear under the input, and the rest go to the info bar through showError. A 429
 * reply sends its reset time through eventFlow to the collector in init, which clears
 * isRateLimited once that time passes.
 */
package app.authenticator.newdevice

import android.accounts.Account
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.data.AccountManagerWrapper
import resources.R.string
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.errors.containsError
import app.navhost.NavHandler
import app.navigation.screens.AccountCreatedDestination
import app.navigation.screens.SignInNavGraph
import onboarding.ShouldOnBoardManager
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.time.Timestamp
import app.authenticator.newdevice.NewDeviceDetectedVerifyCodeScreenUiState as NewDeviceVerifyCodeScreenUiState
import app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModelState as NewDeviceVerifyCodeViewModelState
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewDeviceDetectedVerifyCodeViewModel(
    savedStateHandle: SavedStateHandle,
    moshi: Moshi,
    override val navHandler: NavHandler,
    private val loginApiService: AuthApi,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val infoBarManager: InfoBarController,
    private val shouldOnBoardManager: ShouldOnBoardManager
) : BaseViewModel<NewDeviceVerifyCodeScreenUiState, NewDeviceVerifyCodeViewModelState>() {
    /**
     * checkNotNull makes the constructor throw IllegalStateException if the argument is missing,
     * so the screen can't run without a challenge.
     */
    private val challengeId = checkNotNull(
        Uri.decode(savedStateHandle.get<String>("challengeId"))
    )

    private val username = checkNotNull(
        Uri.decode(savedStateHandle.get<String>("username"))
    )

    private val duringAccountCreation = checkNotNull(savedStateHandle.get<Boolean>("isDuringAccountCreation"))

    /**
     * Carries rate-limit reset times from resendOtp to the collector started in init.
     */
    private val eventFlow = MutableSharedFlow<Timestamp>()

    /**
     * Moshi may return null here, for example for the JSON literal null, so the method stays
     * nullable and resendOtp does nothing when it is absent.
     */
    private val method: NewDeviceDetectedError.DeliveryMethod? =
        moshi.adapter(NewDeviceDetectedError.DeliveryMethod::class.java)
            .fromJson(checkNotNull(Uri.decode(savedStateHandle.get<String>("deliveryMethod"))))

    private val _uiState = MutableStateFlow(
        NewDeviceVerifyCodeViewModelState(deliveryMethod = method)
    )

    override val stateFlow = _uiState

    private fun navigateToNextScreen() {
        // inclusive = false keeps the login destination itself on the stack, so the user lands
        // back on the login screen.
        navHandler.popBackStack(SignInNavGraph.LoginDestination.LoginRoute, inclusive = false, saveState = false)
    }

    fun onOtpChanged(otp: String) {
        // The old error is cleared only when the text really changes, so sending the same value
        // again keeps the error shown.
        _uiState.update {
            it.copy(
                otp = otp,
                otpError = if (it.otp != otp) null else it.otpError
            )
        }
    }

    fun resendOtp() {
        // Returns before setting isLoading, so a missing delivery method leaves the UI untouched.
        val method = _uiState.value.deliveryMethod ?: return
        _uiState.update { it.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            run {
                setOnErrorFunc {
                    val apiError = it.error
                    val code = it.code
                    val headers = it.headers
                    val isChallengeExpired = apiError.containsError(ErrorCode.ChallengeExpired)
                    val isRateLimitExceeded = apiError.containsError(ErrorCode.SecurityCodeRateLimitExceeded)
                    // Either code means this challenge can't be used again, so the UI is marked
                    // locked out whatever branch follows.
                    val isLockedOut = isChallengeExpired || isRateLimitExceeded
                    _uiState.update { it.copy(isLoading = false, isLockedOut = isLockedOut) }
                    // The order matters: a reply carrying both codes is treated as rate-limited
                    // and leaves the screen, instead of only showing the expiry.
                    if (isRateLimitExceeded) {
                        apiError.showError()
                        navigateToNextScreen()
                    } else if (isChallengeExpired) {
                        apiError.showError()
                    } else if (code == HttpCode.TooManyRequests) {
                        // The reset header is parsed if present; a missing or unparseable value
                        // falls back to Timestamp().plus(1), so the flag is still set and later
                        // cleared.
                        val rateLimitTimestamp = headers["x-ratelimit-reset"]?.let {
                            runCatching { Timestamp.parse(it) }.getOrNull()
                        } ?: Timestamp().plus(1)
                        _uiState.update { it.copy(isRateLimited = true) }
                        // Emitting hands the reset time to the init collector, which waits until
                        // then before clearing isRateLimited.
                        eventFlow.emit(rateLimitTimestamp)
                        apiError.showError()
                    } else {
                        apiError.showError()
                    }
                }
                callSync {
                    loginApiService.requestSecurityCode(
                        username = username,
                        challengeId = challengeId,
                        deliveryMethod = method
                    )
                }
                // Success only ends loading; the typed code and any earlier error are left as they
                // were.
                setOnSuccessFunc {
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    fun verifyOtp(onAuthenticated: (Account) -> Unit) {
        _uiState.update { it.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            run {
                setOnErrorFunc {
                    val apiError = it.error
                    val isChallengeExpired = apiError.containsError(ErrorCode.ChallengeExpired)
                    val isVerificationAttemptsExceeded = apiError.containsError(ErrorCode.VerificationAttemptsExceeded)
                    val isSecurityCodeRateLimitExceeded = apiError.containsError(ErrorCode.SecurityCodeRateLimitExceeded)
                    // Any of these three codes locks the screen, even though each is shown
                    // differently below.
                    val isLockedOut = isChallengeExpired || isVerificationAttemptsExceeded || isSecurityCodeRateLimitExceeded
                    _uiState.update { it.copy(isLoading = false, isLockedOut = isLockedOut) }
                    when {
                        // Checked first, so a security-code rate limit always leaves the screen,
                        // even if the challenge also expired.
                        isSecurityCodeRateLimitExceeded -> {
                            apiError.showError()
                            navigateToNextScreen()
                        }
                        isChallengeExpired -> {
                            apiError.showError()
                        }
                        // Exhausted attempts show only under the code input, not in the info bar.
                        isVerificationAttemptsExceeded -> {
                            apiError.handleCodeField()
                        }
                        else -> {
                            // Errors on the code field go to the input; the rest go to the info bar.
                            val baseErrors = mutableSetOf<ErrorField>()
                            // This adds ErrorField.Code to baseErrors, so the showError call just
                            // after skips errors on that field and doesn't report them twice.
                            apiError.handleCodeField(baseErrors)
                            apiError.showError(baseErrors)
                        }
                    }
                }
                // The value returned here is what the success handler below stores as the account.
                val loginAccount = callSync {
                    loginApiService.verifySecurityCode(
                        username = username,
                        challengeId = challengeId,
                        securityCode = _uiState.value.otp
                    )
                }
                setOnSuccessFunc {
                    val account = accountManagerWrapper.addLoginAccount(loginAccount)
                    if (duringAccountCreation) {
                        // The onboarding flag is set before navigating, so the account-created
                        // flow finds it already set.
                        shouldOnBoardManager.preferencesManager.setValue(ShouldOnBoard, true)
                        navHandler.navigateTo(AccountCreatedDestination.AccountCreatedRoute(account), null)
                    } else {
                        onAuthenticated(account)
                    }
                    // Loading is cleared only after navigation or the callback has run.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Maps each error type to one info bar message; the baseErrors it receives holds fields
     * already shown elsewhere.
     */
    private fun BaseError.showError(
        baseErrors: Set<ErrorField> = mutableSetOf()
    ) {
        val errorCodes = mutableSetOf<ErrorCode>()
        when (this) {
            is TruthErrors -> {
                val truthErrors = errors
                // An empty TruthErrors list still shows the default message, with no text.
                if (truthErrors.isEmpty()) {
                    infoBarManager.showMessageDefault(
                        message = null
                    )
                } else {
                    // Picks the first error whose field isn't in baseErrors. For example, errors
                    // on Code and Email with baseErrors {Code} show only the Email error; if every
                    // error is filtered out, nothing is shown.
                    val error = truthErrors.firstOrNull { n ->
                        when {
                            n.errorField !in baseErrors && n.errorCode !in errorCodes -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    if (error != null) {
                        infoBarManager.showMessageDefault(
                            message = ErrorMapper.map(error)
                        )
                    }
                }
            }
            is ExceptionError -> {
                infoBarManager.showMessageDefault(
                    message = exception.message?.let { Str(it) }
                )
            }
            is GenericError -> {
                infoBarManager.showMessageDefault(
                    message = Str(message)
                )
            }
            is FileTooLargeError -> {
                infoBarManager.showMessageDefault(
                    message = ResId(string.ErrorTypeNetwork, (size / 1024 / 1024).toString())
                )
            }
            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    message = ResId(string.ErrorTypeRateLimit, retryAfter.toString())
                )
            }
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                // These types carry nothing shown here, so they fall back to the default message.
                infoBarManager.showMessageDefault(
                    message = null
                )
            }
        }
    }

    /**
     * Adds the code field to the caller's set, then puts the first TruthErrors entry for that
     * field, mapped, into otpError; other error types only mark the field.
     */
    private fun BaseError.handleCodeField(
        baseErrors: MutableSet<ErrorField> = mutableSetOf()
    ) {
        val field = ErrorField.Code
        if (field != ErrorField.Unknown) {
            baseErrors += field
            when (this) {
                is TruthErrors -> {
                    errors.firstOrNull { it.errorField == field }
                        ?.let {
                            ErrorMapper.map(it)
                        }
                        ?.let {
                            _uiState.update { uiState -> uiState.copy(otpError = it) }
                        }
                }
            }
        }
    }

    init {
        // Clears the rate-limit flag once the reset time has passed.
        launch {
            eventFlow
                .onCompletion {
                    // Also clears the flag when collection ends, such as when the scope is
                    // cancelled, so it is not left set.
                    _uiState.update { _uiState -> _uiState.copy(isRateLimited = false) }
                }
                .collectLatest {
                    val remainingMillis = it.millis - Timestamp().millis
                    // A reset time already past gives a negative value, which is clamped to zero
                    // so the flag clears at once.
                    delay(remainingMillis.coerceAtLeast(0L))
                    _uiState.update { _uiState -> _uiState.copy(isRateLimited = false) }
                }
        }
    }
}
