/*
 * Loads the media tab for one account inside an ApiCalls scope. It registers the error handler
 * before any call. It then fetches the media page synchronously and starts the relationship fetch
 * for every user name in that page asynchronously. Next it fetches group relationships for the
 * page's group names directly; a failure there is shown in the info bar using the same mapping as
 * the handler. Last, it hands the page to ApplyMediaResultsAction through onSuccess.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import com.torletor.core.common.error.ApiError
import app.errors.ResId
import app.errors.Str
import extension.groupNamesOfAll
import extension.userNamesOfAll
import mapper.toErrorMessage
import resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

class LoadMediaForAcctSync(
    private val model: UserProfileViewModel,
    private val accountId: String,
) {
    /**
     * Declared as an extension on ApiCalls, so onError, callSync, callAsync and onSuccess resolve
     * on the receiver.
     */
    suspend fun ApiCalls.invoke() {
        onError(LoadMediaErrorHandler(model)::invoke)

        // The page's statuses are needed here, since both later fetches take their names from
        // them.
        val truthResult =
            callSync(FetchMediaListRequest(model, accountId)::invoke)

        callAsync(
            FetchRelationshipsRequest(model, truthResult.truths.userNamesOfAll())::invoke
        )

        val groupIds = truthResult.truths.groupNamesOfAll()
        // A failure here is only reported; the media results are still applied.
        val error = model.useCases().fetchGroupRelationships().invoke(groupIds)
            .errorOrNull()
        if (error != null) {
            // As in the handler, these filters stay empty, so the first TruthErrors entry is
            // shown.
            val errorFieldsFilter = mutableSetOf<String?>()
            val errorCodesFilter = mutableSetOf<String?>()
            val infoBar = UserProfileViewModel.infoBarOf(model)

            when (error) {
                is ApiError.TruthErrors -> {
                    if (error.errors.isNotEmpty()) {
                        error.errors
                            .firstOrNull { it.field !in errorFieldsFilter && it.code !in errorCodesFilter }
                            ?.let { infoBar.show(it.toErrorMessage()) }
                    } else {
                        infoBar.show(null)
                    }
                }
                is ExceptionError -> infoBar.show(error.throwable.message?.let { Str(it) })
                is GenericError -> infoBar.show(Str(error.message))
                is FileTooLargeError ->
                    infoBar.show(ResId(ErrorKind.FILE_TOO_LARGE, (error.sizeInBytes / 1024L / 1024L).toString()))
                is RateLimitError ->
                    infoBar.show(ResId(ErrorKind.RATE_LIMITED, error.retryAfter.toString()))
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> infoBar.show(null)
            }
        }

        // Receives the same page and account id, so the applied items match the names used for the
        // relationship fetches.
        onSuccess(ApplyMediaResultsAction(model, truthResult, accountId)::invoke)
    }
}
