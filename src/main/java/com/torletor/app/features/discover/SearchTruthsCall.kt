/*
 * Runs a truth search for one query inside a ViewModelScope and shows any failure of the follow-up
 * hashtag fetch on the info bar. invoke installs the error handler, requests the search and
 * processes relationships for the returned truths. It then fetches the next hashtag page for those
 * truths and finally hands a grouping handler to onSuccess. A failed hashtag fetch is reported
 * through showError but does not stop the remaining steps. showError maps the error with
 * ApiErrorMapper and chooses a message for each result type.
 */
package com.torletor.app.features.discover

import apicalls.ViewModelScope
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.SearchResponseModel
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
import resources.ErrorStrings

class SearchTruthsCall(
    private val model: DiscoverViewModel,
    private val query: String
) : suspend (ViewModelScope) -> Unit {

    override suspend fun invoke(scope: ViewModelScope) {
        // Set first so that it is already registered when scope.request and scope.process run.
        scope.onError(SearchTruthsErrorHandler(model))
        val req = SearchStatusesCall(model, query)
        // The cast throws ClassCastException if the request yields anything other than a
        // SearchResponseModel.
        val parsed = scope.request(req) as SearchResponseModel
        val requests = parsed.truths()
        val reqRels = SearchTruthsRelationships(model, requests)
        scope.process(reqRels)
        val hashTagsFlow = model.hashTagsNextPage(requests)
        val result = model.discoverInteractors.hashTagInteractor().fetch(hashTagsFlow)
        // exceptionOrNull is null when the fetch succeeded, so showError runs only on failure. In
        // either case execution carries on to onSuccess.
        result.exceptionOrNull()?.let { ex ->
            showError(ex)
        }
        val full = SearchTruthsGroupingHandler(requests, model)
        scope.onSuccess(full)
    }

    private fun showError(result: ApiResult) {
        val mapper = ApiErrorMapper(result)
        val infoBar = model.infoBar
        when (val err = mapper.result()) {
            is ApiError.TruthErrors -> {
                // An empty list sends null to the info bar. If every entry is ignored, show is not
                // called at all.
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
