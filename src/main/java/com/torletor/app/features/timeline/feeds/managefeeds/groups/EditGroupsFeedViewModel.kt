/*
 * Loads a paged list of groups, keeps their relationships in step with a shared cache, and reports
 * load failures through the info bar. All screen data lives in one state flow: init starts copying
 * cache emissions into it and then runs the first fetch. fetchGroups replaces the list and stores
 * the paging cursor that fetchMoreGroups needs, so paging only works after a successful first
 * load. Both fetches then request relationships for the returned group ids, and their failures end
 * in handleFetchError.
 */
package com.torletor.app.features.timeline.feeds.managefeeds.groups

import ads.AdImpressionManager
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import app.preferences.PreferencesManager
import errors.ApiErrorMapper
import errors.ErrorMessage
import formatting.ErrorDetails
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import groupsfeed.EditGroupsFeedEvent
import groupsfeed.EditGroupsFeedState
import infobar.InfoBarManager
import interactors.EditGroupsFeedInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import requests.ApiCall
import resources.ErrorStrings
import results.ApiResult
import results.CodeError
import results.HttpError
import results.Message
import results.NetworkError
import results.NoConnection
import results.Offline
import results.RateLimited
import results.Timeout
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import app.data.GroupsUpdateService
import updates.Paging
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class EditGroupsFeedViewModel(
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val preferencesManager: PreferencesManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    private val editGroupsFeedInteractors: EditGroupsFeedInteractors
) : BaseViewModel<EditGroupsFeedEvent, EditGroupsFeedState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
) {
    /**
     * Seeded with the cache's current relationships so the first state already carries them before
     * the collector in init emits anything.
     */
    private val viewState = MutableStateFlow<EditGroupsFeedState>(
        EditGroupsFeedState(
            relationships = groupRelationshipsCache.relationships().value
        )
    )

    /**
     * Cursor from the last successful response; it stays null until a fetch succeeds, so
     * fetchMoreGroups returns early before then.
     */
    private var paging: Paging? = null

    override fun getViewState(): MutableStateFlow<EditGroupsFeedState> = viewState

    init {
        // The collector is launched before fetchGroups runs, so relationships fetched for the
        // first page reach state through this collection.
        launch {
            // Each emission replaces the relationships already in state, so entries removed from
            // the cache are dropped from state as well.
            groupRelationshipsCache.relationships().collect { relationships ->
                viewState.update { it.copy(relationships = relationships) }
            }
        }
        fetchGroups()
    }

    fun fetchGroups(isRefreshing: Boolean = false) {
        // The refresh flag only chooses the loading state; the request made below is the same in
        // both cases.
        viewState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }
        with(ApiCall) {
            launchCall {
                // The error handler is registered before the request runs; it marks the load as
                // FAILED and then shows the error.
                onError {
                    val error = it.error
                    viewState.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                    handleFetchError(error)
                }
                val result = execute { groupsApiService().fetchGroups() }
                onSuccess {
                    paging = result.paging
                    // Ids are deduplicated before the relationship request, e.g. ids [3, 3, 5] ask
                    // for [3, 5]; a failure here is shown, but the group list below is still
                    // stored.
                    getEditGroupsFeedInteractors().fetchGroupRelationships(result.items.map { it.id }.distinct())
                        .onFailure { handleFetchError(it) }
                    // A fresh fetch replaces the list instead of appending to it
                    viewState.update { state ->
                        state.copy(
                            loadingState = LoadingState.SUCCEEDED,
                            groups = result.items.distinctBy { it.id }
                        )
                    }
                }
            }
        }
    }

    fun fetchMoreGroups() {
        // A null cursor or a null next page means there is nothing more to load, so no request is
        // made.
        val next = paging?.nextPage() ?: return
        with(ApiCall) {
            launchCall {
                onError { handleFetchError(it.error) }
                val result = execute { groupsApiService().fetchGroupsPage(next) }
                onSuccess {
                    paging = result.paging
                    viewState.update { state ->
                        val merged = (state.groups + result.items).distinctBy { it.id }
                        state.copy(loadingState = LoadingState.SUCCEEDED, groups = merged)
                    }
                    // Only the ids from the new page are requested, not the whole merged list.
                    getEditGroupsFeedInteractors().fetchGroupRelationships(result.items.map { it.id }.distinct())
                        .onFailure { handleFetchError(it) }
                        .onSuccess { }
                }
            }
        }
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache = groupRelationshipsCache

    override fun getPreferencesManager(): PreferencesManager = preferencesManager

    fun getEditGroupsFeedInteractors() = editGroupsFeedInteractors

    fun onShowOnlyMemberGroupStatuses(showOnly: Boolean) {
        with(ApiCall) {
            launchCall {
                onError { handleFetchError(it.error) }
                // The showOnly flag is passed into the request; success changes no state, and
                // failures are reported the same way as fetch errors.
                perform { userApiService().getMemberUsers { it.setMemberOnly(showOnly) } }
                onSuccess { }
            }
        }
    }

    /**
     * Turns a failed result into at most one info bar call; several branches pass null, which
     * shows the bar without a message.
     */
    private fun handleFetchError(apiError: ApiResult) {
        val mapper = ApiErrorMapper(apiError)
        val infoBar = infoBarManager()
        when (val ex = mapper.result()) {
            is ApiError.TruthErrors -> {
                if (ex.errors().isEmpty()) {
                    infoBar.show(null)
                } else {
                    // Picks the first error whose code and field are both not ignored, e.g. errors
                    // [ignored code, valid] shows the second; if every error is ignored, nothing
                    // is shown at all.
                    ex.errors().firstOrNull {
                        !mapper.ignoredCodes().contains(it.code()) &&
                                !mapper.ignoredFields().contains(it.field())
                    }?.let {
                        infoBar.show(mapper.toMessage(it))
                    }
                }
            }

            is ApiResult.Failure -> infoBar.show(
                ex.error().message?.let {
                    // A failure without a message maps to null, so the info bar is shown without
                    // text.
                    ErrorMessage.Text(it)
                }
            )
            is Message -> infoBar.show(ErrorMessage.Text(ex.text()))
            is HttpError -> infoBar.show(
                ErrorMessage.Resource(
                    messageRes = ErrorStrings.httpError,
                    details = ErrorDetails.from(ex)
                )
            )
            is CodeError -> infoBar.show(
                ErrorMessage.Resource(
                    messageRes = ErrorStrings.errorCode,
                    details = ex.code().toString()
                )
            )
            is NetworkError,
            is NoConnection,
            is Offline,
            is RateLimited,
            is Timeout,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBar.show(null)
        }
    }
}
