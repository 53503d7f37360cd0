/*
 * Loads a group's banned members a page at a time and lets the user unban one of them. On creation
 * it subscribes to group update events and then loads the first page. The first-page and next-page
 * loaders share the `loading` flag and the `nextPage` cursor, so only one page fetch runs at a
 * time, and a next-page fetch needs a cursor from an earlier success. An unban does not edit the
 * list directly: it posts a `MemberRemoved` event, and the subscription removes that account from
 * `uiState`. Failures go through `showError`, which turns the mapped error into an info bar
 * message.
 */
package com.torletor.app.features.groups.manage.banned

import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apiresults.ApiResult
import apiresults.ApiResultCodeError
import apiresults.ApiResultHttpError
import apiresults.ApiResultMessage
import apiresults.ApiResultNetworkError
import apiresults.ApiResultNoConnection
import apiresults.ApiResultOffline
import apiresults.ApiResultRateLimited
import apiresults.ApiResultTimeout
import dralerio.DraleRioEvent
import dralerio.DraleRioUiState
import base.BaseTimelineViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import errorformat.ErrorDetails
import errors.ApiErrorMapper
import errors.ErrorMessage
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.BannedMembersInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import requests.RequestScope.Companion.launchRequest
import resources.ErrorStrings
import rumble.RumbleApiService
import services.GroupsUpdateEvent
import app.data.GroupsUpdateService
import services.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import app.actions.EngagementActions as BaseTimelineInteractors
import relationships.UserRelationshipsCache
import video.VideoManager

