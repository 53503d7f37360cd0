/*
 * Turns a failed status-detail response into changes to the view model's state flow and info-bar
 * messages. Two checks run first: a NotFound error in TruthErrors ends the load with no detail,
 * and a NotAuthorizedToViewRecord error redirects to the group profile when a group key is known.
 * A `when` over the error type then runs. Each matched branch marks loading FAILED and shows a
 * message, which carries text only for some types. Error types it does not list change nothing.
 */
package app.timeline.details

import android.text.TextUtils
import app.errors.ResId
import app.errors.Str
import app.mapping.ErrorMapper
import app.navigation.routes.GroupsGraph
import app.navigation.routes.TruthDetailsDestination
import app.paging2.ApiResponse
import app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.MessageError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.showMessage
import kotlinx.coroutines.flow.update

class StatusDetailsErrorHandler(
    private val viewModel: TruthDetailViewModel,
    private val slugOrGroupId: String,
    private val statusId: String
) {

    suspend fun handle(response: ApiResponse.Error) {
        val error = response.error
        val state = viewModel.stateFlow
        val baseError = response.error
        val baseNames = mutableSetOf<String>()
        // These codes are handled by the checks above, so the TruthErrors branch below skips them
        // and does not show a second message for them.
        val baseCodes = setOf(ErrorCode.NotFound, ErrorCode.NotAuthorizedToViewRecord)
        // The safe cast yields null for any error that is not TruthErrors, so this check is
        // skipped for those.
        val notFoundError = (baseError as? TruthErrors)?.errors?.firstOrNull { it.errorCode == ErrorCode.NotFound }
        if (notFoundError != null) {
            ErrorMapper.map(notFoundError)
            // Ends the load as SUCCEEDED with a null detail rather than FAILED.
            state.update { it.copy(loadingState = LoadingState.SUCCEEDED, statusDetail = null) }
        }

        val notAuthorizedToViewRecordError = (baseError as? TruthErrors)?.errors?.firstOrNull { it.errorCode == ErrorCode.NotAuthorizedToViewRecord }
        if (notAuthorizedToViewRecordError != null) {
            ErrorMapper.map(notAuthorizedToViewRecordError)

            // With no group slug or id there is no place to redirect, so the else branch fails the
            // load instead.
            if (slugOrGroupId.isEmpty().not()) {
                // Numeric values are group ids, anything else is a group slug
                val group = if (TextUtils.isDigitsOnly(slugOrGroupId)) {
                    GroupsGraph.Profile.GroupProfileRoute(slugOrGroupId)
                } else {
                    GroupsGraph.Profile.GroupProfileSlugRoute(slugOrGroupId)
                }

                // The detail route is navigated first and the group route second, so the group
                // profile is the last navigation issued.
                viewModel.statusUpdateService.navigate(TruthDetailsDestination.TruthDetailsRoute(statusId), true, bringIntoView = false)
                viewModel.statusUpdateService.navigateTo(group, null)
            } else {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
            }
        }

        // This runs even after the checks above. A redirected not-authorized response still
        // reaches the TruthErrors branch, which shows nothing more unless another error code is
        // present.
        when (error) {
            is ApiErrorAuth -> {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                viewModel.infoBarController.showMessage(error = null)
            }
            is ApiErrorOther -> {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                viewModel.infoBarController.showMessage(error = null)
            }
            is ApiErrorRetry -> {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                viewModel.infoBarController.showMessage(error = null)
            }
            is TruthErrors -> {
                // An empty list marks the load failed, shows a message with no text and yields
                // null, ending the chain. Otherwise the first error outside baseCodes is chosen.
                // For [NotFound, X], X is chosen. For [NotFound] alone the result is null, so
                // nothing more happens and the SUCCEEDED state set above remains.
                val truthError = error.errors.ifEmpty {
                    state.update { it.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = null)
                    null
                }?.firstNotNullOfOrNull { truthError ->
                    if (truthError.errorField !in baseNames && truthError.errorCode !in baseCodes) {
                        truthError
                    } else {
                        null
                    }
                }

                truthError?.let { error ->
                    val errorMessage = ErrorMapper.map(error)
                    state.update { it.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = errorMessage)
                }
            }
            is ExceptionError -> {
                // `also` runs even when the exception has no message. In that case null is passed
                // and the info bar shows no text.
                error.exception.message?.let { Str(it) }.also {
                    state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = it)
                }
            }
            is MFAChallengeError -> {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                viewModel.infoBarController.showMessage(error = null)
            }
            is NewDeviceDetectedError -> {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                viewModel.infoBarController.showMessage(error = null)
            }
            is MessageError -> {
                Str(error.message).also {
                    state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = it)
                }
            }
            is RateLimitError -> {
                ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString()).also {
                    state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = it)
                }
            }
            is FileTooLargeError -> {
                // The size is divided by 1024 twice before being shown. For example, 5242880
                // becomes 5.
                ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString()).also {
                    state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                    viewModel.infoBarController.showMessage(error = it)
                }
            }
        }
    }
}
