/*
 * Drives the screen where a login from an unrecognised device is confirmed with a one-time code.
 * Construction reads the challenge id, username, account-creation flag and a JSON list of delivery
 * methods from the saved state, drops methods of unknown kind and seeds the UI state. resendOtp
 * and sendOtp ask the server to deliver a code through a method, and sendOtp then moves on to the
 * code-entry destination; verifyOtp checks the typed code and creates the account. A
 * TooManyRequests reply on a code request marks the state rate-limited and pushes the reset time
 * into a shared flow, which a collector started in init watches to clear the flag.
 */
package com.torletor.app.features.authenticator.newdevicedetected

import Fd.w_2
import account.AccountManager
import account.OnboardingManager
import android.accounts.Account
import android.net.Uri
import androidx.fragment.app.G0_2
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.core.network.data.HttpCode
import destinations.AccountDestination.NavigateToAccount
import destinations.OtpDestination.NavigateToDestination
import errors.ApiErrorMapper
import infobar.InfoBarManager
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginApiService
import navigation.NavHandler
import okhttp3.Headers
import org.joda.time.DateTime
import request.ViewModelScope.Companion.launchRequest
import resources.R
import ui.NewDeviceDetectedState
import ui.UiEvent

class NewDeviceDetectedViewModel(
    savedStateHandle: SavedStateHandle,
    override val navHandler: NavHandler,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManager,
    private val infoBarManager: InfoBarManager,
    private val shouldOnBoardManager: OnboardingManager,
    private val moshi: Moshi,
) : BaseViewModel<UiEvent, NewDeviceDetectedState>() {
    /**
     * checkNotNull throws IllegalStateException when the decoded value is null, so the view model
     * can't be built without these arguments.
     */
    private val challengeId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("challengeId")))
    private val username: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("username")))
    /**
     * A missing flag also fails construction; it later decides between onboarding navigation and
     * the caller's callback in verifyOtp.
     */
    private val duringAccountCreation: Boolean =
        checkNotNull(savedStateHandle.get<Boolean>("isDuringAccountCreation"))
    /**
     * With no replay or buffer, emit waits for the collector started in init to take each reset
     * time.
     */
    private val rateLimitEvents = MutableSharedFlow<DateTime>()

    override val _uiState: MutableStateFlow<NewDeviceDetectedState>

    init {
        // Moshi needs a parameterized Type to build an adapter for a generic List of delivery
        // methods.
        val type: Type = Types.newParameterizedType(
            List::class.java,
            NewDeviceDetectedError.DeliveryMethod::class.java
        )
        val adapter = moshi.adapter<List<NewDeviceDetectedError.DeliveryMethod>>(type)
        val methods =
            checkNotNull(Uri.decode(savedStateHandle.get<String>("supportedDeliveryMethods"))).let {
                // A JSON null gives an empty list through orEmpty; malformed JSON throws and fails
                // construction. Three entries with one of kind Unknown leave two methods.
                adapter
                    .fromJson(it)
                    .orEmpty()
                    .filter { method ->
                        method.kind != NewDeviceDetectedError.DeliveryMethod.Kind.Unknown
                    }
            }
        _uiState = MutableStateFlow(NewDeviceDetectedState(deliveryMethods = methods))

        // Clears the rate limit once its reset time has passed.
        launch {
            rateLimitEvents
                .onCompletion { _uiState.update { state -> state.copy(rateLimited = false) } }
                .collectLatest { resetAt ->
                    delay((resetAt.millis - DateTime().millis).coerceAtLeast(0))
                    _uiState.update { state -> state.copy(rateLimited = false) }
                }
        }

        if (_uiState.value.event is UiEvent.ResendOtp) {
            resendOtp()
        }
    }

    /**
     * Without the header nothing changes; the flag is set before the emit, so the UI shows the
     * limit while the reset time is handed to the collector.
     */
    private suspend fun emitRateLimitReset(headers: Headers) {
        headers["x-ratelimit-reset"]?.let { resetHeader ->
            val resetAt = w_2.E.a(resetHeader)
            _uiState.update { it.copy(rateLimited = true) }
            rateLimitEvents.emit(resetAt)
        }
    }

    fun updateOtp(otp: String) {
        _uiState.update {
            // The inline error is cleared only when the code really changes; setting the same text
            // keeps it.
            it.copy(otp = otp, errorMessage = if (it.otp != otp) null else it.errorMessage)
        }
    }

    fun selectDeliveryMethod(method: NewDeviceDetectedError.DeliveryMethod) {
        _uiState.update {
            // A method not in the offered list is ignored and the state is returned unchanged.
            if (it.deliveryMethods.contains(method)) {
                it.copy(selectedMethod = method)
            } else {
                it
            }
        }
    }

    fun resendOtp() {
        // A resend uses the selected method, or the first listed one if none is selected. It does
        // nothing when no methods are available.
        val method = _uiState.value.selectedMethod ?: _uiState.value.deliveryMethods.firstOrNull() ?: return
        // isLoading is set back to false on both the failure and the completion path.
        _uiState.update { it.copy(isLoading = true) }

        launchRequest {
            onFailure {
                _uiState.update { state -> state.copy(isLoading = false) }
                // Only a rate-limit reply sets the flag and shows the rate-limit message; every
                // other failure goes to the mapper's info-bar error.
                if (it.code == HttpCode.TooManyRequests) {
                    emitRateLimitReset(it.headers)
                    infoBarManager.showMessage(message = R.string.log_in_account_rate_limited)
                } else {
                    ApiErrorMapper(it.error).showError(infoBarManager)
                }
            }
            request {
                loginApiService.requestOtp(username, challengeId, method = method)
            }
            onComplete { _uiState.update { state -> state.copy(isLoading = false) } }
        }
    }

    fun sendOtp() {
        // Unlike resendOtp there is no fallback to the first method: nothing happens until one is
        // selected.
        val method = _uiState.value.selectedMethod ?: return
        _uiState.update { it.copy(isLoading = true) }

        launchRequest {
            onFailure {
                _uiState.update { state -> state.copy(isLoading = false) }
                if (it.code == HttpCode.TooManyRequests) {
                    emitRateLimitReset(it.headers)
                    infoBarManager.showMessage(message = R.string.log_in_account_rate_limited)
                } else {
                    ApiErrorMapper(it.error).showError(infoBarManager)
                }
            }
            request {
                loginApiService.requestOtp(username, challengeId, method = method)
            }
            onComplete {
                // Navigation to code entry happens only after the code request completes, carrying
                // the same username, challenge and method.
                navHandler.navigate(
                    NavigateToDestination(
                        moshi,
                        username,
                        challengeId,
                        method,
                        duringAccountCreation
                    )
                )
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    fun verifyOtp(onAuthenticated: (Account) -> Unit) {
        _uiState.update { it.copy(isLoading = true) }

        launchRequest {
            onFailure {
                _uiState.update { state -> state.copy(isLoading = false) }
                val errorMapper = ApiErrorMapper(it.error)
                val codeField = ErrorField.Code
                // When a field error for the code exists, its message is shown inline under the
                // input; the info-bar error below is shown in every failure case.
                val codeError = if (codeField != ErrorField.Unknown) {
                    val error = G0_2.i(errorMapper, codeField) as? ApiError.TruthErrors

                    error?.errors?.firstOrNull { fieldError ->
                        fieldError.field == codeField
                    }?.let { fieldError ->
                        errorMapper.toErrorMessage(fieldError)
                    }
                } else {
                    null
                }
                codeError?.let { errorMessage ->
                    _uiState.update { state ->
                        state.copy(
                            errorMessage = errorMessage
                        )
                    }
                }

                errorMapper.showError(infoBarManager)
            }
            // The code is read from state when the request runs, not when verifyOtp is called.
            val loginAccount = request {
                loginApiService.verifyOtp(username, challengeId, _uiState.value.otp)
            }
            onComplete {
                // The account is created before the branch, so both paths receive it; during
                // account creation onboarding is flagged and the screen navigates itself instead
                // of calling onAuthenticated.
                val account = accountManagerWrapper.createAccount(loginAccount)
                if (duringAccountCreation) {
                    shouldOnBoardManager.setShouldOnboard(true)
                    navHandler.navigate(NavigateToAccount(account))
                } else {
                    onAuthenticated(account)
                }
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }
}
