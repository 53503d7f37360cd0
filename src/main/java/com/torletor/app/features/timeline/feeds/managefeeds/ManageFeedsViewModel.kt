/*
 * Keeps a ManageFeedsState in a StateFlow that is written from two places: a collector on the
 * repository's feeds flow, which writes the feed list, and fetchFeeds, which writes only
 * loadingState. The init block starts collecting and then starts the first fetch. Fetch and pin
 * requests both send their failures through showError, which turns each error kind into a message,
 * or null, for infoBarManager.
 */
package com.torletor.app.features.timeline.feeds.managefeeds

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.feeds.Feed
import errordetails.ErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import feedsrepository.FeedsRepository
import feedsui.ManageFeedsEvent
import feedsui.ManageFeedsState
import infobar.InfoBarManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import requests.ViewModelScope
import strings.ErrorStrings
import viewmodel.BaseViewModel

class ManageFeedsViewModel(
    private val feedsRepository: FeedsRepository,
    val infoBarManager: InfoBarManager,
) : BaseViewModel<ManageFeedsEvent, ManageFeedsState>() {

    /**
     * Every write goes through update with copy, so the collector and the fetch handlers each
     * change only their own field.
     */
    override val state: MutableStateFlow<ManageFeedsState> = MutableStateFlow(ManageFeedsState())

    /**
     * Set when a fetch starts and cleared in both the error and success handlers; while it is
     * true, further fetchFeeds calls return at once.
     */
    private var isFetching = false

    init {
        launch {
            feedsRepository.feeds.collect(FeedsCollector())
        }

        fetchFeeds()
    }

    /**
     * A call from init uses the default and shows LOADING, while a call with isRefreshing = true
     * shows REFRESHING.
     */
    fun fetchFeeds(isRefreshing: Boolean = false) {
        if (isFetching) return
        isFetching = true
        state.update { it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        ViewModelScope.launch(this) {
            onError { failure ->
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                isFetching = false
                showError(failure.error)
            }
            request { feedsRepository.fetchFeeds() }
            onSuccess {
                state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                isFetching = false
            }
        }
    }

    /**
     * This path has no guard and no loading state, and its success handler is empty, so the screen
     * can only change through the feeds flow collected in init.
     */
    fun onPin(pinned: Boolean, id: String) {
        ViewModelScope.launch(this) {
            onError { failure -> showError(failure.error) }
            request { feedsRepository.updateFeed(id = id, pinned = pinned) }
            onSuccess { }
        }
    }

    // Shows the first error that is not ignored by the mapper, or a generic message.
    private fun showError(error: ApiError) {
        val mapper = ApiErrorMapper(error)
        when (val result = mapper.result) {
            is ApiError.TruthErrors -> {
                if (result.errors.isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // Picks the first error whose code and field are both not ignored; if every
                    // error is ignored, it is null and nothing is shown.
                    val error = result.errors.firstOrNull {
                        !(mapper.ignoredCodes.contains(it.code) || mapper.ignoredFields.contains(it.field))
                    }
                    error?.let { infoBarManager.show(mapper.messageFor(it)) }
                }
            }
            is ApiResult.ApiResultFailure ->
                infoBarManager.show(result.exception.message?.let { ErrorMessage.Text(it) })
            is ApiResultMessage ->
                infoBarManager.show(ErrorMessage.Text(result.message))
            is ApiResultNoConnection, is ApiResultNetworkError,
            is ApiResultTimeout, is ApiResultOffline,
            is ApiResultRateLimited, is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
                ->
                infoBarManager.show(null)
            is ApiResultHttpError ->
                infoBarManager.show(
                    ErrorMessage.Localized(
                        ErrorStrings.httpErrorMessage,
                        ErrorDetails.from(result),
                    ),
                )
            is ApiResultCodeError ->
                infoBarManager.show(
                    ErrorMessage.Localized(
                        ErrorStrings.errorCodeMessage,
                        result.code.toString(),
                    ),
                )
        }
    }

    // Drops feeds with a repeated id before publishing them to the state.
    private inner class FeedsCollector : FlowCollector<List<Feed>> {
        override suspend fun emit(value: List<Feed>) {
            // Keeps the first feed for each id, so the ids a, b, a become a, b in their original
            // order.
            val uniqueFeeds = value
                .distinctBy { it.id }
            state.update { it.copy(feeds = uniqueFeeds) }
        }
    }
}
