/*
 * Holds the feed-management screen state by combining the repository's feed stream with fetch and
 * pin requests. Init starts collecting the stream, writing deduplicated feeds into state, then
 * starts a first fetch. Fetch callbacks only set the loading state and clear the in-progress flag;
 * pin requests only report failures.
 */
package com.torletor.app.features.managefeeds

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import feedmanagement.ManageFeedsAction
import feedmanagement.ManageFeedsState
import base.BaseViewModel
import request.RequestBuilder
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.FeedsRepository

class ManageFeedsViewModel(
    private val feedsRepository: FeedsRepository,
    val infoBarManager: InfoBarManager,
) : BaseViewModel<ManageFeedsAction, ManageFeedsState>() {

    override val state = MutableStateFlow(ManageFeedsState())

    // Guards against starting a second fetch while one is running
    private var fetching = false

    init {
        launch {
            feedsRepository.observeFeeds().collect { feeds ->
                // Keep only the first feed for each id
                val uniqueFeeds = feeds.distinctBy { it.id }
                state.update { it.copy(feeds = uniqueFeeds) }
            }
        }

        // Called after the collector is launched.
        fetchFeeds()
    }

    fun fetchFeeds(refresh: Boolean = false) {
        // A repeat call, including a refresh, is dropped while a fetch is running rather than
        // queued.
        if (fetching) return
        fetching = true
        RequestBuilder.execute(this) {
            // A refresh shows REFRESHING; the initial or plain fetch shows LOADING.
            onLoading {
                state.update {
                    it.copy(
                        loadingState = if (refresh) LoadingState.REFRESHING else LoadingState.LOADING,
                    )
                }
            }
            onFailure {
                state.update {
                    it.copy(
                        loadingState = LoadingState.FAILED
                    )
                }
                infoBarManager.show(R.string.something_went_wrong)
                // Clearing the flag on failure lets a later retry start; without it every further
                // fetch would be ignored.
                fetching = false
            }
            request { feedsRepository.fetchFeeds() }
            onSuccess {
                state.update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED
                    )
                }
                fetching = false
            }
        }
    }

    /**
     * Unlike fetching, pin requests have no guard, so repeated taps each send an update.
     */
    fun onPin(pin: Boolean, id: String) {
        RequestBuilder.execute(this) {
            onFailure {
                infoBarManager.show(R.string.something_went_wrong)
            }
            request { feedsRepository.updateFeed(id, pinned = pin) }
            onSuccess {  }
        }
    }
}
