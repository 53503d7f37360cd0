/*
 * Loads an account's truths and its pinned truths inside an ApiCalls scope. Both fetches run
 * concurrently. Their statuses are then merged without duplicates and used to request user
 * relationships as another async call and group relationships directly. Failures of the scope go
 * to LoadTruthsFailureHandler, while a group-relationship error is reported inline with the same
 * error-to-message mapping. The success callback hands the merged statuses and the collected feed
 * items to TruthsLoadedUpdate.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import com.torletor.core.common.error.ApiError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import errors.LimitExceededError
import errors.MessageError
import errors.NetworkError
import errors.UnauthorizedError
import errortext.toUiText
import feed.FeedItem
import mappers.collectAccountIds
import mappers.collectGroupIds
import resources.Strings
import uitext.DynamicText
import uitext.ResourceText
import kotlin.NoWhenBranchMatchedException

class LoadTruthsForAcctBlock(
    private val viewModel: UserProfileViewModel,
    private val acct: String,
) {
    suspend fun ApiCalls.invoke() {
        // Every failure this scope reports is routed to LoadTruthsFailureHandler, which sets
        // loading to FAILED and shows a message.
        setOnErrorFunc { failure -> LoadTruthsFailureHandler(viewModel)(failure) }

        // Holds the feed items from the truths-only result and is passed on to TruthsLoadedUpdate.
        val configuredTeltaVia: MutableList<FeedItem> =
            mutableListOf()
        val truthsOnlyList = callAsync { TruthsOnlyFetch(viewModel, acct)() }
        val pinnedTruthsList = callAsync { PinnedTruthsFetch(viewModel, acct)() }
        // Waits for both fetches so that their data can be read below.
        joinJobs()

        // If feedItems is null, the list stays empty.
        UserProfileViewModel.truthsData(this, truthsOnlyList).feedItems?.let { configuredTeltaVia.addAll(it) }
        // Pinned statuses come first, and distinct() keeps the first occurrence. For example, a
        // status in both lists stays once, in its pinned position.
        val statuses = (
            UserProfileViewModel.pinnedTruthsData(this, pinnedTruthsList).statuses +
                UserProfileViewModel.truthsData(this, truthsOnlyList).statuses
            ).distinct()
        val accountIds = collectAccountIds(statuses)
        // Runs as another async call of this scope and is not awaited before the code below.
        callAsync {
            FetchUserRelationships(viewModel, accountIds).invoke()
        }
        val groupIds = collectGroupIds(statuses)

        // Unlike the user relationships, this call runs directly, and its error is checked at
        // once.
        val relationshipsFlow = viewModel.useCases.getGroupRelationships.execute(groupIds)
        // Uses the same mapping as LoadTruthsFailureHandler, but leaves the loading state
        // unchanged.
        relationshipsFlow.errorOrNull()?.let { error ->
            val ignoredTypes = LinkedHashSet<String>()
            val ignoredCodes = LinkedHashSet<String>()
            val infoBarController = viewModel.infoBarController
            // Shows the first error that is not ignored; other kinds map to a fixed message or none
            when (error) {
                is ApiError.TruthErrors -> {
                    if (error.errors.isNotEmpty()) {
                        error.errors
                            .firstOrNull { !ignoredTypes.contains(it.type) && !ignoredCodes.contains(it.code) }
                            ?.let { infoBarController.showError(it.toUiText()) }
                    } else {
                        infoBarController.showError(null)
                    }
                }
                is ExceptionError -> infoBarController.showError(
                    error.throwable.message?.let { DynamicText(it) },
                )
                is MessageError -> infoBarController.showError(DynamicText(error.message))
                is FileTooLargeError -> infoBarController.showError(
                    ResourceText(Strings.fileTooLarge, (error.sizeBytes / 1024 / 1024).toString()),
                )
                is LimitExceededError -> infoBarController.showError(
                    ResourceText(Strings.limitExceeded, error.limit.toString()),
                )
                is UnauthorizedError,
                is NetworkError,
                is GenericError,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError,
                -> infoBarController.showError(null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Runs only when the scope reports success. It receives this scope and the truths-only
        // result along with the merged statuses and feed items.
        setOnSuccessFunc {
            TruthsLoadedUpdate(
                viewModel,
                statuses,
                acct,
                configuredTeltaVia,
                this@invoke,
                truthsOnlyList,
            )()
        }
    }
}
