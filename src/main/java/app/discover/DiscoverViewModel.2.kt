/*
 * Loads discover-screen search results and turns API failures into info-bar messages. Truth search
 * works in three steps: register an error handler, fetch one page synchronously, request user and
 * group relationships, then register an updater that wraps each item, applies cached
 * relationships, saves any attached group and appends the items to the feed. Group search returns
 * the repository's flow. Separate handlers then set the group loading state, store the next link
 * and replace the group list. All of them share the view model's uiState, relationship caches and
 * info bar.
 */
package app.discover

import app.api.deferred.ApiCalls
import app.errorkind.ErrorKind
import app.errormapper.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarManager
import kotlinx.coroutines.flow.update
import ue.o_2.L0
import ue.o_2.X

// Shows the first error that is not excluded by field or code, or a message derived from the failure type.
private fun showFailure(
    infoBar: InfoBarManager,
    failure: ApiFailure,
    excludedFields: Set<String>,
    excludedCodes: Set<String>,
) {
    // Text comes from the server error, the exception message, a plain message or a resource with
    // one argument; for FileTooLargeError the size is divided by 1024 twice with integer division,
    // so 5242880 becomes "5" and anything below 1048576 becomes "0".
    when (failure) {
        is ApiError.TruthErrors -> {
            if (failure.errors.isNotEmpty()) {
                // Only the first error whose field and code are both outside the exclusion sets is
                // shown; if every error is excluded, nothing reaches the info bar at all.
                val error = failure.errors.firstOrNull {
                    it.errorField !in excludedFields && it.errorCode !in excludedCodes
                }
                if (error != null) InfoBarManager.showMessageDefault(infoBar, ErrorMapper.messageOf(error))
            } else {
                // An empty error list still reaches the info bar, with a null message.
                InfoBarManager.showMessageDefault(infoBar, null)
            }
        }
        is ExceptionError -> InfoBarManager.showMessageDefault(
            infoBar, failure.exception.message?.let { Str(it) },
        )
        is GenericError -> InfoBarManager.showMessageDefault(infoBar, Str(failure.message))
        is FileTooLargeError -> InfoBarManager.showMessageDefault(
            infoBar, ResId(ErrorKind.ErrorTypeNetwork, (failure.size / 1024 / 1024).toString()),
        )
        is RateLimitError -> InfoBarManager.showMessageDefault(
            infoBar, ResId(ErrorKind.ErrorTypeRateLimit, failure.value.toString()),
        )
        is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
        is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> {
            // These failure types carry no message of their own here, so they share the
            // null-message call.
            InfoBarManager.showMessageDefault(infoBar, null)
        }
    }
}

internal class DiscoverViewModel {

    /**
     * Fetches one further page of truth results for query against the ApiCalls scope, setting its
     * error and success handlers on that scope instead of returning a value.
     */
    private class SearchTruthsNextPageCall(
        private val viewModel: DiscoverViewModel,
        private val query: String,
    ) : suspend (ApiCalls) -> Unit {
        override suspend fun invoke(calls: ApiCalls) {
            // The error handler is set before the synchronous call so that a failed fetch is
            // routed to it.
            calls.setOnErrorFunc(SearchTruthsNextPageErrorHandler(viewModel))
            val response = calls.callSync(SearchTruthsResultFetcher(viewModel, query))
            val items = response.payload
            val userNames = userNamesOfAll(items)
            // Relationships for all users and groups in the page are requested before the updater
            // is set; only a failure of the group request is shown, with no exclusions, and the
            // user request's result is not inspected.
            viewModel.useCases.getUserRelationships(X(userNames))
            viewModel.useCases.getGroupRelationships(
                groupNamesOfAll(items)
            )
                .failureOf()
                ?.let { showFailure(viewModel.infoBarManager, it, mutableSetOf(), mutableSetOf()) }
            // The updater captures this response and its items, so the next link and feed items it
            // applies come from this fetch.
            calls.setOnSuccessFunc(SearchTruthsNextPageUpdater(viewModel, response, items))
        }
    }

    private class SearchGroupsResultCall(
        private val viewModel: DiscoverViewModel,
        private val query: String,
    ) : suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> {
        /**
         * Returns the repository's flow for query unchanged, without touching UI state.
         */
        override suspend fun invoke(): ApiFlow<PagedResponse<List<TruthGroup>>> =
            viewModel.searchRepository.searchGroups(query)
    }

    private class SearchGroupsErrorHandler(
        private val viewModel: DiscoverViewModel,
    ) : suspend (ApiResponse.Error) -> Unit {
        override suspend fun invoke(result: ApiResponse.Error) {
            val error = result.error
            // Loading state is marked FAILED before the message is shown, with no fields or codes
            // excluded.
            viewModel.uiState.update { it.copy(searchGroupsLoadingState = LoadingState.FAILED) }
            showFailure(viewModel.infoBarManager, error, mutableSetOf(), mutableSetOf())
        }
    }

    private class SearchGroupsSuccessHandler(
        private val viewModel: DiscoverViewModel,
        private val response: PagedResponse<List<TruthGroup>>,
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // The next link is stored first, then group relationships are requested by id, and the
            // new list replaces any previous results and asks the screen to scroll to the top.
            viewModel.setSearchGroupsNextLink(response.link)
            viewModel.useCases.getGroupRelationships(
                response.payload.map { it.groupId }
            )
            viewModel.uiState.update {
                it.copy(
                    searchGroupsLoadingState = LoadingState.SUCCEEDED,
                    searchGroupsScrollToTop = true,
                    searchGroups = response.payload,
                )
            }
        }
    }

    private class SearchTruthsNextPageErrorHandler(
        private val viewModel: DiscoverViewModel,
    ) : suspend (ApiResponse.Error) -> Unit {
        /**
         * A failed next page only shows a message; unlike the group handler, no loading state
         * changes.
         */
        override suspend fun invoke(apiError: ApiResponse.Error) {
            val error = apiError.error
            showFailure(viewModel.infoBarManager, error, mutableSetOf(), mutableSetOf())
        }
    }

    private class SearchTruthsNextPageUpdater(
        private val viewModel: DiscoverViewModel,
        private val response: PagedResponse<List<TruthStatus>>,
        private val items: List<TruthStatus>,
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            viewModel.setSearchTruthsNextLink(response.link)
            val results = ArrayList<AdResultItem>()
            // Each status is wrapped and given the caches' current relationship values, and its
            // group, when present, is saved as view data before the item is collected.
            for (truth in items) {
                val item = AdResultItem(truth, 6)
                OverlayStateHelper.applyRelationships(
                    item,
                    viewModel.userRelationshipsCache.state.value,
                    viewModel.groupRelationshipsCache.state.value,
                )
                val group = item.status.group
                if (group != null) viewModel.useCases.saveGroup(
                    toGroupViewData(group)
                )
                results.add(item)
            }
            // The whole page is reported as viewed and passed on for bookmark handling before it
            // reaches the UI state.
            viewModel.onTruthsViewed(results)
            viewModel.feedActions.handleBookmarkIntent(results)
            // New items are appended after the existing feed items rather than replacing them.
            viewModel.uiState.update {
                it.copy(feedItems = L0(1000, it.feedItems + results))
            }
        }
    }
}
