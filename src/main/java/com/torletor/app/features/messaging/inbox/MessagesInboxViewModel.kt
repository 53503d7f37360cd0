/*
 * Backs the chat inbox screen with one MutableStateFlow that every coroutine here updates through
 * copy; it holds the chat list and its loading state, the search query, results and paging links,
 * the previews and the recent searches. Construction starts five independent jobs: a server
 * refresh, collection of the local chat list (which also republishes person shortcuts), loading of
 * search previews, and listeners for recent searches and for query changes. Search text goes
 * through searchFlow, where it is deduplicated, debounced and saved, and executeSearch then runs
 * for the latest query only. handleResult turns failures from every request except the previews
 * into an info bar message.
 */
package com.torletor.app.features.messaging.inbox

import app.common.base.BaseViewModel
import app.data.repository.RecentSearchType
import app.data.repository.RecentSearchesRepository
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.inbox.interactors.InboxInteractors
import app.messaging.inbox.MessagesInboxState
import app.messaging.inbox.MessagesInboxViewModelState
import app.preferences.PreferencesManager
import app.push.notifications.AndroidPersonManager
import app.result.ApiFailure
import app.result.ApiFailureResultException
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.TruthResult
import app.support2.getFailure
import app.support2.onFailure
import app.support2.onSuccess
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.Chat
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import app.support2.getOrNull
import errorkinds.ErrorKind
import infobar.InfoBarController
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The chat inbox (the Chat tab's start screen): the chats, newest first, with silence and leave;
 * the search of accounts and messages with its previews and recent searches.
 */
@OptIn(FlowPreview::class)
class MessagesInboxViewModel(
    private val infoBarManager: InfoBarController,
    private val androidPersonManager: AndroidPersonManager,
    private val recentSearchesRepository: RecentSearchesRepository,
    val interactors: InboxInteractors,
    private val moshi: Moshi,
    override val preferencesManager: PreferencesManager,
) : BaseViewModel<MessagesInboxState, MessagesInboxViewModelState>() {

    /**
     * A getter rather than an initializer, so it reads searchState each time it is accessed, not
     * once during construction.
     */
    override val stateFlow: MutableStateFlow<MessagesInboxViewModelState>
        get() = searchState

    private val searchState = MutableStateFlow(
        MessagesInboxViewModelState()
    )
    /**
     * Created with no replay and no buffer, so a value emitted while listenForSearchChanges is not
     * collecting is lost.
     */
    private val searchFlow = MutableSharedFlow<SearchChangesFlowValue>()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below searchState and searchFlow or these calls would see them uninitialized.
     */
    init {
        refresh()
        launch {
            loadInbox()
        }
        loadSearchPreviews()
        launch {
            listenForRecentSearches()
        }
        launch {
            listenForSearchChanges()
        }
    }

    fun clearRecentSearches() {
        recentSearchesRepository.clear(RecentSearchType.Messages)
    }

    fun deleteRecentSearch(searchItem: String) {
        recentSearchesRepository.remove(searchItem, RecentSearchType.Messages)
    }

    fun saveRecentSearch(searchItem: String) {
        recentSearchesRepository.add(searchItem, RecentSearchType.Messages)
    }

    /**
     * Only a failure is handled here; this method never edits the chat list in the state itself.
     */
    fun leaveChat(chat: Chat) {
        launch {
            handleResult(interactors.leaveChat(chat.id).getFailure())
        }
    }

    /**
     * As with leaveChat, only a failure is acted on, and it goes to the info bar.
     */
    fun loadMore() {
        launch {
            handleResult(interactors.loadMoreChats().getFailure())
        }
    }

    /**
     * A failure arrives as a throwable: an ApiFailureResultException is unwrapped to its
     * ApiFailure, and any other throwable is wrapped in ExceptionError so its message can reach
     * the bar.
     */
    fun loadMoreSearchAccounts() {
        // With no next link there is nothing more to page, so no request is made.
        val nextPage = searchState.value.searchAccountsNextPageLink ?: return
        launch {
            interactors.searchAccounts.loadMore(nextPage)
                .onSuccess { accounts ->
                    // The loaded page is added after the accounts already shown.
                    searchState.update {
                        // The stored link is replaced by the new page's next link; once that is
                        // null, further calls return early.
                        it.copy(
                            searchResultsAccounts = it.searchResultsAccounts + accounts.data,
                            searchAccountsNextPageLink = accounts.linkHeader?.next,
                        )
                    }
                }
                .onFailure { handleResult((it as? ApiFailureResultException)?.failure ?: ExceptionError(it)) }
        }
    }

    /**
     * Unlike the accounts search, this result is a TruthResult, so its failure is read with
     * getFailure instead of being unwrapped from a throwable.
     */
    fun loadMoreSearchMessages() {
        val nextPage = searchState.value.searchMessagesNextPageLink ?: return
        launch {
            interactors.searchMessages.loadMore(nextPage)
                .onSuccess { messages ->
                    // The loaded page is added after the messages already shown.
                    searchState.update {
                        it.copy(
                            searchResultsMessages = it.searchResultsMessages + messages.data,
                            searchMessagesNextPageLink = messages.linkHeader?.next,
                        )
                    }
                }
                .getFailure()?.let(::handleResult)
        }
    }

    /**
     * Typing sets resetLoading to true, which gives the 500 ms debounce and shows loading at once.
     */
    fun onSearchTextChanged(searchValue: String) {
        search(searchValue, true)
    }

    /**
     * Returns the refresh Job so a caller can wait for the chat update to finish.
     */
    fun refreshSearch(): Job {
        return refresh(true)
    }

    /**
     * The blank query emitted here reaches executeSearch, which empties both result lists.
     */
    fun clearSearch() {
        searchState.update { it.copy(searchValue = "", showSearchUi = false) }
        search("")
    }

    /**
     * emit suspends, so it runs in its own coroutine; resetLoading defaults to false, which means
     * no debounce.
     */
    fun search(searchValue: String, resetLoading: Boolean = false) {
        launch {
            searchFlow.emit(SearchChangesFlowValue(searchValue, resetLoading))
        }
    }

    fun showSearchLoading() {
        searchState.update { it.copy(showSearchUi = true) }
    }

    fun toggleSilenceChat(chat: Chat) {
        launch {
            handleResult(interactors.toggleSilenceChat(chat.id).getFailure())
        }
    }

    /**
     * A null failure means success and shows nothing.
     */
    private fun handleResult(result: ApiFailure?) {
        result ?: return
        val infoBarManager = infoBarManager
        // For FileTooLargeError the size is divided by 1024 twice, so 5,242,880 gives "5"; for
        // RateLimitError, retryAfter is passed as text unchanged.
        when (val error = result) {
            is ApiError.TruthErrors -> {
                // A TruthErrors with an empty list still gets the generic bar.
                if (error.errors.isEmpty()) {
                    infoBarManager.show(null)
                    return
                }
                // Only the first error is shown; the others in the list are dropped.
                val firstError = error.errors.firstOrNull()
                if (firstError != null) {
                    infoBarManager.show(firstError.toErrorMessage())
                }
            }
            is ExceptionError ->
                infoBarManager.show(
                    error.exception.message?.let { Str(it) }
                )
            is GenericError ->
                infoBarManager.show(
                    Str(error.message)
                )
            is FileTooLargeError ->
                infoBarManager.show(
                    ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString())
                )
            is RateLimitError ->
                infoBarManager.show(
                    ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString())
                )
            else -> infoBarManager.show(null)
        }
    }

    /**
     * Keeps recentSearches in step with the repository, including the changes made by clear,
     * remove and add.
     */
    private suspend fun listenForRecentSearches() {
        recentSearchesRepository.recentSearches(RecentSearchType.Messages).collect { savedRecentSearches: List<String> ->
            searchState.update {
                it.copy(recentSearches = savedRecentSearches)
            }
        }
    }

    /**
     * distinctUntilChanged compares the whole SearchChangesFlowValue, so the same query with a
     * different resetLoading flag still passes. clearSearch emits a blank query here, so sending the
     * last query and flag again after a clear still passes.
     */
    private suspend fun listenForSearchChanges() {
        // collectLatest cancels an executeSearch that is still running when a newer query arrives,
        // so stale results cannot overwrite newer ones.
        searchFlow
            .distinctUntilChanged()
            .onEach {
                // The query reaches the state before the debounce, so searchValue follows each
                // keystroke even when the search itself is delayed.
                searchState.update { searchState -> searchState.copy(searchValue = it.query) }
            }
            .debounce { (query, resetLoading) ->
                // Blank queries are never debounced
                var shouldDebounce = resetLoading
                // For example, ("ab", true) waits 500 ms, and an ("abc", true) arriving within
                // that time drops it; ("  ", true) waits 0 ms.
                if (query.trim().isEmpty()) {
                    shouldDebounce = false
                }
                if (shouldDebounce) {
                    // The loading state is set when the wait starts, not when the search starts,
                    // so it shows during the debounce.
                    searchState.update { it.copy(searchResultsLoadingState = UiLoadingState.LOADING) }
                }
                if (shouldDebounce) 500L else 0L
            }
            .map { it.query }
            .onEach {
                // Each query that passes the debounce is saved to recent searches before the
                // search runs.
                recentSearchesRepository.add(it, RecentSearchType.Messages)
            }
            .collectLatest(::executeSearch)
    }

    private suspend fun loadInbox() {
        // Each emission of the chat list replaces the chats in the state and republishes the
        // shortcuts.
        interactors.getAllChats().collect {
            searchState.update { s -> s.copy(chats = it) }
            pushInboxList()
        }
    }

    private fun pushInboxList() {
        val newInbox = searchState.value.chats
        // Runs in its own coroutine so publishing shortcuts does not hold up the next emission of
        // the chat list.
        launch {
            updatePersonShortcuts(newInbox)
        }
    }

    /**
     * The chats with one person become the share targets (person shortcuts), in inbox order; the
     * shortcuts of people no longer in the inbox are removed.
     */
    private suspend fun updatePersonShortcuts(chats: List<ChatAndInboxMetaData>) {
        // Any failure while publishing or removing shortcuts is swallowed here, so it never
        // reaches the inbox state or the info bar.
        runCatching {
            chats.forEachIndexed { index, chat ->
                val user = chat.chat.account
                // The rank starts at 1, so the newest chat gets rank 1, the next rank 2, and so
                // on.
                androidPersonManager.publishShortcut(user, androidPersonManager.fromTorleTorUser(user), index + 1)
            }
            // A shortcut is removed when its id matches none of the accounts in the given chats.
            androidPersonManager.removeShortcuts { id -> chats.none { it.chat.account.id == id } }
        }
    }

    private suspend fun executeSearch(query: String) {
        // A blank query shows no results and makes no request.
        if (query.isBlank()) {
            searchState.update {
                it.copy(searchResultsAccounts = emptyList(), searchResultsMessages = emptyList())
            }
            return
        }
        searchState.update {
            it.copy(searchResultsLoadingState = UiLoadingState.LOADING)
        }
        // The accounts search is turned into a Kotlin Result, so a thrown failure is caught and
        // the messages search still runs.
        val accounts = runCatching { interactors.searchAccounts(query).getOrThrow() }
        val messages = interactors.searchMessages(query)
        // Both lists are set at once; a side that failed shows nothing and its error is shown.
        searchState.update {
            it.copy(
                searchResultsLoadingState = if (accounts.isFailure && messages.getFailure() != null) UiLoadingState.FAILED else UiLoadingState.SUCCEEDED,
                searchResultsAccounts = accounts.getOrNull()?.data.orEmpty(),
                searchAccountsNextPageLink = accounts.getOrNull()?.linkHeader?.next,
                searchResultsMessages = messages.getOrNullValue()?.data.orEmpty(),
                searchMessagesNextPageLink = messages.getOrNullValue()?.linkHeader?.next,
            )
        }
        // Errors are shown only after the results are in the state, so one bar can appear for each
        // failed side.
        accounts.exceptionOrNull()?.let { handleResult((it as? ApiFailureResultException)?.failure ?: ExceptionError(it)) }
        messages.getFailure()?.let(::handleResult)
    }

    /**
     * Used only on the TruthResult from searchMessages; the accounts Result uses its own
     * getOrNull.
     */
    private fun <T> TruthResult<T>.getOrNullValue(): T? = getOrNull()

    private fun refresh(
        isRefreshing: Boolean = false
    ): Job {
        return launch {
            // init calls this with false so no indicator shows on first load. isRefreshing is set
            // back to false whichever way the update ends.
            if (isRefreshing) searchState.update { it.copy(chatsLoadingState = LoadingState.REFRESHING) }
            // The failure is shown first, then the loading state becomes SUCCEEDED or FAILED by
            // whether a failure came back.
            val failure = interactors.updateAllChatsFromServer().getFailure()
            handleResult(failure)
            searchState.update { it.copy(chatsLoadingState = if (failure == null) LoadingState.SUCCEEDED else LoadingState.FAILED) }
        }
    }

    private fun loadSearchPreviews() {
        launch {
            searchState.update {
                it.copy(searchPreviewsLoadingState = UiLoadingState.LOADING)
            }
            // A failure here only sets FAILED on the previews; no info bar is shown.
            interactors.searchPreviews(1)
                .onSuccess { searchPreviews ->
                    searchState.update {
                        it.copy(searchPreviews = searchPreviews, searchPreviewsLoadingState = UiLoadingState.SUCCEEDED)
                    }
                }
                .onFailure {
                    searchState.update { it.copy(searchPreviewsLoadingState = UiLoadingState.FAILED) }
                }
        }
    }

    /**
     * distinctUntilChanged relies on data class equality, which compares both fields, and debounce
     * destructures the value into query and resetLoading.
     */
    private data class SearchChangesFlowValue(
        val query: String,
        val resetLoading: Boolean
    )
}
