/*
 * Backs a trending groups list: it loads a first page of groups, appends later pages by cursor,
 * and merges group relationships from a shared cache into one UI state flow. The init block starts
 * collecting the relationships cache and then starts the first load. loadTrendingGroups clears the
 * cursor and replaces the list, while loadNextTrendingGroups uses the stored cursor to append.
 * Both loaders share the loadInProgress flag, so a call made while a load is pending is ignored.
 * Both turn a failure into an info bar message through ApiErrorMapper.
 */
package com.torletor.app.features.groups.trending

import base.BaseTimelineViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import repository.GroupsRepository
import groupsstate.GroupsEvent
import groupsstate.GroupsUiState
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errordetails.details
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.data.GroupsUpdateService
import services.Pagination
import app.data.StatusEventEmitter as StatusUpdateService
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.TruthGroup
import ads.AdImpressionManager
import infobar.InfoBarManager
import groupsapi.GroupRelationshipsCache
import groupsapi.GroupsApiService
import kotlinx.coroutines.launch
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import rumble.RumbleApiService
import resources.ErrorStrings

/**
 * Keeps groupRelationshipsCache and groupsRepository for its own use and hands every other
 * dependency to BaseTimelineViewModel.
 */
class TrendingGroupsViewModel(
    override var groupRelationshipsCache: GroupRelationshipsCache,
    private val groupsRepository: GroupsRepository,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseTimelineViewModel<GroupsEvent, GroupsUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {

    /**
     * Seeded with the cache's current relationships value, so the first state already carries them
     * before the collector in init emits anything.
     */
    private val uiState: MutableStateFlow<GroupsUiState> =
        MutableStateFlow(GroupsUiState(relationships = groupRelationshipsCache.relationships.value))

    /**
     * Cursor from the last loaded page. It is null before the first page arrives and again from
     * the start of each full load, and loadNextTrendingGroups does nothing while it is null.
     */
    private var pagination: Pagination? = null
    /**
     * Set before a request is launched and cleared in its success or failure handler. While it is
     * true, both loaders return at once.
     */
    private var loadInProgress: Boolean = false

    override fun getUiStateFlow(): StateFlow<GroupsUiState> = uiState

    init {
        launch {
            // Each emission is added to the relationships already in state with plus rather than
            // replacing them, so entries from earlier emissions are kept alongside the new ones.
            groupRelationshipsCache.relationships.collect { fetchedRelationships ->
                uiState.update {
                    it.copy(
                        relationships = it.relationships + fetchedRelationships,
                    )
                }
            }
        }
        // Runs after the collector is launched, so constructing the view model always starts a
        // first load in the LOADING state.
        loadTrendingGroups()
    }

    fun updateGroup(group: TruthGroup) {
        // Only forwards to the repository. uiState is not touched here.
        groupsRepository.updateGroup(group)
    }

    fun removeGroupById(groupId: String) {
        runForGroup(groupId) {
            uiState.update {
                // Copies the current list so the state update produces a new list instead of
                // changing the old one in place.
                val groupsList = it.groups.toMutableList()
                // Removes every entry with this id, not just the first one.
                groupsList.removeIf { group -> group.id == groupId }
                // groupRemoved stays true until the next successful full load resets it to false.
                it.copy(
                    groups = groupsList,
                    groupRemoved = true
                )
            }
        }
    }

    fun loadNextTrendingGroups() {
        if (loadInProgress) return

        // Nothing happens when there is no cursor or it yields no next id. In that case the flag
        // is never set, so later calls are not blocked.
        pagination?.nextMaxId()?.let { nextMaxId ->
            loadInProgress = true

            getGroupsPager().loadPage(nextMaxId)
                .onSuccess { groups ->
                    pagination = groups.pagination
                    // Passes only the ids from this page, not the whole list.
                    setGroupIds(groups.pages.map { it.id })
                    uiState.update {
                        it.copy(
                            groups = it.groups.plus(groups.pages).distinctBy { it.id },
                        )
                    }
                    loadInProgress = false
                }
                .onFailure { error ->
                    loadInProgress = false
                    // Wraps the raw error so its mapped apiResult and its filter lists of codes
                    // and messages can be read below.
                    val mapper = ApiErrorMapper(error.error)
                    with(infoBarManager) {
                        when (val result = mapper.apiResult) {
                            is ApiError.TruthErrors -> {
                                // An error list with no entries still calls show, with null.
                                if (result.errors.isEmpty()) {
                                    show(null)
                                } else {
                                    val codes = mapper.codes
                                    val messages = mapper.messages
                                    // Show the first error whose code and message are not filtered out
                                    result.errors
                                        .firstOrNull {
                                            // Skips any error whose code or message is in the
                                            // mapper's filter lists. If all errors are filtered,
                                            // firstOrNull returns null and show is not called at
                                            // all.
                                            if (codes.contains(it.code) || messages.contains(it.message)) {
                                                return@firstOrNull false
                                            }
                                            return@firstOrNull true
                                        }?.let {
                                            show(
                                                mapper.toErrorMessage(it)
                                            )
                                        }
                                }
                            }

                            is ApiResult.ApiResultFailure -> show(
                                result.exception.message?.let {
                                    // When the exception has no message, show receives null.
                                    ErrorMessage.Text(it)
                                }
                            )

                            is ApiResultMessage -> show(ErrorMessage.Text(result.message))
                            is ApiResultHttpError -> show(
                                ErrorMessage.Formatted(
                                    title = ErrorStrings.HTTP_ERROR,
                                    message = result.details()
                                )
                            )

                            is ApiResultCodeError -> show(
                                ErrorMessage.Formatted(
                                    title = ErrorStrings.CODE_ERROR,
                                    message = result.code.toString()
                                )
                            )

                            is ApiResultNoConnection,
                            is ApiResultNetworkError,
                            is ApiResultTimeout,
                            is ApiResultOffline,
                            is ApiResultRateLimited,
                            is ApiError.MFAChallengeError,
                            is ApiError.NewDeviceDetectedError -> show(null)
                        }
                    }
                }.launchIn(this)
        }
    }

    /**
     * isRefreshing only picks REFRESHING over LOADING. The request and the result handling are the
     * same either way.
     */
    fun loadTrendingGroups(isRefreshing: Boolean = false) {
        if (loadInProgress) return

        loadInProgress = true
        // Cleared so that loadNextTrendingGroups returns early until this load's first page sets a
        // new cursor.
        pagination = null
        uiState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }

        getGroupsPager().loadFirstPage()
            .onSuccess { groups ->
                pagination = groups.pagination
                setGroupIds(groups.pages.map { it.id })
                uiState.update {
                    // Replaces the list rather than appending to it, and resets groupRemoved.
                    // Duplicate ids within the page are dropped, keeping the first.
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = groups.pages.distinctBy { it.id },
                        groupRemoved = false
                    )
                }
                loadInProgress = false
            }
            .onFailure { error ->
                uiState.update { it.copy(loadingState = LoadingState.FAILED) }
                loadInProgress = false
                val mapper = ApiErrorMapper(error.error)
                with(infoBarManager) {
                    // The mapping here is the same as in loadNextTrendingGroups. Connection,
                    // timeout, offline, rate-limit, MFA and new-device results all call show with
                    // null.
                    when (val result = mapper.apiResult) {
                        is ApiError.TruthErrors -> {
                            if (result.errors.isEmpty()) {
                                show(null)
                            } else {
                                val codes = mapper.codes
                                val messages = mapper.messages
                                // Show the first error whose code and message are not filtered out
                                result.errors
                                    .firstOrNull {
                                        if (codes.contains(it.code) || messages.contains(it.message)) {
                                            return@firstOrNull false
                                        }
                                        return@firstOrNull true
                                    }?.let {
                                        show(
                                            mapper.toErrorMessage(it)
                                        )
                                    }
                            }
                        }

                        is ApiResult.ApiResultFailure -> show(
                            result.exception.message?.let {
                                ErrorMessage.Text(it)
                            }
                        )

                        is ApiResultMessage -> show(ErrorMessage.Text(result.message))
                        is ApiResultHttpError -> show(
                            ErrorMessage.Formatted(
                                title = ErrorStrings.HTTP_ERROR,
                                message = result.details()
                            )
                        )

                        is ApiResultCodeError -> show(
                            ErrorMessage.Formatted(
                                title = ErrorStrings.CODE_ERROR,
                                message = result.code.toString()
                            )
                        )

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> show(null)
                    }
                }
            }.launchIn(this)
    }

    fun setGridView(isGridView: Boolean) {
        // Changes only the layout flag. The loaded groups and the pagination cursor are left
        // unchanged.
        uiState.update { it.copy(isGridView = isGridView) }
    }
}
