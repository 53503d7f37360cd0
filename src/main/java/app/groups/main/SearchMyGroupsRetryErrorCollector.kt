/*
 * Handles a failed retry of the my-groups search. It first marks myGroupsLoadingState as FAILED,
 * then reports a single message through errorReporter. The message is picked by BaseError subtype,
 * as in the non-retry error collector. Server field errors are mapped through ErrorMapper, and
 * exception or generic text is wrapped in Str. File size and rate-limit values become ResId
 * arguments, and other API errors fall back to the default message.
 */
package app.groups.main

import app.errors.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

class SearchMyGroupsRetryErrorCollector(private val viewModel: GroupsViewModel) {

    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError : BaseError = error.error

        // The state is set before any message is shown, so the loading indicator reports failure
        // even on branches that pass null.
        viewModel.stateFlow.update {
            it.copy(
                myGroupsLoadingState = LoadingState.FAILED,
            )
        }

        // With both sets empty, the first server error in the list is always the one reported.
        val expectedErrorFields = setOf<Any?>()
        val expectedErrorCodes = setOf<Any?>()

        val errorReporter = viewModel.errorReporter
        when (baseError) {
            is TruthErrors -> {
                // An empty list from the server still calls showMessageDefault with null to show
                // the default text.
                if (baseError.errors.isNotEmpty()) {
                    baseError.errors
                        .firstOrNull {
                            it.errorField !in expectedErrorFields &&
                                it.errorCode !in expectedErrorCodes
                        }
                        ?.let { other ->
                            errorReporter.showMessageDefault(ErrorMapper.toMessage(other))
                        }
                } else {
                    // no errors came back from the server
                    errorReporter.showMessageDefault(null)
                }
            }
            is ExceptionError -> {
                // If the exception has no message, null is passed and the default text is used.
                errorReporter.showMessageDefault(baseError.exception.message?.let { Str(it) })
            }
            is GenericError -> {
                errorReporter.showMessageDefault(Str(baseError.message))
            }
            is FileTooLargeError -> {
                // The byte count becomes mebibytes by dividing twice by 1024, for example
                // 10,485,760 to 10.
                errorReporter.showMessageDefault(
                    ResId(
                        kind = ErrorKind.ErrorTypeNetwork,
                        args = (baseError.size / 1024 / 1024).toString(),
                    ),
                )
            }
            is RateLimitError -> {
                errorReporter.showMessageDefault(
                    ResId(
                        kind = ErrorKind.ErrorTypeRateLimit,
                        args = baseError.value.toString(),
                    ),
                )
            }
            is ApiErrorOther,
            is ApiErrorAuth,
            is ApiErrorRetry,
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> {
                // No details are available for these kinds, so null selects the default message.
                errorReporter.showMessageDefault(null)
            }
        }
    }
}
