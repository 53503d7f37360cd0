/*
 * Drives a screen listing the groups shown for a hashtag: the group id and tag come from the saved
 * state, and the first page loads as soon as the view model is created. The first page comes from
 * groupsRequest().loadGroups(groupId), and later pages are appended with loadNextGroups using the
 * cursor that the previous page stored in paginationState. A single isLoading flag is shared by
 * both loads. Relationship data from the cache is merged into the UI state for the view model's
 * lifetime. Failed requests set the loading state or are passed to handleError, which picks an
 * info bar message from the error type.
 */
package com.torletor.app.features.groups.hashtag

import B5.BaseViewModel
import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import I7.GroupsRepository
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.ErrorDetails
import app.data.GroupsUpdateService
import a7.PaginationState
import app.data.StatusEventEmitter as StatusUpdateService
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.TruthGroup
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupRelationshipsCache
import i7.GroupsApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import n8.HashTagGroupsEvent
import n8.HashTagGroupsUiState
import r2.SavedStateHandle
import t6.ApiErrorMapper
import t6.ErrorMessage
import u7.RumbleApiService
import z5.ErrorStrings

class HashTagGroupsViewModel(
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val groupsRepository: GroupsRepository,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel<HashTagGroupsEvent, HashTagGroupsUiState>(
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
     * requireNotNull throws if the "id" or "tag" key is missing, so construction fails rather than
     * running with no group.
     */
    private val groupId: String = requireNotNull(savedStateHandle["id"])
    private val tag: String = requireNotNull(savedStateHandle["tag"])
    /**
     * Stays null until a first page succeeds; it is reset at the start of every full load, so
     * paging stops after a failed reload until a later load succeeds.
     */
    private var paginationState: PaginationState? = null
    /**
     * Guards both loads so only one request runs at a time; each success and error callback clears
     * it, or every later load would return early.
     */
    private var isLoading = false

    /**
     * Seeds relationships from the cache's current value so the first state already has them
     * before the collector below emits.
     */
    private val uiState = MutableStateFlow(
        HashTagGroupsUiState(
            relationships = groupRelationshipsCache.relationships.value,
            tag = tag,
        ),
    )

    override fun getState(): MutableStateFlow<HashTagGroupsUiState> = uiState

    init {
        // Keep the relationships in the UI state in sync with the cache.
        launch {
            groupRelationshipsCache.relationships.collect {
                // Combines each emission with the existing state using + rather than replacing it.
                uiState.update { state ->
                    state.copy(relationships = state.relationships + it)
                }
            }
        }
        // Runs after the collector is launched, so the first load starts with relationship syncing
        // already in place.
        loadHashTagGroups()
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }

    fun saveGroup(group: TruthGroup) {
        groupsRepository.save(group)
    }

    fun removeGroupById(groupId: String) {
        // The success callback drops the group from the local list and sets isStale; the next
        // successful full load clears isStale again.
        performAction(
            id = groupId,
            success = {
                uiState.update { state ->
                    val groups = state.groups.filter { it.id != groupId }
                    state.copy(groups = groups, isStale = true)
                }
            },
        )
    }

    fun loadHashTagGroups(isRefreshing: Boolean = false) {
        // A refresh requested while any load is running is dropped, and the loading state stays as
        // it was.
        if (isLoading) {
            return
        }

        isLoading = true
        // Clears the old cursor so that a failed reload cannot leave a next-page cursor from the
        // previous list.
        paginationState = null
        uiState.update { state ->
            state.copy(
                loadingState = if (isRefreshing) {
                    LoadingState.REFRESHING
                } else {
                    LoadingState.LOADING
                },
            )
        }

        // A successful result stores the new cursor and replaces the whole list with the first
        // page, deduplicated by id with the first occurrence kept; for example, items [a, b, a]
        // become [a, b].
        groupsRequest().loadGroups(groupId)
            .onSuccess {
                paginationState = it.pagination
                updateGroupIds(it.items.map { it.id })
                uiState.update { state ->
                    state.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = it.items.distinctBy { it.id },
                        isStale = false,
                    )
                }
                isLoading = false
            }
            .onError {
                uiState.update { state ->
                    state.copy(loadingState = LoadingState.FAILED)
                }
                isLoading = false
                // isLoading is cleared before the error is shown, so a retry can start right away.
                handleError(it.error())
            }
            .execute(this)
    }

    fun loadNextHashTagGroups() {
        if (isLoading) {
            return
        }

        // A null cursor means there is no first page yet or no further page, and the method
        // returns without setting isLoading.
        val nextCursor = paginationState?.nextCursor ?: return
        isLoading = true

        groupsRequest().loadNextGroups(nextCursor)
            .onSuccess { page ->
                paginationState = page.pagination
                updateGroupIds(page.items.map { it.id })
                // Existing entries win on duplicates: state [a, b] plus page [b, c] gives [a, b,
                // c] with the old b kept.
                uiState.update { state ->
                    state.copy(groups = (state.groups + page.items).distinctBy { it.id })
                }
                isLoading = false
            }
            .onError {
                // A failed next page leaves paginationState untouched, so the next call retries
                // the same cursor; the loading state is not changed.
                isLoading = false
                handleError(it.error())
            }
            .execute(this)
    }

    fun setGridView(isGridView: Boolean) {
        uiState.update { it.copy(isGridView = isGridView) }
    }


    private fun handleError(error: ApiError) {
        val infoBarManager = getInfoBarManager()
        val apiErrorMapper = ApiErrorMapper(error)

        // The mapped result decides the message: some error kinds show the info bar with a null
        // message, some show text or a string resource, and any unmatched type shows nothing.
        when (val err = apiErrorMapper.result) {
            is ApiError.TruthErrors -> {
                if (err.errors.isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // Takes the first error whose code and message are both absent from the
                    // mapper's ignored sets; if every error is ignored, no info bar is shown.
                    val first = err.errors.firstOrNull {
                        apiErrorMapper.ignoredCodes.contains(it.code).not() &&
                                apiErrorMapper.ignoredMessages.contains(it.message).not()
                    }
                    first?.let { f ->
                        val messageString =
                            apiErrorMapper.toErrorMessage(f)
                        infoBarManager.show(messageString)
                    }
                }
            }

            is ApiError.MFAChallengeError -> infoBarManager.show(null)
            is ApiResult.ApiResultFailure -> {
                // If the throwable has no message, show receives null.
                infoBarManager.show(
                    err.throwable.message?.let {
                        ErrorMessage.Text(it)
                    },
                )
            }

            is ApiResultNoConnection -> infoBarManager.show(null)
            is ApiResultHttpError -> infoBarManager.show(
                ErrorMessage.Resource(
                    ErrorStrings.httpError,
                    ErrorDetails.fromHttpError(response = err),
                ),
            )

            is ApiResultCodeError -> infoBarManager.show(
                ErrorMessage.Resource(
                    ErrorStrings.errorWithCode,
                    err.code.toString(),
                ),
            )

            is ApiResultMessage -> {
                infoBarManager.show(
                    ErrorMessage.Text(err.message),
                )
            }

            is ApiResultNetworkError -> infoBarManager.show(null)
            is ApiResultTimeout -> infoBarManager.show(null)
            is ApiResultOffline -> infoBarManager.show(null)
            is ApiResultRateLimited -> infoBarManager.show(null)
            is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
            else -> Unit
        }
    }
}
