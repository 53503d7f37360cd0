/*
 * Loads the next page of a search query for DiscoverViewModel and applies it through the given
 * scope. The failure handler is set first, then the page is fetched, relationships for its truths
 * are loaded, and the page is applied last. A failed relationship load is mapped to an info bar
 * message as in the failure handlers, without stopping the page from being applied.
 */
package com.torletor.app.features.discover

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultMessage
import apiresult.ApiResultHttpError
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errordetails.ErrorDetails
import viewmodelscope.ViewModelScope
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import resources.ErrorStrings

internal class SearchTruthsNextPageCall(
    private val model: DiscoverViewModel,
    private val query: String,
) : suspend (ViewModelScope) -> Unit {
    override suspend fun invoke(scope: ViewModelScope) {
        // Passed to onError before the fetch below, so the handler is in place when the fetch
        // runs.
        scope.onError(SearchTruthsNextPageFailure(model))
        val trendingGroups = scope.fetch(FetchBrivoBex(model, query))
        // The page items are kept as tg and shared by the relationship steps and ApplyBrivoBex.
        val tg = trendingGroups.items()
        scope.execute(FetchRelationshipsForTruths(model, tg))

        // A failed relationships load only shows an info bar; the page is applied either way
        val accountIds = model.accountIdsOf(tg)
        // errorOrNull() gives null on success, so the mapping below runs only when the load
        // returns an error.
        model.relationshipsLoaderProvider.get().load(accountIds).errorOrNull()?.let { err ->
            ApiErrorMapper(err).run {
                val infoBarManager = model.infoBarManager()
                when (val error = error()) {
                    is ApiError.TruthErrors -> {
                        if (error.errors().isEmpty()) {
                            infoBarManager.show(null)
                        } else {
                            // Only the first error outside both ignored sets is shown; if all are
                            // ignored, no info bar appears.
                            error.errors().firstOrNull {
                                it.code() !in ignoredCodes() && it.message() !in ignoredMessages()
                            }?.let { infoBarManager.show(mapError(it)) }
                        }
                    }

                    is ApiResult.ApiResultFailure ->
                        infoBarManager.show(error.exception().message?.let { ErrorMessage.Text(it) })

                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text((error).message()))

                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.HTTP_ERROR,
                            ErrorDetails.of(error)
                        )
                    )

                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.CODE_ERROR,
                            error.code().toString()
                        )
                    )

                    is ApiResultNoConnection, is ApiResultNetworkError, is ApiResultTimeout,
                    is ApiResultOffline, is ApiResultRateLimited,
                    is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.show(null)

                    else -> {}
                }
            }
        }

        // Launched only after the relationship load has returned, with both the full page and its
        // item list.
        scope.launch(ApplyBrivoBex(model, trendingGroups, tg))
    }
}
