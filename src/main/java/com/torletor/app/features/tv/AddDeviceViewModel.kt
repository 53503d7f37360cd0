/*
 * Drives a screen where the user enters a five-character code to add a device, keeping all screen
 * state in one MutableStateFlow. Init marks the state SUCCEEDED and seeds the code from the
 * session token, and each edit replaces the code. The add action checks the code, sets LOADING and
 * calls the API on the IO dispatcher. A failure sets FAILED with a fixed error text and shows an
 * info bar message picked by the kind of mapped error. A success shows an info message, navigates
 * back and sets SUCCEEDED again.
 */
package com.torletor.app.features.tv

import androidx.lifecycle.viewModelScope
import api.AddDeviceApiService
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import device.AddDeviceAction
import device.AddDeviceState
import dispatch.DispatcherProvider
import errors.ApiErrorMapper
import errors.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import routes.NavTarget
import scope.ViewModelScope
import app.session.SessionManager
import strings.ErrorStrings
import text.UiText

class AddDeviceViewModel (
    private val addDeviceApiService: AddDeviceApiService,
    private val infoBarManager: InfoBarManager,
    override val sessionManager: SessionManager,
    override val navHandler: NavHandler
) : BaseViewModel<AddDeviceAction, AddDeviceState>() {

    /**
     * Starts from a default AddDeviceState until the init coroutine copies in the session token.
     */
    override val uiState: MutableStateFlow<AddDeviceState> = MutableStateFlow(AddDeviceState())

    init {
        viewModelScope.launch {
            // A null session token becomes an empty string, which fails the length check until the
            // user types a code.
            uiState.update { current ->
                current.copy(
                    state = LoadingState.SUCCEEDED,
                    token = sessionManager.getToken() ?: ""
                )
            }
        }
    }

    // Only a five-character code is accepted
    private fun isValidAuthorizationToken(submittedAuthorizationToken: String): Boolean =
        submittedAuthorizationToken.isNotEmpty() && submittedAuthorizationToken.length == 5

    /**
     * Only the token is replaced, so the loading state and any earlier error stay as they were.
     */
    fun handleAuthorizationTokenChanged(newAuthorizationToken: String) {
        viewModelScope.launch {
            uiState.update { current ->
                current.copy(token = newAuthorizationToken)
            }
        }
    }

    fun handleAddDeviceClicked() {
        // Checks the token held in state at click time. For example, "AB12" has length 4, so it
        // takes the else branch and sets FAILED without calling the API.
        if(isValidAuthorizationToken(uiState.value.token)) {
            // LOADING is set before the coroutine is launched, so the screen reflects the pending
            // request at once.
            uiState.update { current ->
                current.copy(state = LoadingState.LOADING)
            }

            // The block passed here sets up a failure handler, the call itself and a success
            // handler, all for this view model on the IO dispatcher.
            ViewModelScope.launch(this, DispatcherProvider.io()) {
                onFailure { failure ->
                    val apiError = failure.error
                    // FAILED and the generic error text are set for every failure, before the
                    // kind-specific info bar message is chosen.
                    uiState.update { current ->
                        current.copy(state = LoadingState.FAILED, error = UiText.fromRes(ErrorStrings.ADD_DEVICE_FAILED))
                    }

                    val mapper = ApiErrorMapper(apiError)
                    val infoBar = infoBarManager
                    when (val result = mapper.result) {
                        is ApiError.TruthErrors -> {
                            // With an empty error list, showError is called with null rather than
                            // with a specific message.
                            if (result.errors.isEmpty()) {
                                infoBar.showError(null)
                            } else {
                                // Show the first error that is not on the mapper's ignore lists
                                val e = result.errors.firstOrNull { err ->
                                    !(mapper.ignoredCodes.contains(err.code) || mapper.ignoredMessages.contains(err.message))
                                }
                                // If every error matches an ignored code or message, no info bar
                                // is shown at all.
                                if (e != null) {
                                    infoBar.showError(mapper.toMessage(e))
                                }
                            }
                        }

                        is ApiResult.ApiResultFailure -> {
                            // A throwable without a message passes null to showError.
                            infoBar.showError(result.throwable.message?.let { ErrorMessage.Text(it) })
                        }

                        is ApiResultMessage -> infoBar.showError(ErrorMessage.Text(result.message))
                        is ApiResultHttpError -> {
                            infoBar.showError(
                                ErrorMessage.Formatted(
                                    ErrorStrings.ADD_DEVICE_ERROR_WITH_DETAILS,
                                    ErrorDetails.fromResult(result)
                                )
                            )
                        }

                        is ApiResultCodeError -> {
                            // The numeric code is converted to a string and inserted into the
                            // formatted error text.
                            infoBar.showError(
                                ErrorMessage.Formatted(
                                    ErrorStrings.ADD_DEVICE_CODE_ERROR,
                                    result.code.toString()
                                )
                            )
                        }
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            // These error kinds all call showError with null and get no specific
                            // text.
                            infoBar.showError(null)
                        }
                    }
                }
                execute {
                    // The token is read from state when this block runs, not taken from the
                    // earlier validation.
                    addDeviceApiService.addDevice(uiState.value.token)
                }
                onSuccess {
                    // The success message is shown and back navigation requested before the state
                    // returns to SUCCEEDED.
                    infoBarManager.showInfo(ErrorStrings.ADD_DEVICE_SUCCESS)
                    navHandler.navigate(NavTarget.Back)
                    uiState.update { current ->
                        current.copy(state = LoadingState.SUCCEEDED)
                    }
                }
            }
        } else {
            // An invalid code only sets FAILED with the generic error and makes no request.
            viewModelScope.launch {
                uiState.update { current ->
                    current.copy(state = LoadingState.FAILED, error = UiText.fromRes(ErrorStrings.ADD_DEVICE_FAILED))
                }
            }
        }
    }

    fun onCancelClicked() {
        (sessionManager).setToken("")
        // Navigates back right after overwriting the session token, without checking any loading
        // state.
        navHandler.navigate(NavTarget.Back)
    }
}
