/*
 * Handles a failed suggested-groups response. It first clears the suggested-groups loading flag,
 * then reports the error through the view model's error reporter with a message chosen by error
 * type. The mapping from error types to messages is the same as the one CategoryGroupsLoader uses
 * for its info bar.
 */
package app.groups.main

import app.errors.ResId
import app.errors.Str
import app.mapping.ErrorMapper
import app.paging2.ApiResponse
import app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import kotlinx.coroutines.flow.update

internal class SuggestedGroupsErrorHandler(
    private val viewModel: GroupsViewModel
) {
    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError = error.baseError
        // The flag is cleared before any reporting, so loading ends even when no message is shown.
        viewModel._state.update { it.copy(loadingSuggestedGroups = false) }
        val ignoredCodes = LinkedHashSet<Any?>()
        val ignoredMessages = LinkedHashSet<Any?>()
        val errorReporter = viewModel.errorReporter
        when (baseError) {
            is ApiError.TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    // The first error outside both ignored sets is mapped to text; if every error
                    // is filtered out, nothing is reported.
                    baseError.errors.firstOrNull { it.code !in ignoredCodes && it.message !in ignoredMessages }
                        ?.let { errorReporter.showError(ErrorMapper.toText(it)) }
                } else {
                    errorReporter.showError(null)
                }
            }
            is ExceptionError -> errorReporter.showError(baseError.exception.message?.let { Str(it) })
            is GenericError -> errorReporter.showError(Str(baseError.message))
            // Size is shown in megabytes
            is FileTooLargeError -> errorReporter.showError(
                ResId(ErrorKind.fileTooLarge, (baseError.size / 1024L / 1024L).toString())
            )
            is RateLimitError -> errorReporter.showError(
                ResId(ErrorKind.rateLimited, baseError.retryAfter.toString())
            )
            is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
            is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> errorReporter.showError(null)
        }
    }
}
