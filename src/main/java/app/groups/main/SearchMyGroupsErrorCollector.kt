/*
 * Turns a failed my-groups search response into one message shown through the view model's
 * errorReporter. The branch chosen depends on the BaseError subtype. Server field errors go
 * through ErrorMapper, exceptions and generic errors show their text, size and rate-limit errors
 * build a ResId with an argument, and the remaining API error kinds show the default message.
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

class SearchMyGroupsErrorCollector(private val viewModel: GroupsViewModel) {

    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError : BaseError = error.error
        // Both sets are empty, so the filter below accepts any error and the first one in the list
        // is always shown.
        val expectedErrorFields = setOf<Any?>()
        val expectedErrorCodes = setOf<Any?>()

        val errorReporter = viewModel.errorReporter
        when (baseError) {
            is TruthErrors -> {
                // An empty error list still produces a call with null, so the user sees the
                // default message rather than nothing.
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
                // An exception with no message passes null and falls back to the default text.
                errorReporter.showMessageDefault(baseError.exception.message?.let { Str(it) })
            }
            is GenericError -> {
                errorReporter.showMessageDefault(Str(baseError.message))
            }
            is FileTooLargeError -> {
                // Dividing the size twice by 1024 gives mebibytes, so 5,242,880 becomes 5.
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
                // These kinds have no detail to show, so they get the default message.
                errorReporter.showMessageDefault(null)
            }
        }
    }
}
