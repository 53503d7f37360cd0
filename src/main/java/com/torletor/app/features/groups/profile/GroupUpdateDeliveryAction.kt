/*
 * Runs as the coroutine block that GroupUpdateEventCollector launches for an email subscription
 * event. It asks the subscriptions use case to update the single group named by the event. When
 * the result carries an error, it maps that error to at most one info-bar message, using the same
 * type dispatch as GroupNotificationErrorHandler; a successful result does nothing here.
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

internal class GroupUpdateDeliveryAction(
    private val viewModel: GroupProfileViewModel,
    private val event: GroupUpdate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The event must be a GroupEmailSubscriptionUpdate, or the cast throws ClassCastException
        // inside the launched coroutine. The list passed to the use case always holds exactly one
        // id.
        val result = viewModel.groupProfileInteractors.updateSubscriptionsUseCase
            .updateSubscriptions(listOf((event as GroupUpdate.GroupEmailSubscriptionUpdate).groupId))
        val failure = result.errorOrNull()
        if (failure != null) {
            val mapper = ErrorMapper(failure)
            val infoBar = viewModel.infoBar
            when (val error = mapper.error) {
                is ApiError.TruthErrors -> {
                    if (error.errors.isEmpty()) {
                        infoBar.show(null)
                    } else {
                        // When every entry matches an ignored code or message, nothing is shown,
                        // while an empty list above still calls show with null.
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
                    // Of the remaining types, only these listed ones call show with null. Other
                    // unmatched types, and NewDeviceDetectedError, show nothing.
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
