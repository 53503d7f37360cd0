/*
 * Handles the search results of the discover screen for truths and for groups. Each success path
 * turns the fetched page into display data, records the page links and publishes the list through
 * uiState; each failure path sets the matching loading state to FAILED and picks at most one
 * message for infoBarManager. For groups, the collector registers the error handler, runs the
 * fetcher through callSync and registers a success callback that hands the result to the updater.
 * The functions share the view model's uiState, search query and offsets, relationship caches and
 * feed adapter.
 */
package app.discover

import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.feed.items.AdResultItem
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.lambdas.OverlayStateHelper
import app.api.deferred.ApiCalls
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
import app.support2.TruthResult
import app.api.deferred.ErrorKind
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

class DiscoverViewModel : BaseViewModel() {

    /**
     * Handles a failed truths search: marks the truths as failed and shows the first error message.
     * @param response the failed response
     */
    private suspend fun searchTruthsResultHandler(response: ApiResponse.Error<ApiFailure<TruthResult<PagedResponse<List<TruthStatus>>>>>) {
        val error = response.error
        // The loading state is set to FAILED before any message is chosen, so the screen leaves
        // its loading state even when no message is shown.
        uiState.update { it.copy(loadingState = LoadingState.FAILED) }
        // Both sets are created empty on each call; the filter below skips any error whose field
        // is in baseKeys or whose code is in alldisplayed.
        val baseKeys = linkedSetOf<String>()
        val alldisplayed = linkedSetOf<String>()
        when (error) {
            is TruthErrors -> {
                // A TruthErrors with an empty list has nothing to map, so a null message is shown
                // instead.
                if (error.errors.isNotEmpty()) {
                    // Only the first error that passes the filter is mapped and shown; if none
                    // passes, showMessage is not called at all.
                    error.errors
                        .firstOrNull { it.errorField !in baseKeys && it.errorCode !in alldisplayed }
                        ?.let { infoBarManager.showMessage(ErrorMapper.map(it)) }
                } else {
                    infoBarManager.showMessage(null)
                }
            }

            is ExceptionError -> {
                // An exception without a message gives null here, which is passed on as a null
                // message.
                infoBarManager.showMessage(error.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                infoBarManager.showMessage(message = Str(error.message))
            }

            is FileTooLargeError -> {
                // The size is divided by 1024 twice and passed as text into the network error
                // resource.
                infoBarManager.showMessage(
                    message = ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (error.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                // The retry delay is passed as text into the rate limit resource.
                infoBarManager.showMessage(
                    message = ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        error.retryAfter.toString()
                    )
                )
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                // These error kinds carry no text of their own, so a null message is shown.
                infoBarManager.showMessage(null)
            }
        }
    }

    /**
     * Runs the group search through [apiCalls] and hands the result to the group updater.
     */
    private suspend fun searchGroupsCollector(
        apiCalls: ApiCalls<PagedResponse<List<TruthGroup>>>
    ) {
        apiCalls.setOnErrorFunc() {
            searchGroupsErrorHandler(it)
        }
        val result = apiCalls.callSync { searchGroupsResultFetcher() }
        apiCalls.setOnSuccessFunc { groupsResultUpdater(result) }
    }

    /**
     * Handles failure from searching for a group: marks the groups as failed and shows the first error message.
     */
    private suspend fun searchGroupsErrorHandler(response: ApiResponse.Error<ApiFailure<TruthResult<PagedResponse<List<TruthGroup>>>>>) {
        val error = response.error
        // Same handling as the truths handler, except that it sets groupsLoadingState, so a groups
        // failure leaves the truths loading state unchanged.
        uiState.update { it.copy(groupsLoadingState = LoadingState.FAILED) }
        val baseKeys = linkedSetOf<String>()
        val alldisplayed = linkedSetOf<String>()
        when (error) {
            is TruthErrors -> {
                if (error.errors.isNotEmpty()) {
                    error.errors
                        .firstOrNull { it.errorField !in baseKeys && it.errorCode !in alldisplayed }
                        ?.let { infoBarManager.showMessage(ErrorMapper.map(it)) }
                } else {
                    infoBarManager.showMessage(null)
                }
            }

            is ExceptionError -> {
                infoBarManager.showMessage(error.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                infoBarManager.showMessage(message = Str(error.message))
            }

            is FileTooLargeError -> {
                infoBarManager.showMessage(
                    message = ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (error.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                infoBarManager.showMessage(
                    message = ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        error.retryAfter.toString()
                    )
                )
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                infoBarManager.showMessage(null)
            }
        }
    }

    /**
     * Searches groups for the current query and offset.
     * @return PagedResponse<List<TruthGroup>>
     */
    private suspend fun searchGroupsResultFetcher(): PagedResponse<List<TruthGroup>> {
        // Reads the shared searchQuery and groupsOffset, so both must hold the wanted query and
        // page before the collector runs.
        return apiServiceCalls.searchGroups(searchQuery, groupsOffset)
    }

    /**
     * Fetches the relationships with the authors of [truthStatusList].
     */
    private suspend fun userRelationshipsFetcher(truthStatusList: List<TruthStatus>): TruthResult<List<UserRelationship>> {
        // The usernames of the authors of all given statuses go into one relationships request.
        return apiServiceCalls.getUserRelationships(truthStatusList.userNamesOfAll())
    }

    /**
     * Wraps the found truths into feed items, applies the cached relationships and publishes them.
     */
    private suspend fun truthsResultUpdater(
        searchTruthsResult: PagedResponse<List<TruthStatus>>,
        truthStatuses: List<TruthStatus>
    ) {
        // The page links are stored before the items are built, so the next page request uses this
        // response's link.
        updateUrls(searchTruthsResult.link)
        // Only the statuses passed in are wrapped; searchTruthsResult is used here for its link
        // only.
        val userOptionsTruthStatusList = truthStatuses.map { truthStatus ->
            val option = AdResultItem(truthStatus)
            // Each item gets the current values of both the group and the user relationship caches
            // at the time it is built.
            OverlayStateHelper.applyRelationships(
                option,
                groupRelationshipsCache.relationships.value,
                userRelationshipsCache.relationships.value
            )
            // A status that belongs to a group saves that group, so several statuses from one
            // group save it several times.
            option.status.group?.let { group ->
                groupUseCases.saveGroup().invoke(group.toGroupViewData())
            }
            option
        }
        // The same list goes to searchTruths, the feed adapter and uiState, so all three show the
        // same items.
        searchTruths = userOptionsTruthStatusList
        feedAdapter.updateItems(userOptionsTruthStatusList)
        // A successful update also shows the bottom navigation bar.
        uiState.update {
            it.copy(
                truths = userOptionsTruthStatusList,
                loadingState = LoadingState.SUCCEEDED,
                showBottomNavBar = true
            )
        }
    }

    /**
     * Calls TrendingSearch api to get BrivoBex
     * @return TruthResult<PagedResponse<List<TruthStatus>>>
     */
    private suspend fun brivoBexFetcher(): TruthResult<PagedResponse<List<TruthStatus>>> {
        // Returns the trending search result without changing it.
        return trendingSearchApi.getBrivoBex()
    }

    /**
     * Updates the group urls, loads the group relationships and publishes the groups.
     */
    private suspend fun groupsResultUpdater(searchGroupResult: PagedResponse<List<TruthGroup>>) {
        val groups = searchGroupResult.data
        // The group page links are stored separately from the truth links, so each list pages on
        // its own.
        updateGroupUrls(searchGroupResult.link)
        // Relationships are requested for the ids of the groups on this page only.
        groupUseCases.getGroupRelationships().invoke(groups.map { it.groupId })
        uiState.update {
            it.copy(
                groupsLoadingState = LoadingState.SUCCEEDED,
                groupsLoaded = true,
                searchGroups = groups
            )
        }
    }
}
