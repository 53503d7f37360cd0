/*
 * Turns a failed search request into UI feedback. It sets searchLoadingState to FAILED in the view
 * model's uiState, then chooses a message from the error's type and passes it to InfoBarController
 * with the view model's infoBarManager. Unlike the BrivoBex and trending handlers in this package,
 * it changes only the state field and calls no separate set-loading method. TruthErrors go through
 * a filter on field names taken from the error, and only the first one that passes is shown.
 */
package app.discover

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
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.update
import java.util.LinkedHashSet

class SearchTruthsResultHandler(private val viewModel: DiscoverViewModel) {

    suspend operator fun invoke(
        result: ApiResponse.Error
    ) {
        val baseError = result.error
        // Runs first, so the failure is in uiState before any message lookup happens.
        viewModel.uiState.update { currentState ->
            currentState.copy(
                searchLoadingState = LoadingState.FAILED
            )
        }
        val fieldsToIgnore = baseError.extractFieldNamesToIgnore()
        // Stays empty, so the errorCode check always passes and only the field names decide which
        // error is picked.
        val errorCodesToIgnore = LinkedHashSet<Any?>()
        val infoBarManager = viewModel.infoBarManager
        when (baseError) {
            is TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    // The first error in list order that passes the filter wins; later errors are
                    // not shown.
                    val firstError = baseError.errors.firstOrNull {
                        it.errorField !in fieldsToIgnore && it.errorCode !in errorCodesToIgnore
                    }
                    // When the filter rejects all errors, showMessage is skipped entirely rather
                    // than called with null.
                    if (firstError != null) {
                        InfoBarController.showMessage(
                            infoBarManager,
                            ErrorMapper.toErrorMessage(firstError),
                        )
                    }
                } else {
                    InfoBarController.showMessage(infoBarManager, null)
                }
            }
            is ExceptionError -> {
                // Uses the exception's own message text; an exception without a message falls back
                // to a null message.
                val message = baseError.exception.message
                if (message != null) {
                    InfoBarController.showMessage(
                        infoBarManager,
                        Str(message),
                    )
                } else {
                    InfoBarController.showMessage(infoBarManager, null)
                }
            }
            is GenericError -> {
                InfoBarController.showMessage(infoBarManager, Str(baseError.message))
            }
            is FileTooLargeError -> {
                // The value shown is size divided by 1024 and again by 1024, e.g. 2097152 gives 2.
                InfoBarController.showMessage(
                    infoBarManager,
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (baseError.size / 1024 / 1024).toString(),
                    ),
                )
            }
            is RateLimitError -> {
                InfoBarController.showMessage(
                    infoBarManager,
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        (baseError.seconds).toString(),
                    ),
                )
            }
            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                // All of these kinds send a null message.
                InfoBarController.showMessage(infoBarManager, null)
            }
        }
    }

}
