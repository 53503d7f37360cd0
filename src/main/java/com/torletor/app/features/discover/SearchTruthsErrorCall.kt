/*
 * Fetches a page of statuses through BrivoBexFetch inside a ViewModelScope, loads their
 * relationships and the next hashtag page, and then applies the results. invoke follows a fixed
 * order: error handler, request, relationship processing, hashtag fetch, and finally onSuccess
 * with ApplySearchResults. A failed hashtag fetch is shown on the info bar without aborting the
 * rest. showError converts an ApiResult into an info bar message, or into null for connectivity,
 * rate-limit and account-verification results.
 */
package com.torletor.app.features.discover

import apicalls.ViewModelScope
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import errors.ApiResult
import errors.ApiResultCodeError
import errors.ApiResultHttpError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultOffline
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import paging.TopicPage
import resources.ErrorStrings

class SearchTruthsErrorCall(private val model: DiscoverViewModel) : suspend (ViewModelScope) -> Unit {

    override suspend fun invoke(scope: ViewModelScope) {
        // Registered before the request so the failure handler is in place for it.
        scope.onError(SearchTruthsFailureHandler(model))
        val req = BrivoBexFetch(model)
        // Only TopicPage is checked at runtime, because the List<Status> type argument is erased.
        // A wrong element type therefore surfaces later, when the items are used.
        val parsed = scope.request(req) as TopicPage<List<Status>>
        val requests = parsed.items()
        val reqRels = FetchRelationships(model, requests)
        scope.process(reqRels)
        val hashTagsFlow = model.hashTagsNextPage(requests)
        val result = model.discoverInteractors.hashTagInteractor().fetch(hashTagsFlow)
        result.exceptionOrNull()?.let { ex ->
            showError(ex)
        }
        // Receives the whole page as well as its items, unlike the grouping handler used by
        // SearchTruthsCall.
        val full = ApplySearchResults(model, parsed, requests)
        scope.onSuccess(full)
    }

    private fun showError(result: ApiResult) {
        val mapper = ApiErrorMapper(result)
        val infoBar = model.infoBar
        when (val err = mapper.result()) {
            is ApiError.TruthErrors -> {
                if (err.errors().isEmpty()) {
                    infoBar.show(null)
                    return
                }
                // Shows the first error whose code and field are not ignored by the mapper
                err.errors()
                    .firstOrNull { e -> e.code() !in mapper.ignoredCodes() && e.field() !in mapper.ignoredFields() }
                    ?.let { firstUnignored ->
                        val message = mapper.messageFor(firstUnignored)
                        infoBar.show(message)
                    }
            }
            is ApiResult.ApiResultFailure -> {
                // A null exception message gives a null message, which show receives just as in
                // the connectivity cases.
                val message = err.exception().message?.let { ErrorMessage.Text(it) }
                infoBar.show(message)
            }
            is ApiResultMessage -> {
                infoBar.show(ErrorMessage.Text(err.text()))
            }
            is ApiResultHttpError -> {
                infoBar.show(
                    ErrorMessage.Localized(
                        ErrorStrings.HTTP_ERROR,
                        ErrorDetails.from(err)
                    )
                )
            }
            is ApiResultCodeError -> {
                infoBar.show(ErrorMessage.Localized(ErrorStrings.CODE_ERROR, err.code().toString()))
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                infoBar.show(null)
            }
        }
    }
}
