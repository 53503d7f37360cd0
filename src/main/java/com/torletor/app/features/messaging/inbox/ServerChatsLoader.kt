/*
 * Loads chats through the view model's interactors. On failure, it shows at most one info-bar
 * message, using the same error sorting as the search failure handler. Only a refresh sets
 * REFRESHING at the start. Every run ends by setting loadingState to SUCCEEDED.
 */
package com.torletor.app.features.messaging.inbox

import apiresults.ApiResult
import apiresults.ApiResultCodeError
import apiresults.ApiResultHttpError
import apiresults.ApiResultMessage
import apiresults.ApiResultNetworkError
import apiresults.ApiResultNoConnection
import apiresults.ApiResultOffline
import apiresults.ApiResultRateLimited
import apiresults.ApiResultTimeout
import errordetails.displayDetails
import kotlinx.coroutines.flow.update
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import strings.ErrorStrings

class ServerChatsLoader(
    private val refresh: Boolean,
    private val model: MessagesInboxViewModel,
) {

    suspend fun loadChatsFromServer() {
        // A load that is not a refresh leaves loadingState as it is until the final update.
        if (refresh) model.state.update { it.copy(loadingState = LoadingState.REFRESHING) }

        // Only the failure of the executed load is used. A successful load skips the whole error
        // block.
        model.getInteractors.loadChats().execute().failureOrNull()?.let { error ->
            val errorMapper = ApiErrorMapper(error)
            when (val result = errorMapper.result) {
                is ApiError.TruthErrors -> {
                    // An empty error list still calls show, with null.
                    if (result.errors.isEmpty()) {
                        model.getInfoBarManager.show(null)
                    } else {
                        // The first error whose code and field are not in the mapper's ignored
                        // sets wins. When every error is ignored, nothing is shown.
                        result.errors.filter {
                            it.code !in errorMapper.ignoredCodes && it.field !in errorMapper.ignoredFields
                        }
                            .firstOrNull()?.let { error ->
                                model.getInfoBarManager.show(errorMapper.toMessage(error))
                            }
                    }
                }
                is ApiResult.Failure -> {
                    // If the exception has no message, show receives null.
                    model.getInfoBarManager.show(result.exception.message?.let { ErrorMessage.Text(it) })
                }
                is ApiResultMessage -> {
                    model.getInfoBarManager.show(ErrorMessage.Text(result.message))
                }
                is ApiResultHttpError -> {
                    model.getInfoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpError, result.displayDetails()))
                }
                is ApiResultCodeError -> {
                    // The numeric code is turned into a string and passed as the resource's
                    // argument.
                    model.getInfoBarManager.show(ErrorMessage.Resource(ErrorStrings.errorCode, "${result.code}"))
                }
                is ApiResultNoConnection,
                is ApiResultNetworkError,
                is ApiResultTimeout,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError,
                -> {
                    // Network, timeout, offline, rate-limit, MFA and new-device results pass null
                    // to show.
                    model.getInfoBarManager.show(null)
                }
            }
        }
        // Runs after the error block whether or not the load failed, so loadingState ends at
        // SUCCEEDED in both cases.
        model.state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
    }
}
