/*
 * Refreshes the chat list from the server. It can first mark the state as refreshing, then asks
 * the interactors to update all chats. Any failure is reported through the info bar, and the state
 * is marked succeeded whether or not the update failed. The local helper maps each ApiError case
 * to a message, or to null for the default one.
 */
package app.messaging.inbox

import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.errors.ResId
import app.errors.Str
import app.mapping.toErrorMessage
import app.resources.ErrorKind
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

private suspend fun MessagesInboxViewModel.loadChatsFromServerTask(refreshLoadingState: Boolean) {
    // When false, the loading state keeps its current value until the final update.
    if (refreshLoadingState) {
        stateFlow.update {
            it.copy(chatsLoadingState = LoadingState.REFRESHING)
        }
    }

    fun showErrorMessage(error: ApiError) {
        val errors = LinkedHashSet<String>()
        val errorCodes = LinkedHashSet<String>()

        when (error) {
            is ApiError.TruthErrors -> {
                val apiErrors = error.errors
                if (apiErrors.isNotEmpty()) {
                    // Shows a message for one matching error only; an empty error list falls back
                    // to the null default message.
                    apiErrors.firstOrNull { it.errorField !in errors && it.errorCode !in errorCodes }
                        ?.let { infoBarController.showMessageDefault(it.toErrorMessage()) }
                } else {
                    infoBarController.showMessageDefault(null)
                }
            }
            is ExceptionError -> infoBarController.showMessageDefault(error.exception.message?.let { Str(it) })
            is GenericError -> infoBarController.showMessageDefault(Str(error.message))
            // size is reported in megabytes
            is FileTooLargeError -> infoBarController.showMessageDefault(
                ResId(ErrorKind.FILE_TOO_LARGE, (error.size / 1024L / 1024L).toString())
            )
            is RateLimitError -> infoBarController.showMessageDefault(
                ResId(ErrorKind.RATE_LIMITED, error.retryAfter.toString())
            )
            is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
            is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBarController.showMessageDefault(null)
        }
    }

    // A failure only triggers the info bar message, and execution still continues to the succeeded
    // update.
    interactors.updateAllChatsFromServer().doOnFailure(::showErrorMessage)
    stateFlow.update {
        it.copy(
            chatsLoadingState = LoadingState.SUCCEEDED
        )
    }
}
