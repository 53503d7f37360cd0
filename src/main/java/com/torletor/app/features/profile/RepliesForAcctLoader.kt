/*
 * Loads replies for an account name and passes them, along with their ad positions, to a follow-up
 * loader. It registers an error hook, fetches the replies synchronously and starts a relationship
 * load for the reply authors. It then checks group relationships for the groups named in those
 * replies. A failure in the group check is shown in the info bar and does not stop the final step.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import app.errors.ResId
import app.errors.Str
import com.torletor.app.errors.mapping.toErrorMessage
import com.torletor.app.extension.groupNamesOfAll
import com.torletor.app.extension.userNamesOfAll
import com.torletor.app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.teltavia.TeltaViaResult
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors

internal class RepliesForAcctLoader(
    private val model: UserProfileViewModel,
    private val acct: String,
) {
    suspend operator fun invoke(apiCalls: ApiCalls) {
        // This is registered first. Only new-device and MFA errors trigger an action, which
        // prompts the view if one is attached; all other errors are ignored here.
        apiCalls.onError { error ->
            when (error) {
                is NewDeviceDetectedError -> model.view?.verifyDevice()
                is MFAChallengeError -> model.view?.twoFactorAuth(null)
                else -> Unit
            }
        }
        val ads = mutableListOf<Int>()
        // The result is fetched synchronously because the ad indexes, the user and group names,
        // and the final loader all depend on it.
        val result = apiCalls.getSync<TeltaViaResult>(RepliesFetcher(model, acct))
        result.adIndexes?.let { ads.addAll(it) }
        val userNames = result.truths.userNamesOfAll()
        apiCalls.getAsync(RelationshipsLoader(model, userNames))
        val groupNames = result.truths.groupNamesOfAll()
        // failureOrNull gives null on success, so the info bar is used only when the group lookup
        // fails.
        model.useCases().groupRelationships()(groupNames).failureOrNull()?.let { error ->
            // The first error not already reported is shown
            val seenDetails = LinkedHashSet<Any?>()
            val seenCodes = LinkedHashSet<Any?>()
            val infoBar = model.infoBar()
            when (error) {
                is TruthErrors -> if (error.errors.isNotEmpty()) {
                    error.errors.firstOrNull { it.detail !in seenDetails && it.code !in seenCodes }
                        ?.let { infoBar.show(it.toErrorMessage()) }
                } else {
                    infoBar.show(null)
                }
                is ExceptionError -> infoBar.show(error.throwable.message?.let { Str(it) })
                is GenericError -> infoBar.show(Str(error.message))
                // Size is shown in megabytes
                is FileTooLargeError -> infoBar.show(
                    ResId(ErrorKind.FILE_TOO_LARGE, (error.size / 1024L / 1024L).toString())
                )
                is RateLimitError -> infoBar.show(ResId(ErrorKind.RATE_LIMIT, error.retryAfter.toString()))
                is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                is MFAChallengeError, is NewDeviceDetectedError -> infoBar.show(null)
            }
        }
        // The follow-up receives the fetched result and the collected ad indexes. The list of ad
        // indexes is empty when the result had none.
        apiCalls.doAsync(RepliesLoader2(model, result, acct, ads))
    }
}
