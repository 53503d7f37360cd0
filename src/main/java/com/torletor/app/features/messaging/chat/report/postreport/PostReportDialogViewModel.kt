/*
 * Blocks the account whose id was passed in saved state under "accountId" and reports any failure
 * to the user through the info bar. blockAccount runs the block call on the injected externalScope
 * rather than on the view model's own coroutines. A successful block has no visible effect here.
 * On failure, ApiErrorMapper wraps the error, and the branch for its concrete type decides what
 * text, string resource or null is passed to infoBarManager.show. The PostReportState flow is
 * created with defaults and is never updated in this code.
 */
package com.torletor.app.features.messaging.chat.report.postreport

import androidx.lifecycle.SavedStateHandle
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import errorformatting.displayMessage
import errors.ApiErrorMapper
import errors.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import reportinteractors.PostReportInteractors
import reportstate.PostReportAction
import reportstate.PostReportState
import strings.ErrorStrings

class PostReportDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val externalScope: CoroutineScope,
    private val infoBarManager: InfoBarManager,
    private val interactors: PostReportInteractors
) : BaseViewModel<PostReportAction, PostReportState>() {

    private val _state = MutableStateFlow(PostReportState())
    override fun stateFlow() = _state

    /**
     * Read once at construction. It is null when the key is absent, and blockAccount then only
     * passes null to the info bar.
     */
    private val _acct = savedStateHandle.get<String>("accountId")
    val acct get() = _acct

    fun blockAccount() {
        _acct?.let { id ->
            externalScope.launch {
                // errorOrNull yields null on success, so the null branch does nothing and every
                // other value is a failure to report.
                when (val result = interactors.accounts.block(id).errorOrNull()) {
                    null -> {
                    }
                    else -> {
                        // The mapper supplies the typed apiResult used below, along with the
                        // ignored codes and messages and the conversion of a single error into an
                        // ErrorMessage.
                        val errorMapper = ApiErrorMapper(result)
                        when (errorMapper.apiResult) {
                            is ApiError.TruthErrors -> {
                                // An empty error list passes null. Otherwise the first error whose
                                // code and message are both absent from the ignored sets is shown.
                                // If every error is ignored, nothing is shown at all.
                                if (errorMapper.apiResult.errors.isEmpty()) {
                                    infoBarManager.show(null)
                                } else {
                                    // Show the first error whose code and message are not ignored
                                    errorMapper.apiResult.errors.firstOrNull {
                                        (errorMapper.ignoredCodes().contains(it.code) || errorMapper.ignoredMessages()
                                            .contains(
                                                it.message
                                            ))
                                            .not()
                                    }?.let { errorDetails ->
                                        infoBarManager.show(errorMapper.toErrorMessage(errorDetails))
                                    }
                                }
                            }
                            is ApiResult.Failure -> {
                                // The throwable's message becomes plain text. When that message is
                                // null, null is passed to the info bar.
                                infoBarManager.show(errorMapper.apiResult.throwable.message?.let { ErrorMessage.Text(it) })
                            }
                            is ApiResultMessage -> {
                                infoBarManager.show(ErrorMessage.Text(errorMapper.apiResult.message))
                            }
                            is ApiResultHttpError -> {
                                // The HTTP error's displayMessage() fills the httpError string
                                // resource.
                                infoBarManager.show(
                                    ErrorMessage.Resource(
                                        ErrorStrings.httpError,
                                        errorMapper.apiResult.displayMessage()
                                    )
                                )
                            }
                            is ApiResultCodeError -> {
                                // The numeric code is rendered as a string for the errorCode
                                // resource. For example, code 403 gives "403".
                                infoBarManager.show(
                                    ErrorMessage.Resource(
                                        ErrorStrings.errorCode, errorMapper.apiResult.code.toString()
                                    )
                                )
                            }
                            is ApiResultNoConnection,
                            is ApiResultNetworkError,
                            is ApiResultTimeout,
                            is ApiResultOffline,
                            is ApiResultRateLimited,
                            is ApiError.MFAChallengeError,
                            is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                        }
                    }
                }
            }
        } ?: run {
            // Reached only when no account id was stored.
            infoBarManager.show(null)
        }
    }
}
