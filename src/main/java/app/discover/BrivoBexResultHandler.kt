/*
 * Turns a failed BrivoBex request into UI feedback. It first marks brivoBexLoadingState as FAILED
 * in the view model's uiState and clears the BrivoBex loading flag. It then picks a message by the
 * error's kind and hands it to InfoBarController together with the view model's infoBarManager.
 * TruthErrors are filtered against field names that the error itself reports as ignorable, and
 * only the first error left is shown. Some kinds pass null instead of message text.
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
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.update
import java.util.LinkedHashSet

class BrivoBexResultHandler(private val viewModel: DiscoverViewModel) {

    suspend operator fun invoke(
        result: ApiResponse.Error
    ) {
        val baseError = result.error
        // The failed state is written before any message is built, so the screen leaves its
        // loading state whatever branch runs below.
        viewModel.uiState.update { currentState ->
            currentState.copy(
                brivoBexLoadingState = LoadingState.FAILED
            )
        }
        viewModel.setBrivoBexLoading(false)
        val fieldsToIgnore = baseError.extractFieldNamesToIgnore()
        // Nothing adds to this set in this method, so the errorCode test below never excludes an
        // error and only fieldsToIgnore filters.
        val errorCodesToIgnore = LinkedHashSet<Any?>()
        val infoBarManager = viewModel.infoBarManager
        when (baseError) {

            is TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    // Scans in list order and stops at the first match; for errors on fields a and
                    // b with a ignored, the b error is chosen.
                    val firstError = baseError.errors.firstOrNull {
                        it.errorField !in fieldsToIgnore && it.errorCode !in errorCodesToIgnore
                    }
                    // If every error is filtered out, nothing is shown at all, while an empty list
                    // still calls showMessage with null.
                    if (firstError != null) {
                        InfoBarController.showMessage(
                            infoBarManager,
                            ErrorMapper.toErrorMessage(firstError)
                        )
                    }
                } else {
                    InfoBarController.showMessage(infoBarManager, null)
                }
            }

            is ExceptionError -> {
                val message = baseError.exception.message
                if (message != null) {
                    InfoBarController.showMessage(
                        infoBarManager,
                        Str(message)
                    )
                } else {
                    InfoBarController.showMessage(infoBarManager, null)
                }
            }

            is GenericError -> {
                InfoBarController.showMessage(infoBarManager, Str(baseError.message))
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice before formatting, so 3145728 becomes 3.
                InfoBarController.showMessage(
                    infoBarManager,
                    ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (baseError.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                InfoBarController.showMessage(
                    infoBarManager,
                    ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        (baseError.seconds).toString(),
                    )
                )
            }

            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
            is com.torletor.core.common.error.ApiError.MFAChallengeError,
            is com.torletor.core.common.error.ApiError.NewDeviceDetectedError -> {
                // These kinds carry no text here, so each one calls showMessage with null.
                InfoBarController.showMessage(infoBarManager, null)
            }
        }
    }

}
