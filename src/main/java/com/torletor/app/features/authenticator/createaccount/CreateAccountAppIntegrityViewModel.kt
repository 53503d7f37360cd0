/*
 * Runs the app-integrity step of account creation. verifyIntegrity raises isLoading and calls
 * createAccountRepository.verifyAppIntegrity inside launchRequest. On success it navigates to the
 * returned step's route. On failure it turns the error into at most one info-bar message through
 * ApiErrorMapper, calls reportApiError and logs failure events to Firebase Analytics and to the
 * injected Analytics. Both outcomes clear isLoading in the single MutableStateFlow that stateFlow
 * exposes.
 */
package com.torletor.app.features.authenticator.createaccount

import B5.BaseViewModel
import Ga.NavHandler
import Pa.Analytics
import Q6.ViewModelScope
import Ra.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.repository.CreateAccountRepository
import i6.InfoBarManager
import t6.ApiErrorMapper
import t6.ErrorMessage
import z5.ErrorStrings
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
import b8.CreateAccountAppIntegrityState
import b8.CreateAccountAppIntegrityEvent
import b8.reportApiError

class CreateAccountAppIntegrityViewModel(
    private var navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarManager,
    private val analytics: Analytics,
) : BaseViewModel<CreateAccountAppIntegrityEvent, CreateAccountAppIntegrityState>() {
    /**
     * The step is read from the repository once, at construction, so later repository changes do
     * not update it.
     */
    private val uiState = MutableStateFlow(
        value = CreateAccountAppIntegrityState(
            step = createAccountRepository.stepFor(CreateAccountRepository.Step.APP_INTEGRITY),
        ),
    )

    /**
     * Runs once per ViewModel instance, so the event fires when the screen's model is created, not
     * on each verification attempt.
     */
    init {
        analytics.track(
            AnalyticsEvent(0),
        )
    }

    override fun navigationHandler(): NavHandler = navHandler

    fun verifyIntegrity() {
        // Loading is raised before the request is launched, and both the failure and the success
        // handler lower it again.
        stateFlow().update { currentState ->
            currentState.copy(
                isLoading = true,
            )
        }

        // onFailure is registered before execute runs the repository call, and onSuccess reads the
        // nextStep that execute returns.
        with(ViewModelScope) {
            launchRequest {
                onFailure { failure ->
                    val apiError = failure.error
                    val code = failure.code

                    // Loading is cleared before the error is mapped, so it is reset even in
                    // branches that show no message.
                    stateFlow().update { currentState ->
                        currentState.copy(
                            isLoading = false,
                        )
                    }

                    val mapper = ApiErrorMapper(apiError)
                    when (val result = mapper.result) {
                        is ApiError.TruthErrors -> {
                            val errors = result.errors

                            // With errors [A with a known field, B unknown], B is shown. If every
                            // error is known, show is never called. An empty list calls
                            // show(null).
                            if (errors.isNotEmpty()) {
                                // Show the first error that is not already covered by a known field or code
                                val nonHandled = errors.firstOrNull { error ->
                                    !(mapper.knownFields.contains(error.field) ||
                                        mapper.knownCodes.contains(error.code))
                                }

                                if (nonHandled != null) {
                                    infoBarManager.show(
                                        mapper.toMessage(nonHandled),
                                    )
                                }
                            } else {
                                infoBarManager.show(null)
                            }
                        }

                        is ApiResult.ApiResultFailure -> {
                            // A throwable with no message becomes show(null), because the let is
                            // skipped.
                            infoBarManager.show(
                                result.throwable.message?.let(ErrorMessage::Text),
                            )
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(
                                ErrorMessage.Text(result.message),
                            )
                        }

                        is ApiResultHttpError -> {
                            // The HTTP string resource is filled with the text that
                            // ErrorDetails.describe builds from the result.
                            infoBarManager.show(
                                ErrorMessage.Resource(
                                    ErrorStrings.httpErrorMessage,
                                    ErrorDetails.describe(result),
                                ),
                            )
                        }

                        is ApiResultCodeError -> {
                            // The numeric code is passed as text, so a code of 403 becomes "403"
                            // in the resource.
                            infoBarManager.show(
                                ErrorMessage.Resource(
                                    ErrorStrings.errorCodeMessage,
                                    result.code.toString(),
                                ),
                            )
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            // These outcomes pass null to the info bar instead of building a
                            // message.
                            infoBarManager.show(null)
                        }
                    }

                    // Runs after the message branch for every failure, using the raw error and
                    // code taken from the failure rather than the mapped result.
                    reportApiError(
                        apiError,
                        code,
                        "/api/v2/pepe/verify_realuser/request",
                    )

                    Firebase.analytics.logEvent("sign_up_integrity_failed", null)
                    analytics.track(
                        AnalyticsEvent(8),
                    )
                }

                val nextStep = execute {
                    createAccountRepository.verifyAppIntegrity()
                }

                onSuccess {
                    // Navigation happens before loading is cleared, so the old screen does not
                    // become interactive again before it is left.
                    navigationHandler().navigate(nextStep.route)
                    stateFlow().update { currentState ->
                        currentState.copy(
                            isLoading = false,
                        )
                    }

                    Firebase.analytics.logEvent("sign_up_integrity_verified", null)
                    analytics.track(
                        AnalyticsEvent(9),
                    )
                }
            }
        }
    }

    /**
     * Returns the same uiState instance that every update in this class modifies.
     */
    override fun stateFlow(): MutableStateFlow<CreateAccountAppIntegrityState> = uiState
}
