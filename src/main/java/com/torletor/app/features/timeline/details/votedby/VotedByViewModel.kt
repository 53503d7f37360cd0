/*
 * Drives a screen that shows the reactions to one status and the accounts that reacted, keyed by a
 * status id read from saved navigation arguments. On construction it subscribes to the shared
 * relationships cache and then calls refresh, which starts three independent loads: the reaction
 * summary, the first page of accounts, and the status itself. Each load writes only its own fields
 * into one state flow. Two boolean flags stop overlapping reaction loads and account-page loads.
 * Account pages chain through a stored pager cursor, and each page triggers a relationship lookup
 * for its account ids.
 */
package com.torletor.app.features.timeline.details.votedby

import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import apicall.ApiCallScope.Companion.launchApiCall
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import errors.ApiErrorMapper
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.Pager
import results.ifFailure
import results.ifSuccess
import votedby.VotedByEvent
import votedby.VotedByInteractors
import votedby.VotedByState

class VotedByViewModel(
    savedStateHandle: SavedStateHandle,
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val infoBarManager: InfoBarManager,
    private val statusApiService: StatusApiService,
    private val votedByInteractors: VotedByInteractors
) : BaseViewModel<VotedByEvent, VotedByState>() {
    /**
     * The initial state is seeded with the cache's current snapshot, so known relationships are
     * present before the collector in init starts.
     */
    private val stateFlow = MutableStateFlow(VotedByState(relationshipsCache().relationships.value))
    /**
     * checkNotNull makes construction fail with IllegalStateException if decoding the "statusId"
     * argument yields null.
     */
    private val statusId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("statusId")))
    private var isFetchingStatusReactions = false
    private var isFetchingRelationships = false
    /**
     * Holds the pager of the last loaded account page; null means there is no further page or a
     * first-page load has restarted.
     */
    private var nextPage: Pager? = null

    init {
        launch {
            relationshipsCache().relationships.collect { relationships ->
                stateFlow().update {
                    // Cache emissions are combined with the existing entries rather than replacing
                    // them.
                    it.copy(userRelationships = it.userRelationships + relationships)
                }
            }
        }
        // Runs after the collector is launched; the default false makes the first load report
        // LOADING rather than REFRESHING.
        refresh()
    }

    override fun accountsApi() = accountsApiService

    override fun relationshipsCache() = userRelationshipsCache

    override fun stateFlow() = stateFlow

    private fun fetchStatus() {
        launchApiCall {
            // Failures are only shown in the info bar, and the status field keeps its previous
            // value.
            onError { ApiErrorMapper(it.error).showError(infoBarManager) }
            val status = call { statusApiService.getStatus(statusId) }
            onSuccess {
                stateFlow().update {
                    it.copy(status = status)
                }
            }
        }
    }

    /**
     * This flag is shared with getNextAccountsReactedToStatus, so a first-page load is skipped
     * while a next page is in flight, and the reverse.
     */
    private fun getAccountsReactedToStatus(isRefreshing: Boolean) {
        if (this.isFetchingRelationships)
            return
        this.isFetchingRelationships = true
        // Clearing the pager stops next-page requests from using a stale cursor while the first
        // page reloads.
        this.nextPage = null
        stateFlow().update {
            val loadingState =
                if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            it.copy(accountsLoadingState = loadingState)
        }

        launch {
            val result = votedByInteractors.getAccountsReactedToStatus(statusId)
            result.ifFailure { error ->
                stateFlow().update {
                    it.copy(accountsLoadingState = LoadingState.FAILED)
                }
                // The flag is reset on failure so that a later refresh can retry.
                this@VotedByViewModel.isFetchingRelationships = false
                ApiErrorMapper(error).showError(infoBarManager)
            }
            result.ifSuccess { page ->
                this@VotedByViewModel.nextPage = page.pager
                val accounts = page.items
                // For example, ids [a, b, a] become [a, b]; an empty page sends no relationships
                // request.
                val ids = accounts.map { it.id }.distinct().takeIf { it.isNotEmpty() }
                ids?.let { getRelationships(it) }
                stateFlow().update {
                    it.copy(
                        accountsLoadingState = LoadingState.SUCCEEDED,
                        pageItems = accounts,
                        totalCount = page.totalCount
                    )
                }
                this@VotedByViewModel.isFetchingRelationships = false
            }
        }
    }

    private fun getRelationships(userIds: List<String>) {
        launchApiCall {
            onError { ApiErrorMapper(it.error).showError(infoBarManager) }
            // The response is not read here; success runs an empty block, so only errors have a
            // visible effect.
            call { accountsApi().getRelationships(userIds) }
            onSuccess { }
        }
    }

    private fun getStatusReactions(isRefreshing: Boolean) {
        // This flag is separate from the accounts flag, so reactions and accounts can load at the
        // same time.
        if (this.isFetchingStatusReactions)
            return
        this.isFetchingStatusReactions = true
        stateFlow().update {
            val loadingState =
                if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            it.copy(reactionsLoadingState = loadingState)
        }

        launch {
            val result = votedByInteractors.getStatusReactions(statusId)
            result.ifFailure { error ->
                stateFlow().update {
                    it.copy(reactionsLoadingState = LoadingState.FAILED)
                }
                this@VotedByViewModel.isFetchingStatusReactions = false
                ApiErrorMapper(error).showError(infoBarManager)
            }
            result.ifSuccess { reaction ->
                stateFlow().update {
                    it.copy(reactionsLoadingState = LoadingState.SUCCEEDED, reaction = reaction)
                }
                this@VotedByViewModel.isFetchingStatusReactions = false
            }
        }
    }

    fun getNextAccountsReactedToStatus() {
        if (this.isFetchingRelationships)
            return

        // Returns when no page has loaded yet or the last page had no cursor, which is the end of
        // the list.
        val cursor = nextPage?.nextCursor ?: return

        this.isFetchingRelationships = true

        launch {
            val result = votedByInteractors.getNextAccountsReactedToStatus(cursor)
            // A failed next page leaves accountsLoadingState and the loaded items untouched; only
            // the flag is reset.
            result.ifFailure { error ->
                this@VotedByViewModel.isFetchingRelationships = false
                ApiErrorMapper(error).showError(infoBarManager)
            }
            result.ifSuccess { page ->
                this@VotedByViewModel.nextPage = page.pager
                val accounts = page.items
                val ids = accounts.map { it.id }.distinct().takeIf { it.isNotEmpty() }
                ids?.let { getRelationships(it) }
                stateFlow().update {
                    // Appends after existing items; duplicates across pages are not removed.
                    it.copy(pageItems = it.pageItems + accounts)
                }
                this@VotedByViewModel.isFetchingRelationships = false
            }
        }
    }

    /**
     * True sends follow and false sends unfollow; this method makes no local state change.
     */
    fun follow(follow: Boolean, userId: String) {
        launchApiCall {
            onError { ApiErrorMapper(it.error).showError(infoBarManager) }
            if (follow) {
                call { accountsApi().follow(userId) }
            } else {
                call { accountsApi().unfollow(userId) }
            }
            onSuccess { }
        }
    }

    /**
     * The three loads start one after another without waiting, so the order in which they finish
     * is not fixed.
     */
    fun refresh(isRefreshing: Boolean = false) {
        getStatusReactions(isRefreshing)
        getAccountsReactedToStatus(isRefreshing)
        fetchStatus()
    }
}
