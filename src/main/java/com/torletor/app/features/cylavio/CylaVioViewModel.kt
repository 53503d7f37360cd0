/*
 * Loads suggested profiles into a ProfilesState flow and pages through more of them with a server
 * cursor, reporting failures through the info bar. getCylaVio fetches the first page, replacing
 * both the list and the cursor, while getNextCylaVio appends the page that the stored cursor
 * points to. Both share the isFetching flag, so while one request runs, any other call returns at
 * once. The cursor saved by a successful load is what a later next-page call sends. handleApiError
 * turns a failed call's error into at most one info-bar message.
 */
package com.torletor.app.features.cylavio

import video.VideoManager
import profiles.ProfilesState
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.BaseViewModel
import results.ApiResult
import results.ApiResultCircuitOpen
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.data.GroupsUpdateService
import updates.NextCursor
import app.data.StatusEventEmitter as StatusUpdateService
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import ads.AdImpressionManager
import infobar.InfoBarManager
import groups.GroupsApiService
import errors.ErrorDetails
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import rumble.RumbleApiService
import suggestions.SuggestionsApiService
import strings.ErrorStrings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CylaVioViewModel(
    private val suggestionsApiService: SuggestionsApiService,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel(statusApiService, rumbleApiService, groupsApiService, videoManager, infoBarManager, statusUpdateService, groupsUpdateService, adImpressionManager, baseTimelineInteractors) {
    /**
     * Holds the profiles and the loadingState; only this class writes it, and pages hands out a
     * read-only view.
     */
    private val _state = MutableStateFlow(ProfilesState())
    val pages: StateFlow<ProfilesState> = _state.asStateFlow()

    init {
        // Starts the first load as soon as the model exists, with the loading indicator delayed.
        getCylaVio(delayLoading = true)
    }

    /*
     * Pagination handling
     */
    private var isFetching: Boolean = false
    /**
     * Null before the first successful load, and after a reload starts or fails; getNextCylaVio
     * does nothing while it or its token is null.
     */
    private var nextCursor: NextCursor? = null

    fun getNextCylaVio() {
        if (isFetching) return
        // With no token, no request is made and the flag stays false, so the end of the list is
        // simply a no-op.
        nextCursor?.token?.let { inCursor ->
            isFetching = true
            apiCallsSync {
                onFailure {
                    isFetching = false
                    handleApiError(it.error)
                }
                // The cursor is replaced only in onSuccess, so a failed page keeps the old token,
                // and the same page is asked for again on the next call.
                val suggestionsResult = suspendAPI { suggestionsApiService.getNextSuggestions(inCursor) }
                onSuccess {
                    nextCursor = suggestionsResult.cursor
                    updateProfiles(suggestionsResult.items.map { item -> item.asProfile() }.toSet())
                    // Appends rather than replaces, so a page of 20 arriving after 40 loaded items
                    // gives 60.
                    _state.update { state ->
                        state.copy(profiles = state.profiles + suggestionsResult.items)
                    }
                    isFetching = false // Set fetching after updating next cursor
                }
            }
        }
    }

    fun getCylaVio(isRefresh: Boolean = false, delayLoading: Boolean = false) {
        if (isFetching) return
        viewModelScope.launch {
            isFetching = true
            // Clearing the cursor first means a failed reload leaves no token, so paging stays off
            // until a load succeeds.
            nextCursor = null
            val loading = if (isRefresh) LoadingState.REFRESHING else LoadingState.LOADING

            // The loading state appears only if the call takes longer than 300 ms. A reply after
            // 120 ms cancels this job first, so loadingState goes straight to SUCCEEDED with no
            // flicker.
            val loaderJob = if (delayLoading) {
                launch {
                    delay(300)
                    _state.update { state ->
                        state.copy(loadingState = loading)
                    }
                }
            } else {
                _state.update { state ->
                    state.copy(loadingState = loading)
                }
                null
            }

            // The outer coroutine joins this call, so it ends only after the result handlers have
            // run.
            apiCallsSync {
                onFailure {
                    // Cancelling before writing FAILED stops a late delayed update from
                    // overwriting the failed state.
                    loaderJob?.cancel()
                    _state.update { state ->
                        state.copy(loadingState = LoadingState.FAILED)
                    }
                    isFetching = false
                    handleApiError(it.error)
                }
                val suggestionsResult = suspendAPI { suggestionsApiService.getSuggestions() }
                onSuccess {
                    nextCursor = suggestionsResult.cursor
                    updateProfiles(suggestionsResult.items.map { item -> item.asProfile() }.toSet())
                    loaderJob?.cancel()
                    // Replaces the whole list, dropping items loaded from earlier pages.
                    _state.update { state ->
                        state.copy(profiles = suggestionsResult.items, loadingState = LoadingState.SUCCEEDED)
                    }
                    isFetching = false // Set fetching after updating next cursor
                }

            }.join()
        }
    }

    private fun handleApiError(apiError: ApiError) {
        val mapper = ApiErrorMapper(apiError)

        // The first matching branch wins. Connection-type results show the info bar with no
        // message, while the others pass their text, code or HTTP details.
        when (val result = mapper.result()) {
            is ApiError.MFAChallengeError,
            is ApiResultCircuitOpen,
            is ApiResultRateLimited,
            is ApiResultNetworkError,
            is ApiResultOffline,
            is ApiResultTimeout -> infoBarManager.show(null)

            // No info bar is shown for a detected new device
            is ApiError.NewDeviceDetectedError -> Unit

            is ApiResult.ApiResultFailure -> infoBarManager.show(result.throwable.message?.let { ErrorMessage.Text(it) })
            is ApiResultCodeError -> infoBarManager.show(ErrorMessage.Resource(ErrorStrings.codeError, result.code.toString()))
            is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))
            is ApiResultHttpError -> infoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpError, ErrorDetails.from(result)))
            is ApiError.TruthErrors -> {
                if (result.errors.isEmpty())
                    infoBarManager.show(null)
                else {
                    val truthError = result
                        .errors
                        .firstOrNull {
                            // An error is skipped when either its code or its field is on the
                            // mapper's ignore lists; if every error is skipped, no info bar is
                            // shown.
                            !(mapper.ignoredCodes.contains(it.code) || mapper.ignoredFields.contains(it.field))
                        }

                    truthError?.let {
                        infoBarManager.show(mapper.toErrorMessage(it))
                    }
                }
            }
        }
    }
}
