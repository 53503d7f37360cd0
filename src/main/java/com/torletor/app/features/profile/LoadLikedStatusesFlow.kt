/*
 * Drives the liked-statuses load on an ApiCalls instance. It routes errors to
 * LoadLikedStatusesFailure, fetches the page synchronously, and starts an async relationships
 * request for every user named in the page. It then queries the groups named in the page and
 * finally registers ApplyLikedStatuses as the success handler. A failed group query only shows an
 * info bar message, mapped as in LoadLikedStatusesFailure, and the success handler is still set
 * afterwards.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import errortext.toErrorMessage
import extension.groupNamesOfAll
import extension.userNamesOfAll
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import failures.MessageError
import app.result.RateLimitError
import resources.CoreStrings
import app.errors.ResId
import app.errors.Str

class LoadLikedStatusesFlow(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(apiCalls: ApiCalls) {
        // Set before callSync so that a failure of the liked request is handled by
        // LoadLikedStatusesFailure.
        apiCalls.onError = LoadLikedStatusesFailure(model)::invoke
        val response = apiCalls.callSync(LikedStatusesRequest(model)::invoke)
        val following = LoadFollowingRelationships(model, response.payload.userNamesOfAll())
        // The relationships call is started asynchronously and is not awaited here.
        apiCalls.callAsync(following::invoke)
        val groupNames = response.payload.groupNamesOfAll()
        val groupsResult = model.dependencies().groupsQuery()(groupNames)
        // Unlike LoadLikedStatusesFailure, this path leaves loadingState unchanged.
        val failure = groupsResult.failureOf()
        if (failure != null) {
            val ignoredCodes = LinkedHashSet<String>()
            val ignoredKeys = LinkedHashSet<String>()
            val infoBar = model.infoBarController()
            // Uses the same mapping as LoadLikedStatusesFailure, including file sizes in whole
            // megabytes.
            when (failure) {
                is TruthErrors -> {
                    val errors = failure.errors
                    if (errors.isNotEmpty()) {
                        // Shows the first error that is not ignored
                        val first = errors.firstOrNull { it.code !in ignoredCodes && it.key !in ignoredKeys }
                        if (first != null) {
                            infoBar.showMessageDefault(first.toErrorMessage())
                        }
                    } else {
                        infoBar.showMessageDefault(null)
                    }
                }
                is ExceptionError -> infoBar.showMessageDefault(failure.throwable.message?.let { Str(it) })
                is MessageError -> infoBar.showMessageDefault(Str(failure.message))
                // Size is shown in megabytes
                is FileTooLargeError -> infoBar.showMessageDefault(
                    ResId(CoreStrings.fileTooLarge, (failure.sizeBytes / 1024L / 1024L).toString()),
                )
                is RateLimitError -> infoBar.showMessageDefault(
                    ResId(CoreStrings.rateLimited, failure.limit.toString()),
                )
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is MFAChallengeError,
                is NewDeviceDetectedError -> infoBar.showMessageDefault(null)
            }
        }
        val apply = ApplyLikedStatuses(model, response)
        // Registered last, so ApplyLikedStatuses receives the page fetched above, after the group
        // query has been handled.
        apiCalls.onSuccess = apply::invoke
    }
}