class DraleRioViewModel(
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val draleRioInteractors: BannedMembersInteractors,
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
) : BaseTimelineViewModel<DraleRioEvent, DraleRioUiState>(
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
     * The relationships field is a snapshot of the cache's value at construction; later cache
     * changes are not copied in here.
     */
    private val uiState = MutableStateFlow(
        DraleRioUiState(
            relationships = groupRelationshipsCache.relationships.value
        )
    )

    override fun getUiState(): MutableStateFlow<DraleRioUiState> = uiState

    private val savedState = SavedGroupArgs(savedStateHandle)

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache = groupRelationshipsCache

    override fun getUserRelationshipsCache(): UserRelationshipsCache = userRelationshipsCache

    private var nextPage: PageCursor? = null

    /**
     * Set before each page fetch and cleared only in the `onError` and `onSuccess` blocks, so
     * every fetch must end in one of them or later loads stay blocked.
     */
    private var loading: Boolean = false


    /**
     * This runs after the property initializers declared above it, so `uiState` and `savedState`
     * already exist when the first load reads them.
     */
    init {
        subscribeGroupUpdates()
        loadDraleRio()
    }

    fun loadDraleRio(isRefreshing: Boolean = false) {
        // A refresh requested while any page fetch is running is dropped, not queued.
        if (loading) return
        loading = true
        // Clearing the cursor first keeps loadNextDraleRio from fetching with a token from
        // the previous list while the first page reloads.
        nextPage = null
        // The members already shown stay in state until a successful response replaces them.
        uiState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }
        launchRequest {
            // On failure the state becomes `FAILED`, but the previous members list is left in
            // place.
            onError {
                uiState.update { state ->
                    state.copy(loadingState = LoadingState.FAILED)
                }
                loading = false
                showError(it.error)
            }
            val result = request {
                groupsApiService.getDraleRio(savedState.groupId())
            }
            onSuccess {
                // A null cursor from the response makes later `loadNextDraleRio` calls return at
                // once.
                nextPage = result.nextPage
                // The first page replaces the list, and `distinctBy` keeps the first item for each
                // id, so ids a, b, a become a, b.
                uiState.update { state ->
                    state.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        members = result.items.distinctBy { it.id }
                    )
                }
                loading = false
            }
        }
    }

    fun loadNextDraleRio() {
        if (loading) return
        // This returns without touching `loading` when there is no cursor, either because the last
        // page was reached or because no first page has succeeded yet.
        val next = nextPage?.token ?: return
        loading = true
        launchRequest {
            // A failed next page leaves both the list and `loadingState` unchanged.
            onError {
                loading = false
                showError(it.error)
            }
            val result = request {
                groupsApiService.getDraleRioPage(next)
            }
            onSuccess {
                nextPage = result.nextPage
                // New items are appended after the current ones, with duplicates removed only
                // within the new page: [a, b] plus a page of [c, c] gives [a, b, c].
                uiState.update { state ->
                    state.copy(
                        members = state.members + result.items.distinctBy { it.id }
                    )
                }
                loading = false
            }
        }
    }

    /**
     * This is not gated by `loading`, so it can run alongside a page fetch. It sends a one-element
     * list of account ids.
     */
    fun unBanUser(accountId: String) {
        launch {
            val result = draleRioInteractors.unBanUsers(savedState.groupId(), listOf(accountId))
            // An error is shown even when the result is not a success, and the event is posted
            // only on success.
            result.errorOrNull()?.let { showError(it) }
            if (result.isSuccess()) {
                groupsUpdateService.post(
                    GroupsUpdateEvent.MemberRemoved(
                        savedState.groupId(),
                        accountId,
                    )
                )
            }
        }
    }

    private fun subscribeGroupUpdates() {
        // Collection runs in `viewModelScope`, so it ends when the view model is cleared.
        viewModelScope.launch {
            groupsUpdateService.events().collect { handleGroupEvent(it) }
        }
    }

    // Drops an unbanned member from the list when the event belongs to this group.
    private fun handleGroupEvent(event: GroupsUpdateEvent) {
        when (event) {
            is GroupsUpdateEvent.MemberRemoved -> {
                // Events for other groups are ignored. A `MemberRemoved` event for this group
                // removes the row whatever posted it, including this view model's own `unBanUser`.
                if (event.groupId == savedState.groupId()) {
                    uiState.update {
                        it.copy(
                            members = it.members
                                .filterNot { member -> member.id == event.accountId }
                        )
                    }
                }
            }

            else -> {}
        }
    }


    // Shows the first error not on the mapper's ignore lists, or a message matching the failure type.
    private fun showError(error: ApiResult) {
        val helper = ApiErrorMapper(error)
        // The mapper's `result`, not the raw `ApiResult`, selects the branch below.
        when (val e = helper.result) {
            is ApiError.TruthErrors -> {
                // An empty error list still calls the info bar, passing a null message.
                if (e.errors.isEmpty()) {
                    infoBarManager.show(null)
                    return
                }
                // The first entry whose code and field are both outside the ignore lists is shown.
                // If every entry is ignored, nothing is shown.
                e.errors.firstOrNull { errorDetail ->
                    errorDetail.code !in helper.ignoredCodes &&
                            errorDetail.field !in helper.ignoredFields
                }?.let { firstMeaningful ->
                    infoBarManager.show(helper.toMessage(firstMeaningful))
                }
            }

            is ApiResult.Failure -> {
                // An exception without a message leads to `show(null)`.
                val msg = e.exception.message
                infoBarManager.show(msg?.let { ErrorMessage.Plain(it) })
            }

            is ApiResultMessage -> infoBarManager.show(
                ErrorMessage.Plain(e.message)
            )

            is ApiResultHttpError -> {
                // The description built from the HTTP error fills the details slot of the
                // localized string.
                val details = ErrorDetails.describe(e)
                infoBarManager.show(
                    ErrorMessage.Localized(
                        ErrorStrings.errorWithDetails,
                        details
                    )
                )
            }

            is ApiResultCodeError -> {
                // The numeric code is passed as text into the localized template.
                infoBarManager.show(
                    ErrorMessage.Localized(
                        ErrorStrings.errorWithCode,
                        e.code.toString()
                    )
                )
            }

            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
                -> {
                // All seven of these result types call `show(null)`, so what the user sees is
                // decided inside `InfoBarManager`.
                infoBarManager.show(null)
            }

            else -> {}
        }
    }


}
