/*
 * Handles a failed trending truths request. First it marks the explore tab content as FAILED and
 * stops the trending loading flag. Then it shows an info bar message chosen by the error's type.
 * The state changes before any message, so the screen shows the failure even when no message is
 * displayed.
 */
package app.groups.main

import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.R as CommonR
import app.errors.toErrorMessage
import app.errors.ResId
import app.errors.Str
import kotlinx.coroutines.flow.update
import app.paging2.ApiResponse

class TrendingGroupTruthsErrorHandler(
    private val viewModel: GroupsViewModel,
) { suspend operator fun invoke(error: ApiResponse.Error) {
            val baseError = error.error
            viewModel.stateFlow.update {
                it.copy(
                    exploreTabContentListState = LoadingState.FAILED,
                    loadingTrendingGroupTruths = false,
                )
            }
            // These sets hold ErrorField and ErrorCode values and are compared by value, not by
            // name. Only the first error not matched is shown. If all errors match, nothing is
            // shown.
            val errorFieldsToIgnore = mutableSetOf<ErrorField>()
            val errorCodesToIgnore = mutableSetOf<ErrorCode>()
            val infoBarManager = viewModel.infoBarManager
            // RateLimitError puts its limit into the message as text. FileTooLargeError divides
            // bytes by 1024 twice using integer division, so 2,097,151 bytes shows as 1.
            // ExceptionError without a message and the auth, retry, other, MFA and new device
            // errors all pass null.
            when (baseError) {
                is ApiError.TruthErrors -> {
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors.find {
                            !errorFieldsToIgnore.contains(it.errorField) && !errorCodesToIgnore.contains(it.errorCode)
                        }?.let { infoBarManager.showError(it.toErrorMessage()) }
                    } else infoBarManager.showError(null)
                }

                is ExceptionError -> infoBarManager.showError(baseError.exception.message?.let { Str(it) })

                is GenericError -> infoBarManager.showError(Str(baseError.message))

                is FileTooLargeError ->
                    infoBarManager.showError(
                        ResId(CommonR.string.error_file_too_large, (baseError.sizeBytes / 1024 / 1024).toString()),
                    )

                is RateLimitError ->
                    infoBarManager.showError(ResId(CommonR.string.error_rate_limit, baseError.limit.toString()))

                is ApiErrorAuth,
                is ApiErrorRetry,
                is ApiErrorOther,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
            }
        }
    }
