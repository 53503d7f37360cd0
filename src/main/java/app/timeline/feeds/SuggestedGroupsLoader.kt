/*
 * Applies a successful suggested-groups page. The groups go into feed state, and their ids are
 * sent to interactors.groupRelationships. Any failure of that call becomes an info-bar message
 * picked by error type, using the same mapping as the error handlers above. suggestedGroupsState
 * is set to false last, after the relationships step.
 */
package app.timeline.feeds

import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.paging2.PagedResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

internal suspend fun FeedViewModel.suggestedGroupsLoader(pagedResponse: PagedResponse<List<TruthGroup>>) {
    val payload = pagedResponse.payload

    // Publishing first keeps the suggestions in state even if the relationships call fails,
    // because the failure block never touches stateFlow.
    stateFlow.update {
        it.copy(suggestedGroups = payload)
    }

    // An empty payload still makes this call, just with an empty id list.
    interactors.groupRelationships(payload.map { it.groupId }).failureOf {
        fun showError(message: ErrorMessage?) =
            infoBarManager.showMessageDefault(message)

        // No fields or codes are excluded from the shown error
        val errorFields = mutableSetOf<Any?>()
        val errorCodes = mutableSetOf<Any?>()

        // The error itself is the receiver here, so errors, exception, message, size and
        // retryAfter are read from it directly; size is divided by 1024 twice, so 3145728 becomes
        // 3.
        when (this) {
            is ApiError.TruthErrors -> {
                // Both exclusion sets are empty, so the first listed error is always mapped, and
                // an empty list shows null.
                if (errors.isNotEmpty()) {
                    errors.firstOrNull { error ->
                        error.errorField !in errorFields && error.errorCode !in errorCodes
                    }?.let {
                        showError(ErrorMapper.map(it))
                    }
                } else {
                    showError(null)
                }
            }

            is ExceptionError -> showError(exception.message?.let { Str(it) })
            is GenericError -> showError(Str(message))
            is FileTooLargeError -> showError(
                ResId(
                    R.string.the_file_that_tried_to_be_uploaded_is_too_large,
                    (size / 1024 / 1024).toString()
                )
            )

            is RateLimitError -> showError(
                ResId(
                    R.string.rate_limit_exceeded,
                    retryAfter.toString()
                )
            )

            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
            is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> {
                showError(null)
            }
        }
    }

    // This runs whether or not the relationships call failed, because the failure block does not
    // return early from the loader.
    suggestedGroupsState.value = false
}
