/*
 * Loads trending groups and keeps per-group relationship data in step with a shared store.
 * Construction seeds state from the store's current value, starts collecting the store's flow into
 * that state, then starts the first load. Each load is guarded by a loading flag, records the
 * paging cursor, requests relationships for the returned IDs and publishes a deduplicated list. On
 * failure it marks the load FAILED and shows a message chosen by error type.
 */
package app.groups.trending

import app.common.base.BaseViewModel
import app.data.repository.GroupsRepository
import app.errors.ResId
import app.errors.Str
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.paging2.LinkHeader
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrendingGroupsViewModel(
    private val interactors: TrendingGroupsInteractors,
    override var groupRelationshipsCache: GroupRelationshipStore,
    private val groupsRepository: GroupsRepository,
    private val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<TrendingGroupsUiState, TrendingGroupsViewModelState>() {

    /**
     * Paging link from the last successful response; it is cleared at the start of every load.
     */
    private var cursor: LinkHeader? = null
    /**
     * Set while a request is pending and cleared in both the success and the error callbacks.
     */
    private var loading = false

    private val _uiState = MutableStateFlow(
        TrendingGroupsViewModelState(groupRelationships = groupRelationshipsCache.relationshipsFlow.value)
    )

    init {
        launch {
            // Merges rather than replaces: store entries overwrite matching keys, but keys already
            // in state and missing from the store stay.
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update {
                    it.copy(groupRelationships = it.groupRelationships + relationships)
                }
            }
        }
        // Runs after the collector has been launched, so the first request starts during
        // construction.
        loadTrendingGroups()
    }

    /**
     * The base class reads and updates this flow, which is the same object as _uiState.
     */
    override val stateFlow: MutableStateFlow<TrendingGroupsViewModelState> get() = _uiState

    fun loadTrendingGroups(isRefreshing: Boolean = false) {
        // A call made while a request is pending is dropped, and this includes a refresh.
        if (loading) {
            return
        }
        loading = true
        cursor = null
        // The flag only chooses which loading state is shown; the request is the same either way.
        stateFlow.update {
            it.copy(trendingGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }
        groupsApiService.getAllGroups()
            .onSuccess { groupsResponse ->
                cursor = groupsResponse.link
                // Its return value is not read here.
                interactors.getGroupRelationships(groupsResponse.payload.map { it.groupId })
                stateFlow.update {
                    // distinctBy keeps the first group for each groupId, so payload IDs [a, b, a]
                    // become [a, b].
                    it.copy(
                        trendingGroupsLoadingState = LoadingState.SUCCEEDED,
                        trendingGroups = groupsResponse.payload.distinctBy { currentTrendingGroup ->
                            currentTrendingGroup.groupId
                        },
                        removingTrendingGroups = false
                    )
                }
                // Cleared only after the new list is published.
                loading = false
            }.onError { error ->
                val baseError = error.baseError
                stateFlow.update {
                    it.copy(
                        trendingGroupsLoadingState = LoadingState.FAILED
                    )
                }
                loading = false
                // Both sets start empty, so the filter passes the first error. Later, a file size
                // in bytes is divided by 1024 twice, so 5242880 bytes becomes "5".
                val ignoredCodes = mutableSetOf<Any?>()
                val ignoredFields = mutableSetOf<Any?>()
                // Shows the first error that is not ignored, or a message derived from the error type
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull { it.errorCode !in ignoredCodes && it.errorField !in ignoredFields }
                                ?.let { infoBarManager.show(ErrorMapper.toMessage(it)) }
                        } else {
                            // An empty error list still shows the bar, with a null message.
                            infoBarManager.show(null)
                        }
                    }
                    is ExceptionError -> infoBarManager.show(baseError.exception.message?.let { Str(it) })
                    is GenericError -> infoBarManager.show(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.show(
                        ResId(ErrorKind.fileTooLarge, (baseError.size / 1024L / 1024L).toString())
                    )
                    is RateLimitError -> infoBarManager.show(
                        ResId(ErrorKind.rateLimited, baseError.limit.toString())
                    )
                    is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                    is MFAChallengeError, is NewDeviceDetectedError -> infoBarManager.show(null)
                }
            }.collectIn(this)
    }

}
