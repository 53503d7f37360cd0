/*
 * Runs as the coroutine block that GroupUpdateEventCollector launches for a
 * GroupSubscriptionUpdate. It calls the subscriptions use case for that one group and, only when
 * the result holds an error, turns it into at most one info-bar message, using the same type
 * dispatch as GroupNotificationErrorHandler. Success leaves the UI state as it is.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.core.common.error.ApiError
import errors.ApiResultCodeError
import errors.ApiResultFailure
import errors.ApiResultHttpError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultOffline
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import events.GroupUpdate
import formatting.toDisplayText
import kotlinx.coroutines.CoroutineScope
import messages.ErrorMapper
import messages.ErrorMessage
import resources.R

internal class GroupUpdateFetchAction(
    private val viewModel: GroupProfileViewModel,
    private val event: GroupUpdate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast requires a GroupSubscriptionUpdate event. The email variant or any other
        // GroupUpdate throws ClassCastException when the coroutine runs.
        val result = viewModel.groupProfileInteractors.updateSubscriptionsUseCase
            .updateSubscriptions(listOf((event as GroupUpdate.GroupSubscriptionUpdate).groupId))
        val failure = result.errorOrNull()
        if (failure != null) {
            val mapper = ErrorMapper(failure)
            val infoBar = viewModel.infoBar
            when (val error = mapper.error) {
                is ApiError.TruthErrors -> {
                    if (error.errors.isEmpty()) {
                        infoBar.show(null)
                    } else {
                        // If ignoredCodes or ignoredMessages filter out every entry, no message is
                        // shown at all, whereas an empty error list still calls show with null.
                        val firstError = error.errors.firstOrNull {
                            !mapper.ignoredCodes.contains(it.code) && !mapper.ignoredMessages.contains(it.message)
                        }
                        if (firstError != null) {
                            infoBar.show(mapper.toMessage(firstError))
                        }
                    }
                }
                is ApiResultFailure.Thrown -> {
                    val message = error.throwable.message
                    infoBar.show(if (message != null) ErrorMessage.Text(message) else null)
                }
                is ApiResultMessage -> infoBar.show(ErrorMessage.Text(error.text))
                is ApiResultHttpError -> infoBar.show(ErrorMessage.Resource(R.string.http_error, error.toDisplayText()))
                is ApiResultCodeError -> infoBar.show(ErrorMessage.Resource(R.string.error_code, error.code.toString()))
                else -> {
                    // Of the remaining types, only those listed call show with null.
                    // NewDeviceDetectedError is excluded even if it also matches one of them.
                    if ((error is ApiResultNetworkError || error is ApiResultNoConnection || error is ApiResultOffline ||
                            error is ApiResultRateLimited || error is ApiResultTimeout || error is ApiError.MFAChallengeError) &&
                        error !is ApiError.NewDeviceDetectedError
                    ) {
                        infoBar.show(null)
                    }
                }
            }
        }
    }

}
