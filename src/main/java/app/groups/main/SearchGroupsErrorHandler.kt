/*
 * Turns API failures into user messages through the view model's error reporter. The search path
 * also marks the find-groups state FAILED.
 */
package app.groups.main

import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.paging2.ApiResponse
import app.errors.toErrorMessage
import app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.errors.ResId
import app.errors.Str
import kotlinx.coroutines.flow.update

suspend fun handleSearchGroupsError(vm: GroupsViewModel, error: ApiResponse.Error) {
    // The state is set to FAILED before the message is shown, so the UI leaves loading even if
    // reporting fails.
    vm.stateFlow.update {
        it.copy(findGroupsState = LoadingState.FAILED)
    }
    reportApiError(vm, error.error)
}

/**
 * Maps each BaseError subtype to a message. When there is no specific text, it passes null and the
 * reporter shows its default.
 */
internal fun reportApiError(vm: GroupsViewModel, baseError: BaseError) {
    // Nothing adds to either set, so the find below returns the first entry of baseError.errors.
    val errors = mutableSetOf<String>()
    val ignoreClientIds = mutableSetOf<String>()
    // The last branch, which is not numbered, sends retry, auth, other, MFA-challenge and
    // new-device errors to the default message.
    when (baseError) {
        is TruthErrors -> {
            if (baseError.errors.isEmpty()) {
                vm.errorReporter.showMessageDefault(null)
            } else {
                baseError.errors.find { !errors.contains(it.errorField.name) && !ignoreClientIds.contains(it.errorCode.name) }?.let {
                    vm.errorReporter.showMessageDefault(it.toErrorMessage())
                }
            }
        }
        is ExceptionError -> {
            // An exception with a null message passes null, so the default text is shown.
            vm.errorReporter.showMessageDefault(baseError.exception.message?.let {
                Str(
                    it
                )
            })
        }
        is GenericError -> {
            vm.errorReporter.showMessageDefault(Str(baseError.message))
        }
        is FileTooLargeError -> {
            // The size is divided by 1024 twice to get megabytes. For example, 10485760 becomes
            // "10".
            vm.errorReporter.showMessageDefault(
                ResId(
                    ErrorKind.ErrorTypeNetwork,
                    "${baseError.size / 1024 / 1024}"
                )
            )
        }
        is RateLimitError -> {
            // The retryAfter value goes into the rate-limit resource as text.
            vm.errorReporter.showMessageDefault(
                ResId(
                    ErrorKind.ErrorTypeRateLimit,
                    baseError.retryAfter.toString()
                )
            )
        }
        is ApiErrorRetry,
        is ApiErrorAuth,
        is ApiErrorOther,
        is MFAChallengeError,
        is NewDeviceDetectedError -> vm.errorReporter.showMessageDefault(null)
    }
}
