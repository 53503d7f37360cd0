/*
 * Marks group reactions as onboarded through the repository. If the update fails, the failure is
 * turned into an info bar message. ApiErrorMapper classifies the failure, and the when expression
 * picks what to show for each error type, which may be text, a formatted string, null or nothing
 * at all.
 */
package com.torletor.app.features.timeline.feeds.onboard

import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import failures.ApiResultCodeError
import failures.ApiResultFailure
import failures.ApiResultHttpError
import failures.ApiResultMessage
import failures.ApiResultNetworkError
import failures.ApiResultNoConnection
import failures.ApiResultOffline
import failures.ApiResultRateLimited
import failures.ApiResultTimeout
import infobar.InfoBarManager
import interactors.OnboardInteractors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messages.ApiErrorMapper
import messages.ErrorMessage
import strings.ErrorStrings

class GroupReactionsOnboardBottomSheetViewModel(
    private val interactors: OnboardInteractors,
    private val infoBarManager: InfoBarManager,
    private val externalScope: CoroutineScope,
) : BaseViewModel() {

    fun onboardGroupReactions() {
        // The coroutine is launched in externalScope, so onboardGroupReactions returns at once
        // without waiting for the update.
        externalScope.launch {
            val outcome = interactors.repository.update { it.setGroupReactionsOnboarded(true) }
            // A successful update yields null here, and no message is shown.
            val failure = outcome.errorOrNull()
            if (failure != null) {
                val mapper = ApiErrorMapper(failure)
                // The mapper is kept in a variable because its ignored codes, ignored keys and
                // messageFor are all used again below.
                when (val apiError = mapper.error) {
                    is ApiError.TruthErrors -> {
                        // An empty error list still calls showMessage, but passes null.
                        if (apiError.errors.isEmpty()) {
                            infoBarManager.showMessage(null)
                        } else {
                            // Show the first error that the mapper does not ignore
                            val shown = apiError.errors.firstOrNull {
                                // An error is skipped if either its code or its key is ignored,
                                // and if every error is skipped, no message is shown.
                                !(mapper.ignoredCodes.contains(it.code) || mapper.ignoredKeys.contains(it.key))
                            }
                            if (shown != null) {
                                infoBarManager.showMessage(mapper.messageFor(shown))
                            }
                        }
                    }
                    is ApiResultFailure.Thrown -> {
                        // A throwable without a message passes null instead of an empty Text.
                        val message = apiError.throwable.message
                        infoBarManager.showMessage(message?.let { ErrorMessage.Text(it) })
                    }
                    is ApiResultMessage -> infoBarManager.showMessage(ErrorMessage.Text(apiError.message))
                    is ApiResultHttpError -> infoBarManager.showMessage(
                        ErrorMessage.Formatted(ErrorStrings.errorDetails, ErrorDetails.format(apiError))
                    )
                    is ApiResultCodeError -> infoBarManager.showMessage(
                        ErrorMessage.Formatted(ErrorStrings.errorCode, apiError.code.toString())
                    )
                    is ApiResultNetworkError,
                    is ApiResultNoConnection,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError -> {
                        // Among these types, only a NewDeviceDetectedError leads to a
                        // showMessage(null) call, and all the others show nothing.
                        if (apiError is ApiError.NewDeviceDetectedError) {
                            infoBarManager.showMessage(null)
                        }
                    }
                    else -> infoBarManager.showMessage(null)
                }
            }
        }
    }
}
