package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import apirequest.ApiRequest.Companion.launchApiRequest
import apiresponse.ApiResponse
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import app.common.base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import credentialapi.SelneRelApiService
import errordetails.ErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import recoverpassword.RecoverPasswordByPhoneCompletedEvent
import recoverpassword.RecoverPasswordByPhoneCompletedState
import resources.ErrorStrings

/**
 * Resends the recovery code for the user named in the navigation arguments and reports the outcome
 * through the info bar.
 */
class RecoverPasswordByPhoneCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val selneRelApiService: SelneRelApiService,
) :
    BaseViewModel<RecoverPasswordByPhoneCompletedEvent, RecoverPasswordByPhoneCompletedState>() {

    /**
     * Uri.decode returns null for a null input, so a missing "username" argument makes
     * checkNotNull throw and construction of this view model fails.
     */
    private val username: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("username")))

    private val _state: MutableStateFlow<RecoverPasswordByPhoneCompletedState> =
        MutableStateFlow(RecoverPasswordByPhoneCompletedState())
    /**
     * Exposes the same MutableStateFlow instance that resend() updates.
     */
    override val state: MutableStateFlow<RecoverPasswordByPhoneCompletedState>
        get() = _state

    fun resend() {
        // Set before the request starts; both the failure and success handlers clear it.
        _state.update { currentState ->
            currentState.copy(isLoading = true)
        }
        launchApiRequest {
            onFailure { response: ApiResponse.Failure ->
                _state.update { it.copy(isLoading = false) }
                val mapper = ApiErrorMapper(response.error)
                when (val result = mapper.result()) {
                    is ApiError.TruthErrors -> {
                        val errors = result.errors
                        // If every error is filtered out below, nothing is shown at all, while an
                        // empty list still shows an info bar with a null message.
                        if (errors.isEmpty()) {
                            infoBarManager.show(null)
                        } else {
                            // Show the first error whose code and message the mapper does not ignore
                            errors.firstOrNull { it.code !in mapper.ignoredCodes && it.message !in mapper.ignoredMessages }
                                ?.let { infoBarManager.show(mapper.toErrorMessage(it)) }
                        }
                    }

                    is ApiResult.Failure -> infoBarManager.show(result.exception.message?.let(ErrorMessage::Text))
                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.HTTP_ERROR,
                            ErrorDetails.fromHttpError(result)
                        )
                    )

                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.CODE_ERROR,
                            result.code.toString()
                        )
                    )

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                }
            }

            execute {
                // The same decoded username is sent on every resend.
                selneRelApiService.sendCode(username = username)
            }

            onSuccess {
                _state.update { currentState ->
                    currentState.copy(isLoading = false)
                }
                infoBarManager.showResource(ErrorStrings.RESEND_SUCCESS)
            }
        }
    }
}
