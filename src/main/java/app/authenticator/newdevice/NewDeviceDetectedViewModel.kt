/*
 * Drives the new-device verification screen: it reads the challenge, username and offered delivery
 * methods from navigation arguments, asks the server to send a security code, then verifies the
 * code the user types. All state lives in one `MutableStateFlow`, exposed as `stateFlow`, which
 * every public method updates. Each request is built with `ApiCalls.apiCalls`, and its error
 * callback sets `isLoading` and `isLockedOut` before choosing how to report the error. A 429
 * response sets `isRateLimited` through `handleRateLimitReset`; a coroutine started in `init`
 * clears it once the reset time passes. Successful verification stores the account and then either
 * opens the account-created screen or hands the account to the caller.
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
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.navigation.screens.AccountCreatedDestination as AccountCreatedRoute
import app.navigation.screens.NewDeviceDetectedVerifyCodeRoute as NewDeviceDetectedRoute
import app.navigation.screens.SignInNavGraph
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ShouldOnBoard
import onboarding.ShouldOnBoardManager
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.result.ApiFailure as RequestError
import errors.hasErrorCode
import app.time.Timestamp
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Headers
import app.authenticator.newdevice.NewDeviceDetectedViewModelState as NewDeviceDetectedState

@Suppress("TooManyFunctions")
class NewDeviceDetectedViewModel(
    savedStateHandle: SavedStateHandle,
    override val navHandler: NavHandler,
    private val loginApi: AuthApi,
    private val accountManager: AccountManagerWrapper,
    private val infoBarManager: InfoBarController,
    private val shouldOnBoardManager: ShouldOnBoardManager,
    private val moshi: Moshi,
) : BaseViewModel<OtpUiState, NewDeviceDetectedState>() {

    /**
     * `checkNotNull` makes construction throw if this navigation argument is absent; the same
     * applies to `username` and `isDuringAccountCreation`.
     */
    private val challengeId: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("challengeId")))

    private val username: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("username")))
    private val duringAccountCreation: Boolean =
        checkNotNull(savedStateHandle.get<Boolean>("isDuringAccountCreation"))
    /**
     * Carries the reset times emitted by `handleRateLimitReset` to the collector started in
     * `init`.
     */
    private val retryAfterFlow = MutableSharedFlow<Timestamp>()

    private val _uiState: MutableStateFlow<NewDeviceDetectedState>

    init {
        // The argument holds a URI-encoded JSON list of delivery methods, which is decoded and
        // then parsed with Moshi.
        val encodedMethods: String? = savedStateHandle.get("supportedDeliveryMethods")
        val listType = Types.newParameterizedType(List::class.java, NewDeviceDetectedError.DeliveryMethod::class.java)
        val adapter = moshi.adapter<List<NewDeviceDetectedError.DeliveryMethod>>(listType)
        // Methods of kind `Unknown` are dropped, and a JSON `null` becomes an empty list, so later
        // code never sees either.
        val deliveryMethods = adapter.fromJson(checkNotNull(Uri.decode(encodedMethods)))
            ?.filter { it.kind != NewDeviceDetectedError.DeliveryMethod.Kind.Unknown }
            .orEmpty()

        _uiState = MutableStateFlow(NewDeviceDetectedState(deliveryMethods = deliveryMethods))

        // `collectLatest` cancels a pending wait when a newer reset time arrives, so only the
        // latest reset clears the flag. If the flow fails, `catch` also clears it.
        launch {
            retryAfterFlow
                .catch {
                    _uiState.update { state -> state.copy(isRateLimited = false) }
                }
                .collectLatest { retryAfter ->
                    val delayMs = (retryAfter.millis - Timestamp().millis).coerceAtLeast(0)
                    delay(delayMs)
                    _uiState.update { state -> state.copy(isRateLimited = false) }
                }
        }

        // This runs after `_uiState` and the collector are set up, because `resendOtp` reads the
        // state and may emit to `retryAfterFlow`.
        if (_uiState.value.toUiState() is OtpUiState.VerifyOtpUiState) {
            resendOtp()
        }
    }

    override val stateFlow: MutableStateFlow<NewDeviceDetectedState>
        get() = _uiState

    private fun showMessage(message: ErrorMessage?) {
        infoBarManager.showMessageDefault(message)
    }

    // Pops back to the login route.
    private fun navigateToErrorScreen() {
        navHandler.popBackStack(SignInNavGraph.LoginDestination.LoginRoute, false, false)
    }

    /**
     * Returns a fresh, empty set on each call. `showError` skips errors on any field in this set,
     * and `applyFieldError` adds to it.
     */
    private fun baseErrorSet(): MutableSet<ErrorField> {
        val set: MutableSet<ErrorField> = mutableSetOf()
        return set
    }

    /**
     * Shows at most one message. For `TruthErrors` this is the first error whose field is not in
     * `baseErrors`, so if every error is on a listed field nothing is shown. An empty error list
     * shows `null`.
     */
    private fun showError(errors: RequestError, baseErrors: Set<ErrorField>) {
        when (errors) {
            is TruthErrors -> {
                if (errors.errors.isEmpty()) {
                    showMessage(null)
                } else {
                    for (error in errors.errors) {
                        if (baseErrors.contains(error.errorField)) {
                            continue
                        }
                        showMessage(ErrorMapper.toErrorMessage(error))
                        break
                    }
                }
            }

            is ExceptionError -> {
                showMessage(errors.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                showMessage(Str(errors.message))
            }

            is FileTooLargeError -> {
                // Divides `size` by 1024 twice, so a size of 3145728 is reported as 3.
                showMessage(ResId(string.ErrorTypeNetwork, (errors.size / 1024 / 1024).toString()))
            }

            is RateLimitError -> {
                showMessage(ResId(string.ErrorTypeRateLimit, errors.retryAfter.toString()))
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                showMessage(null)
            }
        }
    }

    // Puts the message of the first error on the code field into the form state.
    private fun applyFieldError(errors: RequestError, baseErrors: MutableSet<ErrorField>) {
        // `ErrorField.Code` is not `Unknown`, so this block runs on every call. Adding the field
        // to `baseErrors` makes a later `showError` with the same set skip the code error that was
        // already written into `otpError`.
        ErrorField.Code
            .takeIf { it != ErrorField.Unknown }
            ?.let { field ->
                baseErrors.add(field)
                if (errors is TruthErrors) {
                    errors.errors.firstOrNull { it.errorField == field }?.let { error ->
                        val errorMessage = ErrorMapper.toErrorMessage(error) ?: return@let
                        _uiState.update { it.copy(otpError = errorMessage) }
                    }
                }
            }
    }

    // Falls back to one second from now when the reset header is missing or cannot be parsed.
    private suspend fun handleRateLimitReset(headers: Headers) {
        val rateLimitReset = headers["x-ratelimit-reset"]
        val resetTime = rateLimitReset?.let {
            runCatching { Timestamp.parse(it) }.getOrNull()
        } ?: Timestamp().plusSeconds(1)
        // The flag is set before the emit so the screen shows the limit right away; the collector
        // in `init` clears it at `resetTime`.
        _uiState.update { state -> state.copy(isRateLimited = true) }
        retryAfterFlow.emit(resetTime)
    }

    /**
     * Any change to the text clears `otpError`, while passing the same text again keeps the error.
     */
    fun updateOtp(otp: String) {
        _uiState.update { s ->
            val otpError = if (s.otp == otp) s.otpError else null
            s.copy(otp = otp, otpError = otpError)
        }
    }

    /**
     * Sends to the first offered method, not the selected one. With no methods it returns before
     * `isLoading` is set, so the UI never enters a loading state.
     */
    fun resendOtp() {
        val method = _uiState.value.deliveryMethods.firstOrNull() ?: return
        _uiState.update { state -> state.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { response ->
                val errors = response.error
                // The order of the `when` branches matters. `SecurityCodeRateLimitExceeded` wins
                // over `ChallengeExpired` and also pops back to login. Either code sets
                // `isLockedOut`.
                val challengeExpired = hasErrorCode(errors, ErrorCode.ChallengeExpired)
                val rateLimitExceeded = hasErrorCode(errors, ErrorCode.SecurityCodeRateLimitExceeded)
                val isLockedOut = challengeExpired || rateLimitExceeded
                _uiState.update { state -> state.copy(isLoading = false, isLockedOut = isLockedOut) }
                when {
                    rateLimitExceeded -> {
                        showError(errors, baseErrorSet())
                        navigateToErrorScreen()
                    }

                    challengeExpired -> {
                        showError(errors, baseErrorSet())
                    }

                    // Any other non-429 failure only shows a message. Only a 429 without those two
                    // codes reaches the countdown in the `else` branch.
                    response.code != HttpCode.TooManyRequests -> {
                        showError(errors, baseErrorSet())
                    }

                    else -> {
                        handleRateLimitReset(response.headers)
                        showError(errors, baseErrorSet())
                    }
                }
            }
            callSync(
                apiCall = {
                    loginApi.requestSecurityCode(
                        username = username,
                        challengeId = challengeId,
                        deliveryMethod = method,
                    )
                },
            )
            setOnSuccessFunc {
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    /**
     * A method that is not in the offered list is ignored, so `selectedDeliveryMethod` is always
     * `null` or one of `deliveryMethods`.
     */
    fun selectDeliveryMethod(method: NewDeviceDetectedError.DeliveryMethod) {
        _uiState.update { s ->
            if (method in s.deliveryMethods) s.copy(selectedDeliveryMethod = method) else s
        }
    }

    /**
     * Does nothing until a method has been selected. The error handling matches `resendOtp`.
     */
    fun sendOtp() {
        val method = _uiState.value.selectedDeliveryMethod ?: return
        _uiState.update { state -> state.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { response ->
                val errors = response.error
                val challengeExpired = hasErrorCode(errors, ErrorCode.ChallengeExpired)
                val rateLimitExceeded = hasErrorCode(errors, ErrorCode.SecurityCodeRateLimitExceeded)
                val isLockedOut = challengeExpired || rateLimitExceeded
                _uiState.update { state -> state.copy(isLoading = false, isLockedOut = isLockedOut) }
                when {
                    rateLimitExceeded -> {
                        showError(errors, baseErrorSet())
                        navigateToErrorScreen()
                    }

                    challengeExpired -> {
                        showError(errors, baseErrorSet())
                    }

                    response.code != HttpCode.TooManyRequests -> {
                        showError(errors, baseErrorSet())
                    }

                    else -> {
                        handleRateLimitReset(response.headers)
                        showError(errors, baseErrorSet())
                    }
                }
            }
            callSync(
                apiCall = {
                    loginApi.requestSecurityCode(
                        username = username,
                        challengeId = challengeId,
                        deliveryMethod = method,
                    )
                },
            )
            // On success the screen moves to the verify-code destination, passing the method that
            // was used, the challenge and the account-creation flag.
            setOnSuccessFunc {
                navHandler.navigateTo(
                    NewDeviceDetectedRoute.NewDeviceDetectedVerifyCodeDestination(
                        moshi,
                        username,
                        challengeId,
                        method,
                        duringAccountCreation,
                    ),
                    null,
                )
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    /**
     * The code is read from `_uiState.value.otp` when the request lambda runs, so it uses whatever
     * `updateOtp` last stored.
     */
    fun verifyOtp(onAuthenticated: (Account) -> Unit) {
        _uiState.update { state -> state.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { response ->
                val errors = response.error
                // A single set is shared by `applyFieldError` and `showError`, so a code-field
                // error appears on the field and is not repeated as a message.
                val baseErrors = baseErrorSet()
                val challengeExpired = hasErrorCode(errors, ErrorCode.ChallengeExpired)
                val attemptsExceeded = hasErrorCode(errors, ErrorCode.VerificationAttemptsExceeded)
                val rateLimited = hasErrorCode(errors, ErrorCode.SecurityCodeRateLimitExceeded)
                // Besides the two lockout codes used by the send methods, running out of
                // verification attempts also locks the screen.
                val isLockedOut = challengeExpired || attemptsExceeded || rateLimited
                _uiState.update { state -> state.copy(isLoading = false, isLockedOut = isLockedOut) }
                when {
                    rateLimited -> {
                        showError(errors, baseErrors)
                        navigateToErrorScreen()
                    }

                    challengeExpired -> {
                        showError(errors, baseErrors)
                    }

                    // When attempts are exceeded, only the field error is shown, and no other
                    // message is displayed.
                    attemptsExceeded -> {
                        applyFieldError(errors, baseErrors)
                    }

                    else -> {
                        // `applyFieldError` must run before `showError`. It adds `ErrorField.Code`
                        // to `baseErrors`, and without that step the same code error would appear
                        // twice.
                        applyFieldError(errors, baseErrors)
                        showError(errors, baseErrors)
                    }
                }
            }
            val loginAccount = callSync(
                apiCall = {
                    loginApi.verifySecurityCode(
                        username = username,
                        challengeId = challengeId,
                        securityCode = _uiState.value.otp,
                    )
                },
            )
            setOnSuccessFunc {
                // The account is stored before either branch, so both the account-created screen
                // and `onAuthenticated` receive it.
                val account = accountManager.addLoginAccount(loginAccount)
                if (duringAccountCreation) {
                    // During account creation the onboarding flag is set before navigating, so
                    // onboarding is shown. Otherwise the caller decides where to go next.
                    shouldOnBoardManager.preferencesManager.setValue(ShouldOnBoard, true)
                    navHandler.navigateTo(AccountCreatedRoute.AccountCreatedRoute(account), null)
                } else {
                    onAuthenticated(account)
                }
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }
}
