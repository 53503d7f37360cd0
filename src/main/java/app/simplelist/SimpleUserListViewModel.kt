/*
 * Drives a paged list of users for one screen. getUsers loads the first page through the
 * subclass's getUsersApiCall and loadPage, loadMore appends later pages using the cursor from each
 * page's link header, and both write into one state flow. A coroutine started in init merges every
 * relationship map from userRelationshipsCache into that same state. Block, mute, follow and their
 * reverses send the user's id through executeActionForUser, and each failure ends in showApiError,
 * which turns the error kind into one info bar message.
 */
package app.simplelist

import app.api.deferred.ApiCalls
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import errorkinds.ErrorKind
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.R.string as StringResources
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subclasses supply the first-page request and the extra data shown with the list; T is the type
 * of that extra data, held in the state beside the users.
 */
abstract class SimpleUserListViewModel<T>(
    val infoBarManager: InfoBarManager
) :
    BaseViewModel<SimpleUserListUiState<T>, SimpleUserListViewModelState<T>>() {
    private val state: MutableStateFlow<SimpleUserListViewModelState<T>> =
        MutableStateFlow(SimpleUserListViewModelState())
    /**
     * Next-page cursor from the last successful page's link header; null before the first load and
     * once a page has no next link, which makes loadMore a no-op.
     */
    var cursor: String? = null

    /** Cursor of the page loadMore is currently fetching; null when none is in flight. */
    private var loadingMoreCursor: String? = null

    /** Bumped each time getUsers replaces the list, so pages requested earlier are dropped. */
    private var listGeneration = 0

    override val stateFlow: MutableStateFlow<SimpleUserListViewModelState<T>>
        get() = state

    /**
     * runCatching catches any exception from the delay or the collection, cancellation included,
     * so a failure just stops relationship updates.
     */
    init {
        launch {
            runCatching { delay(1); userRelationshipsCache.flow.collect(RelationshipCollector()) }
        }
    }

    private inner class RelationshipCollector : FlowCollector<Map<String, UserRelationship>> {
        override suspend fun emit(value: Map<String, UserRelationship>) {
            updateRelationships(value)
        }

        /**
         * Map plus lets incoming entries win on the same key: a new relationship for id 7 replaces
         * the stored one, while ids absent from entries keep theirs.
         */
        fun updateRelationships(entries: Map<String, UserRelationship>) {
            stateFlow.update { it.copy(userRelationships = it.userRelationships + entries) }
        }
    }

    /**
     * After a successful block, the info bar's action calls unBlockUser, which offers blockUser
     * again, so the user can toggle back and forth.
     */
    fun blockUser(user: TorleTorUser): Unit = executeActionForUser(user, accountsApiService::block) {
        infoBarManager.enqueueInfoBar(
            message = StringResources.error_block_twtr,
            args = user.acct,
            onAction = { unBlockUser(user) }
        )
    }

    /**
     * Shows no info bar on success; errors still go through showApiError.
     */
    fun followUser(user: TorleTorUser) = executeActionForUser(user, accountsApiService::follow)

    fun muteUser(user: TorleTorUser): Unit = executeActionForUser(user, accountsApiService::mute) {
        infoBarManager.enqueueInfoBar(
            message = StringResources.mute_success,
            args = "@${user.acct}",
            onAction = { unMuteUser(user) }
        )
    }

    fun unBlockUser(user: TorleTorUser): Unit = executeActionForUser(user, accountsApiService::unblock) {
        infoBarManager.enqueueInfoBar(
            message = StringResources.unblock_success,
            args = user.acct,
            onAction = { blockUser(user) }
        )
    }

    fun unMuteUser(user: TorleTorUser): Unit = executeActionForUser(user, accountsApiService::unmute) {
        infoBarManager.enqueueInfoBar(
            message = StringResources.unmute_success,
            args = "@${user.acct}",
            onAction = { muteUser(user) }
        )
    }

    fun unfollowUser(user: TorleTorUser) = executeActionForUser(user, accountsApiService::unfollow)

    /**
     * Called once per getUsers, before the users request; its result reaches the state as
     * extraData only if the whole load succeeds.
     */
    abstract suspend fun ApiCalls.loadPage(): T

    /**
     * Returns the request rather than running it, so getUsers can hand it to callSync.
     */
    abstract suspend fun ApiCalls.getUsersApiCall(): suspend () -> ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun loadUsers() = getUsers()

    /**
     * isRefreshing only picks REFRESHING over LOADING while waiting; both paths end in SUCCEEDED
     * or FAILED.
     */
    fun getUsers(isRefreshing: Boolean = false) {
        stateFlow.update {
            it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }
        apiCalls {
            // Only loadingState changes on failure, so the previous users list stays on screen.
            setOnErrorFunc {
                stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }
                showApiError(it.error)
            }

            val extraData = loadPage()
            val updater = getUsersApiCall()

            val page = callSync(updater)
            val users = page.data
            val linkHeader = page.linkHeader
            val ids = users.map { it.id }
            callSyncOrNullAndIgnoreAllErrors { accountsApiService.getRelationships(ids) }
            setOnSuccessFunc {
                // Bumping the generation makes any loadMore still in flight drop its page, and
                // clearing loadingMoreCursor lets the next loadMore start at once. Example: a
                // loadMore begun at generation 2 finishes after this load sets 3, and its success
                // handler returns without appending.
                listGeneration++
                loadingMoreCursor = null
                // The cursor is replaced only on success, so a failed refresh leaves the old
                // cursor and list usable.
                cursor = linkHeader?.next
                stateFlow.update {
                    it.copy(
                        users = users,
                        extraData = extraData,
                        loadingState = LoadingState.SUCCEEDED
                    )
                }
            }
        }
    }

    fun loadMore() {
        // A null cursor means nothing has loaded yet or the last page was reached.
        val next = cursor ?: return
        // The same cursor already being fetched, as from repeated scroll events, is skipped so one
        // page is not appended twice.
        if (next == loadingMoreCursor) return
        loadingMoreCursor = next
        // Captured so both handlers can tell whether getUsers replaced the list meanwhile.
        val generation = listGeneration
        apiCalls {
            setOnErrorFunc {
                // Clears the guard only while the list is unchanged; otherwise getUsers already
                // reset it and a newer loadMore may now hold it.
                if (generation == listGeneration) loadingMoreCursor = null
                showApiError(it.error)
            }
            val page = callSync { accountsApiService.loadMoreUsers(next) }
            val users = page.data
            val linkHeader = page.linkHeader
            val ids = users.map { it.id }
            callSyncOrNullAndIgnoreAllErrors { accountsApiService.getRelationships(ids) }
            setOnSuccessFunc {
                // A page meant for a list that getUsers has since replaced is dropped, leaving
                // cursor and guard to the newer list.
                if (generation != listGeneration) return@setOnSuccessFunc
                loadingMoreCursor = null
                cursor = linkHeader?.next
                // Appends without removing duplicates and leaves loadingState as it is.
                stateFlow.update { it.copy(users = it.users.plus(users)) }
            }
        }
    }

    fun refresh() {
        getUsers(isRefreshing = true)
    }

    /**
     * Runs apiCall with the user's id; onSuccess runs only after that call succeeds and defaults
     * to doing nothing.
     */
    private fun executeActionForUser(
        user: TorleTorUser,
        apiCall: suspend (String) -> ApiFlow<*>,
        onSuccess: suspend () -> Unit = {}
    ) {
        apiCalls {
            setOnErrorFunc { showApiError(it.error) }
            callSync { apiCall(user.id) }
            setOnSuccessFunc(onSuccess)
        }
    }

    /**
     * Maps each error kind to a single default info bar message; null means no specific text.
     */
    private fun showApiError(baseError: ApiError) = when (baseError) {
        is TruthErrors -> {
            val ignoredFields: MutableSet<ErrorField> = mutableSetOf<ErrorField>()
            val ignoredCodes: MutableSet<ErrorCode> = mutableSetOf<ErrorCode>()

            // With both filter sets empty, the first entry in errors is the one turned into a
            // message.
            if (baseError.errors.isNotEmpty()) {
                baseError.errors
                    .firstOrNull { it.errorField !in ignoredFields && it.errorCode !in ignoredCodes }
                    ?.apply { infoBarManager.showMessageDefault(toErrorMessage()) }
            } else {
                // A TruthErrors with no entries still shows the default message.
                infoBarManager.showMessageDefault(null)
            }
        }

        is ExceptionError -> infoBarManager.showMessageDefault(baseError.exception.message?.let { Str(it) })
        is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
        is FileTooLargeError -> infoBarManager.showMessageDefault(
            ResId(ErrorKind.ErrorTypeNetwork, (baseError.size / 1_024 / 1_024).toString())
        )
        is RateLimitError -> infoBarManager.showMessageDefault(
            ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString())
        )
        is ApiErrorRetry,
        is ApiErrorAuth,
        is ApiErrorOther,
        is MFAChallengeError,
        is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
        else -> infoBarManager.showMessageDefault(null)
    } // Exhaustive
}
