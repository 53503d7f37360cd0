package app.discover

import app.api.deferred.ApiCalls
import app.data.FeedUpdater
import app.data.StatusEvent
import app.errors.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.query.SearchRequest
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DiscoverViewModel {

    // region Search hashtags

    private suspend fun searchHashTags(apiCalls: ApiCalls) {
        // The error handler is registered before the synchronous call, while the success handler
        // is set only after the call returns, so that handler captures the response already
        // received.
        apiCalls.setOnErrorFunc { onSearchHashTagsError(it) }

        val response = apiCalls.callSync(TrendingHashtagsRequest())

        apiCalls.setOnSuccessFunc { onSearchHashTagsSuccess(response) }
    }

    private fun onSearchHashTagsError(it: ApiResponse.Error) {
        handleSearchHashTagsError(it)
    }

    /**
     * Every error kind first marks the hashtag loading state as FAILED and then shows exactly one
     * info-bar message, or none when all field errors are filtered out.
     */
    private fun handleSearchHashTagsError(response: ApiResponse.Error) {
        val error = response.error
        uiState.update { it.copy(hashTagsLoadingState = LoadingState.FAILED) }
        // Both filter sets start empty and nothing adds to them here, so the filter below accepts
        // every error entry.
        val silentFields = mutableSetOf<String>()
        val silentCodes = mutableSetOf<String>()
        when (error) {
            is TruthErrors -> {
                val errors = error.errors
                if (errors.isNotEmpty()) {
                    // Only the first entry that passes the field and code filter is shown. If
                    // every entry is filtered out, no message appears.
                    errors.firstOrNull { e ->
                        e.errorField !in silentFields && e.errorCode !in silentCodes
                    }?.let { infoBarManager.showMessageDefault(it.toErrorMessage()) }
                } else {
                    // An error list with no entries still produces the default message.
                    infoBarManager.showMessageDefault()
                }
            }
            is ExceptionError -> infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
            is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
            is FileTooLargeError -> {
                // Size is reported in megabytes
                infoBarManager.showMessageDefault(
                    ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024L / 1024L).toString()))
            }
            is RateLimitError -> {
                // The retry-after value goes into the rate-limit message as its text form. For
                // example, a value of 30 becomes "30".
                infoBarManager.showMessageDefault(
                    ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString()))
            }
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> infoBarManager.showMessageDefault()
        }
    }

    // endregion

    private class SearchResultCollector(
        private val viewModel: DiscoverViewModel) : FlowCollector<SearchRequest>
    {
        /**
         * Emitting a value just forwards it to onResult, so the collector's logic can also be
         * called directly.
         */
        override suspend fun emit(value: SearchRequest) = onResult(value)

        suspend fun onResult(searchRequest: SearchRequest) {
            // A next-page request takes precedence: query, isRefreshing and hideLoading are
            // ignored whenever fetchNextPage is true.
            if (searchRequest.fetchNextPage) {
                viewModel.loadNextSearchPage()
            } else {
                viewModel.searchProfilesPage(
                    searchRequest.query,
                    searchRequest.isRefreshing,
                    searchRequest.hideLoading)
            }
        }
    }

    private class HashTagsCollector(
        private val viewModel: DiscoverViewModel
    ) : FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) = updateHashTags(value)

        suspend fun updateHashTags(hashTagCount: StatusEvent) {
            val state = viewModel.uiState
            // The current hashtag list is read from state and passed together with the event to
            // FeedUpdater, which returns the new list.
            val hashTags = FeedUpdater.applyHashTagEvent(
                hashTagCount, state.value.trendingHashTags.toList())
            // The returned list replaces the trending hashtags wholesale, and all other state
            // fields are kept.
            state.update { it.copy(trendingHashTags = hashTags) }
        }
    }

    private class UserRelationshipCollector(
        private val viewModel: DiscoverViewModel) : FlowCollector<Map<String, UserRelationship>>
    {
        override suspend fun emit(value: Map<String, UserRelationship>) = updateRelationships(value)

        suspend fun updateRelationships(relationships: Map<String, UserRelationship>) {
            val state = viewModel.uiState
            // Map addition keeps the existing entries, and incoming entries win on equal keys. For
            // example, {a: R1} plus {a: R2, b: R3} gives {a: R2, b: R3}.
            state.update { it.copy(userRelationships =
                it.userRelationships + relationships) }
        }
    }
}
