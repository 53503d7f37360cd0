/*
 * Handles a failed liked-statuses request by marking the view state FAILED and then picking one
 * info bar message by error type. The message is the first TruthErrors entry that passes the
 * ignore filters, the throwable's message, a plain string, or a formatted resource. The auth,
 * other, retry, MFA and new-device cases show null.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import errortext.toErrorMessage
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import failures.MessageError
import app.result.RateLimitError
import kotlinx.coroutines.flow.update
import app.paging2.ApiResponse
import resources.CoreStrings
import app.errors.ResId
import app.errors.Str

class LoadLikedStatusesFailure(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError = error.error
        // Loading is marked FAILED before any message is chosen, so the state changes even when no
        // info bar is shown.
        model.viewState().update { it.copy(loadingState = LoadingState.FAILED) }
        val ignoredCodes = LinkedHashSet<String>()
        val ignoredKeys = LinkedHashSet<String>()
        val infoBar = model.infoBarController()
        // File sizes use integer division by 1024 twice, so 5,242,880 bytes shows as 5 and
        // anything under 1,048,576 bytes shows as 0.
        when (baseError) {
            is TruthErrors -> {
                val errors = baseError.errors
                if (errors.isNotEmpty()) {
                    // Shows the first error that is not ignored
                    val first = errors.firstOrNull { it.code !in ignoredCodes && it.key !in ignoredKeys }
                    // When every error is filtered out, no info bar is shown at all.
                    if (first != null) {
                        infoBar.showMessageDefault(first.toErrorMessage())
                    }
                } else {
                    // An empty error list still shows the default message, with null.
                    infoBar.showMessageDefault(null)
                }
            }
            is ExceptionError -> infoBar.showMessageDefault(baseError.throwable.message?.let { Str(it) })
            is MessageError -> infoBar.showMessageDefault(Str(baseError.message))
            // Size is shown in megabytes
            is FileTooLargeError -> infoBar.showMessageDefault(
                ResId(CoreStrings.fileTooLarge, (baseError.sizeBytes / 1024L / 1024L).toString()),
            )
            is RateLimitError -> infoBar.showMessageDefault(
                ResId(CoreStrings.rateLimited, baseError.limit.toString()),
            )
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is MFAChallengeError,
            is NewDeviceDetectedError -> infoBar.showMessageDefault(null)
        }
    }
}
