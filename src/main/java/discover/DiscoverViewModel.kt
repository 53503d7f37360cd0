/*
 * Holds the discover screen's state in one MutableStateFlow and defines small callable and
 * collector classes that route search queries, paging and errors between the services and that
 * state. Query and request collectors fan each emission out to the view model's search, refresh or
 * update methods, choosing by isRefreshing. The paging flow classes register an error handler on
 * ApiCalls, start a request, then register a success handler that receives the request's result.
 * Every class reaches the services and _uiState through the view model it is given, and the groups
 * paging path also writes groupsNextPage.
 */
package discover

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import infobar.InfoBarController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.toErrorMessage
import app.errors.ResId
import app.errors.Str
import app.result.ApiError
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import resources.ErrorKind
import app.query.SearchRequest

class DiscoverViewModel(
    private val infoBarManager: InfoBarController,
    /* services */
    private val truthsService: TruthsService,
    private val groupsService: GroupsService,
    private val groupsUseCase: GroupsUseCase,
    private val hashTagsService: HashTagsService,
) {

    /**
     * Shared by every nested class; all writes go through update, so each change is an atomic copy
     * of the previous state.
     */
    val _uiState: MutableStateFlow<DiscoverViewModelState> = MutableStateFlow(DiscoverViewModelState())

    /**
     * Takes no query: it always loads the unfiltered list from getGroups, unlike the search
     * fetchers below.
     */
    class SearchGroupsResultFetcher(private val viewModel: DiscoverViewModel) : suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> {

        override suspend fun invoke(): ApiFlow<PagedResponse<List<TruthGroup>>> = viewModel.groupsService.getGroups()
    }

    class SearchTruthsResultFetcher(private val viewModel: DiscoverViewModel, private val query: String) : suspend () -> ApiFlow<PagedResponse<List<TruthStatus>>> {

        override suspend fun invoke(): ApiFlow<PagedResponse<List<TruthStatus>>> = viewModel.truthsService.search(query)
    }

    /**
     * The order matters: the error handler is set before callAsync starts the request, and the
     * success handler only afterwards, because it needs the DeferredApiCall that callAsync
     * returns.
     */
    class SearchGroupsNextPageFlow(private val viewModel: DiscoverViewModel, private val query: String) : suspend (ApiCalls) -> Unit {

        override suspend fun invoke(apiCalls: ApiCalls) {

            apiCalls.setOnErrorFunc(SearchGroupsErrorHandler(viewModel))

            val getGroupsFunc: DeferredApiCall<PagedResponse<List<TruthGroup>>> = apiCalls.callAsync(SearchGroupsNextPageFetcher(viewModel, query))

            apiCalls.setOnSuccessFunc(SearchGroupsNextPageUpdater(viewModel, apiCalls, getGroupsFunc))
        }
    }

    class GroupRelationshipsCollector(private val viewModel: DiscoverViewModel) : FlowCollector<Map<String, GroupRelationship>> {

        override suspend fun emit(value: Map<String, GroupRelationship>) {

            // Map plus keeps old entries and lets new ones win on the same key, e.g. {a: x} + {a:
            // y, b: z} gives {a: y, b: z}; an empty map leaves the state as it was and never
            // triggers a refresh.
            viewModel._uiState.update { state ->

                state.copy(groupRelationships = state.groupRelationships + value)
            }

            // Any flagged relationship makes the group lists reload
            if (value.values.any { it.member }) {

                viewModel.refreshGroups(true, true)
            }
        }
    }

    /**
     * This is the request that SearchGroupsNextPageFlow hands to callAsync; the query is the only
     * input it passes on.
     */
    class SearchGroupsNextPageFetcher(private val viewModel: DiscoverViewModel, private val query: String) : suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> {

        override suspend fun invoke(): ApiFlow<PagedResponse<List<TruthGroup>>> = viewModel.groupsService.search(query)
    }

    class SearchGroupsNextPageUpdater(private val viewModel: DiscoverViewModel, private val apiCalls: ApiCalls, private val deferred: DeferredApiCall<PagedResponse<List<TruthGroup>>>) : suspend () -> Unit {

        override suspend fun invoke() {

            // The cursor is kept on the view model itself rather than in _uiState.
            viewModel.groupsNextPage = getGroupsResult(apiCalls, deferred).nextPage

            val group = getGroupsResult(apiCalls, deferred).value

            val groupIds: List<String> = group.map { it.groupId }

            // Relationships are requested only for the group ids on this page.
            viewModel.groupsUseCase.getGroupRelationships(groupIds)

            // Appends to earlier pages without removing duplicates, e.g. 20 groups already shown
            // plus 10 fetched gives 30.
            viewModel._uiState.update { state ->

                state.copy(searchGroups = state.searchGroups + group)
            }
        }
    }

    /**
     * Also used as the error handler for the hashtag search, so both paths show the same messages.
     */
    class SearchGroupsErrorHandler(private val viewModel: DiscoverViewModel) : suspend (ApiError.Error) -> Unit  {

        override suspend fun invoke(apiError: ApiError.Error) {

            // With both sets empty, the filter below lets every error through, so the first error
            // in the list is the one shown.
            val ignoredCodes = emptySet<String>()
            val ignoredFields = mutableSetOf<String>()

            when (val errorType = apiError.error) {


                is TruthErrors -> {

                    val errors = errorType.errors

                    // An empty error list shows a null message, as the retry, auth and other cases
                    // below do.
                    if (errors.isNotEmpty()) {

                        errors.firstOrNull { err -> err.code !in ignoredCodes && err.field !in ignoredFields }
                            ?.let { viewModel.infoBarManager.showMessage(it.toErrorMessage()) }
                    } else null.also { viewModel.infoBarManager.showMessage(null) }
                }

                is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
                is MFAChallengeError, is NewDeviceDetectedError -> null.also { viewModel.infoBarManager.showMessage(null) }

                is ExceptionError -> errorType.exception.message?.let { viewModel.infoBarManager.showMessage(Str(it)) } ?: null.also { viewModel.infoBarManager.showMessage(null) }

                is FileTooLargeError -> {

                    // 1024 * 1024 bytes, so a size of 3,145,728 is shown as "3".
                    val maxMb = (1024 * 1024).toLong()
    
                    viewModel.infoBarManager.showMessage(ResId(ErrorKind.NetworkError, (errorType.size / maxMb).toString()))
                }

                is RateLimitError -> {

                    // The retry-after value goes to the message as a string argument.
                    viewModel.infoBarManager.showMessage(ResId(ErrorKind.RateLimit, errorType.retryAfter.toString()))
                }

                is GenericError -> {

                    // The error's own message is shown as it is.
                    viewModel.infoBarManager.showMessage(Str(errorType.message))
                }
            }
        }
    }

    class NavItemReselectedHandler(private val viewModel: DiscoverViewModel) : suspend () -> Unit {

        override suspend fun invoke() {

            // Reselecting the navigation item only switches searching on; it starts no request
            // here.
            viewModel.setSearching(true)
        }
    }

    class SearchQueryCollector(private val viewModel: DiscoverViewModel) : FlowCollector<String> {

        override suspend fun emit(value: String) {

            // One query emission runs all four searches with forceUpdate, in this order: hashtags,
            // groups, truths, profiles.
            viewModel.searchHashTags(value, forceUpdate = true)
            viewModel.searchGroups(value, forceUpdate = true)
            viewModel.searchTruths(value, forceUpdate = true)
            viewModel.searchProfiles(value, forceUpdate = true)
        }
    }

    class SearchResultCollector(private val viewModel: DiscoverViewModel) : FlowCollector<SearchRequest> {

        override suspend fun emit(request: SearchRequest) {

            // A refreshing request ignores query, fetchNextPage and hideLoading; only the
            // non-refresh path uses them.
            when(request.isRefreshing) {
                true -> { viewModel.refreshAll() }
                false -> { viewModel.searchUpdate(request.query, request.fetchNextPage, request.hideLoading) }
            }
        }
    }

    class SearchUpdateCollector(private val viewModel: DiscoverViewModel) : FlowCollector<SearchRequest> {

        override suspend fun emit(request: SearchRequest) {

            // Same split as SearchResultCollector, but routed to the updates methods.
            when(request.isRefreshing) {
                true -> { viewModel.refreshUpdates() }
                false -> { viewModel.loadUpdates(request.query, request.fetchNextPage, request.hideLoading) }
            }
        }
    }

    class SearchHashTagsFlow(private val viewModel: DiscoverViewModel, private val query: String) : suspend (ApiCalls) -> Unit {

        override suspend fun invoke(apiCalls: ApiCalls) {

            apiCalls.setOnErrorFunc(SearchGroupsErrorHandler(viewModel))

            // callAndAwait returns the PagedResponse itself, so the success handler gets the
            // finished value rather than a DeferredApiCall.
            val hashTags: PagedResponse<List<String>> = apiCalls.callAndAwait(SearchHashTagsRequest(viewModel, query))

            apiCalls.setOnSuccessFunc(SearchHashTagsSuccess(viewModel, hashTags))
        }
    }

    class SearchHashTagsRequest(private val viewModel: DiscoverViewModel, private val query: String) : suspend () -> ApiFlow<PagedResponse<List<String>>> {

        override suspend fun invoke(): ApiFlow<PagedResponse<List<String>>> = viewModel.hashTagsService.search(query)
    }

    class SearchHashTagsSuccess(private val viewModel: DiscoverViewModel, private val response: PagedResponse<List<String>>) : suspend () -> Unit {

        /**
         * The response captured when the request finished goes to hashTagsResult.
         */
        override suspend fun invoke() { viewModel.hashTagsResult(response) }
    }

    class SearchStateCollector(private val viewModel: DiscoverViewModel): FlowCollector<SearchRequest> {

        override suspend fun emit(request: SearchRequest) {

            // A refreshing request calls searchStateRefresh without arguments; otherwise the
            // request's query and paging flags go to searchStateUpdate.
            when (request.isRefreshing) {

                true -> { viewModel.searchStateRefresh() }
                false -> { viewModel.searchStateUpdate(request.query, request.fetchNextPage, request.hideLoading) }
            }
        }
    }

}
