/*
 * Backs the inbox screen: it loads and pages the chat list, runs three kinds of search (combined,
 * accounts only and messages only), loads search previews, and removes or silences chats. Every
 * result lands in one InboxState flow, changed only through copy-on-update. Search text goes into
 * searchQueryState, is debounced there, and then becomes a combined-search request. Each search
 * kind has its own request flow with one collector, so requests of one kind run one at a time. A
 * stream of user events reloads the chat list whenever a chat message is added or deleted.
 */
package com.torletor.app.features.messaging.inbox

import androidx.lifecycle.viewModelScope
import api.MessagesApiService
import appstate.AppState
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.NetworkResult
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.TorleTorUserAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import manager.AppStateManager
import mapping.dataOrDefault
import notification.AndroidPersonManager
import notification.TruthNotificationManager
import paging.Pager
import recents.RecentSearch
import recents.RecentSearchesRepository
import repository.NotificationsRepository
import request.ApiCall
import response.PaginatedData
import stream.TruthUserStreamEventType
import stream.TruthUserStreamWebSocketDataSource
import uistate.InboxState
import uistate.SearchAllResults

/**
 * Opts into the preview API because the debounce below takes a lambda that picks the delay for
 * each value.
 */
@OptIn(FlowPreview::class)
class InboxViewModel(
    truthUserStreamWebSocketDataSource: TruthUserStreamWebSocketDataSource,
    private val messagesApiService: MessagesApiService,
    private val notificationsRepository: NotificationsRepository,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val truthNotificationManager: TruthNotificationManager,
    private val androidPersonManager: AndroidPersonManager,
    override var appStateManager: AppStateManager
) : BaseViewModel() {

    /**
     * Paging cursors for the chat list, account search and message search. Each is replaced after
     * every successful page. A null pager, or a null next cursor, makes the matching next-page
     * call do nothing.
     */
    private var chatsNextPage: Pager? = null
    private var accountsNextPage: Pager? = null
    private var messagesNextPage: Pager? = null

    /**
     * Single source of truth for the screen; the public read-only view is chatsFlow, returned by
     * getChatsFlow.
     */
    private val _chatsState = MutableStateFlow(InboxState())
    private val chatsFlow = _chatsState.asStateFlow()

    // For searching
    private var searchQueryState = MutableStateFlow<SearchQuery>(SearchQuery(query = null, withDebounce = false))
    /**
     * Each request flow buffers one extra value and drops the oldest. Because of that, emit never
     * suspends. While a search is still running, only the newest waiting request is kept, and any
     * older ones are discarded unrun.
     */
    private val searchAllRequests =
        MutableSharedFlow<SearchRequest>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val searchAccountsRequests =
        MutableSharedFlow<SearchRequest>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val searchMessagesRequests =
        MutableSharedFlow<SearchRequest>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    init {

        // # Search
        viewModelScope.launch {
            // The query is trimmed and lowercased here, once, before any search call. Mixed-case
            // input such as " Bob " is therefore searched as "bob".
            searchAllRequests.collect {
                // collect does not take the next request until searchAll returns. Combined
                // searches never overlap.
                searchAll(query = it.query?.trim()?.lowercase(), isRefreshing = it.isRefreshing, hideLoading = it.hideLoading)
            }

        }

        viewModelScope.launch {
            // The same single-collector pattern as above. A next-page request and a fresh search
            // of accounts are therefore processed in order, never at the same time.
            searchAccountsRequests.collect {
                searchAccounts(
                    query = it.query?.trim()?.lowercase(),
                    isRefreshing = it.isRefreshing,
                    fetchNextPage = it.fetchNextPage,
                    hideLoading = it.hideLoading
                )
            }
        }

        viewModelScope.launch {
            searchMessagesRequests.collect {
                // The message-search collector mirrors the account one, so message cursors are
                // only touched by one search at a time.
                searchMessages(query = it.query?.trim()?.lowercase(), isRefreshing = it.isRefreshing, fetchNextPage = it.fetchNextPage, hideLoading = it.hideLoading)
            }
        }

        // Turns query edits into combined searches. A value with withDebounce waits 300 ms, and a
        // newer value inside that window replaces it. distinctUntilChanged compares query and flag
        // together, so the same text with a different flag is searched again.
        viewModelScope.launch {
            // Typed queries wait before searching, cleared ones search at once
            searchQueryState.filterNotNull()
                .debounce { if (it.withDebounce) 300L else 0L }
                .distinctUntilChanged()
                .collect {
                    // Passes the untrimmed query; the collector above does the trimming and
                    // lowercasing.
                    searchAllRequest(query = it.query)
                }
        }
        // # Other
        launch {
            // Runs each time the app reaches the foreground. It removes every Android person and
            // shortcut whose name or id is not in ignoresList.
            appStateManager.repeatOnAppState(AppState.Foreground) {
                // The one listed entry is kept on every pass.
                val ignoresList = listOf("Chirp")
                val androidPersonNamesToDelete =
                    androidPersonManager.getPeopleNames().filter { !ignoresList.contains(it) }
                for (name in androidPersonNamesToDelete) {
                    // Each deletion has its own try, so one failure does not stop the loop from
                    // removing the remaining names.
                    try {
                        androidPersonManager.deleteAndroidPersonBlocking(name)
                    } catch (e: Exception) {
                    }
                }
                val androidShortcutNamesToDelete =
                    androidPersonManager.getShortcutIds().filter { !ignoresList.contains(it) }
                for (id in androidShortcutNamesToDelete) {
                    try {
                        androidPersonManager.deleteShortcutIds(id)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        launch {
            // Any other event type is ignored. loadChats refetches the first page, and the chats
            // list is replaced with it.
            truthUserStreamWebSocketDataSource().collect { event ->
                when (event.streamEvent.event) {

                    TruthUserStreamEventType.CHAT_MESSAGE,
                    TruthUserStreamEventType.CHAT_MESSAGE_DELETED -> loadChats()

                    else -> {}

                }
            }
        }
    }

    /**
     * Only hides the filters; other state is left as it is.
     */
    fun clearFilters() {
        _chatsState.update {
            it.copy(
                showFilters = false
            )
        }
    }

    /**
     * hasResults is set true only by a successful searchAll; this puts it back to false.
     */
    fun resetState() {
        _chatsState.update {
            it.copy(
                hasResults = false
            )
        }
    }

    fun clearErrors() {
        _chatsState.update {
            it.copy(
                showError = false
            )
        }
    }

    /**
     * These recent-search calls all work on the CHAT type only.
     */
    fun clearRecentSearches() {
        recentSearchesRepository.clear(RecentSearch.Type.CHAT)
    }

    fun addRecentSearch(searchQuery: String) {
        recentSearchesRepository.add(searchQuery, RecentSearch.Type.CHAT)
    }

    fun getRecentSearchesFlow(): StateFlow<*> {
        return recentSearchesRepository.getFlow()
    }

    fun getChatsFlow(): StateFlow<InboxState> {
        return chatsFlow
    }

    /**
     * Removes the chat from the list first, then asks the server to delete it. The removed index
     * and item are captured so the row can be put back if the call fails. If the chat is not in
     * the list, both stay null, the delete is still sent, and nothing is restored on error.
     */
    fun removeChat(chat: Chat) {
        var index: Int? = null
        var itemData: ChatAndInboxMetaData? = null

        _chatsState.update { state ->
            val list = state.chats.toMutableList()
            val foundIndex = findChatIndex(chat, list)
            // update may run this lambda again on contention. The captured index and item are then
            // from the run that was committed.
            if (foundIndex != null) {
                index = foundIndex
                itemData = list.removeAt(foundIndex)
                state.copy(chats = list)
            } else {
                state
            }
        }
        ApiCall.execute(this) {
            onError {
                val removedIndex = index
                val removedItem = itemData
                if (removedIndex != null && removedItem != null) {
                    _chatsState.update { state ->
                        val list = state.chats.toMutableList()
                        // The list may have shrunk since the removal. The index is clamped so add
                        // cannot throw. Example: removed at 5, list now 3 long, so the item is
                        // reinserted at 3, the end.
                        list.add(removedIndex.coerceAtMost(list.size), removedItem)
                        state.copy(chats = list)
                    }
                }
            }
            call { messagesApiService.deleteChat(chat.id) }
        }
    }

    /**
     * Returns null instead of -1 so callers can use ?. and let. findChatIndexInList below is the
     * same lookup.
     */
    private fun findChatIndex(chat: Chat, list: List<ChatAndInboxMetaData>): Int? {
        val index = list.indexOfFirst { it.chat.id == chat.id }
        return if (index < 0) null else index
    }

    private fun findChatIndexInList(chat: Chat, list: List<ChatAndInboxMetaData>): Int? {
        val index = list.indexOfFirst { it.chat.id == chat.id }
        return if (index < 0) null else index
    }

    /**
     * Fetches the chat silences and the first page (null cursor) of chats, both declared with
     * callAsync. On success it replaces the list and resets chatsNextPage. join makes the caller
     * suspend until the whole call finishes.
     */
    suspend fun loadChats(isRefreshing: Boolean = false) {
        if (isRefreshing) {
            // Only a refresh shows REFRESHING. A plain load leaves the loading state as it was
            // until success or failure.
            _chatsState.update { it.copy(chatsLoadingState = LoadingState.REFRESHING) }
        }
        ApiCall.execute(this) {
            onError {
                _chatsState.update { it.copy(chatsLoadingState = LoadingState.FAILED) }
            }
            val chatSilences: List<Chat> by callAsync { messagesApiService.getChatSilences() }
            val paginatedChats: PaginatedData<List<Chat>> by callAsync { messagesApiService.getChats(null) }
            onSuccess {
                // The silenced flag is membership by id. Example: silences {7}, chats 7 and 9,
                // giving 7 silenced and 9 not.
                chatsNextPage = paginatedChats.nextPage
                _chatsState.update { state ->
                    state.copy(
                        chatsLoadingState = LoadingState.SUCCEEDED,
                        chats = paginatedChats.data.map { chat ->
                            ChatAndInboxMetaData(chat, chatSilences.any { it.id == chat.id })
                        }
                    )
                }
            }
        }.join()
    }

    /**
     * Appends the next page after the current chats. It uses the caller's scope and sets no error
     * handler, so this method changes no loading state.
     */
    suspend fun loadMoreChats(scope: CoroutineScope) {
        chatsNextPage?.nextCursor()?.let { cursor ->
            ApiCall.execute(scope) {
                val chatSilences: List<Chat> by callAsync { messagesApiService.getChatSilences() }
                val chats: PaginatedData<List<Chat>> by callAsync { messagesApiService.getChats(cursor) }
                onSuccess {
                    chatsNextPage = chats.nextPage
                    _chatsState.update { state ->
                        state.copy(
                            chats = state.chats + chats.data.map { chat ->
                                ChatAndInboxMetaData(chat, chatSilences.any { it.id == chat.id })
                            }
                        )
                    }
                }
            }.join()
        }
    }

    fun loadSearchPreviews(isRefreshing: Boolean = false) {
        if (isRefreshing) {
            _chatsState.update { it.copy(searchPreviewsLoadingState = LoadingState.REFRESHING) }
        }
        // Asks for 4 preview avatars. The result is collected in this view model's scope and does
        // not suspend the caller.
        messagesApiService.getSearchPreviews(4)
            .onSuccess { response: List<TorleTorUserAvatar> ->
                _chatsState.update { it.copy(searchPreviewsLoadingState = LoadingState.SUCCEEDED, searchPreviews = response) }
            }
            .onFailure {
                _chatsState.update { it.copy(searchPreviewsLoadingState = LoadingState.FAILED) }
            }
            .launchIn(this)
    }

    /**
     * Blank text is stored as a null query, which clears the results instead of searching. The raw
     * text, blank or not, still goes to InboxState for the text field. The new value does not
     * depend on the old one, so the loop ends on the first compareAndSet that is not raced.
     */
    fun updateSearchQuery(searchValue: String, withDebounce: Boolean) {

        while (true) {
            val state = searchQueryState.value
            val searchQueryString = if(searchValue.isNotBlank()) searchValue else null
            if (searchQueryState.compareAndSet(state, SearchQuery(withDebounce = withDebounce, query = searchQueryString))) {
                _chatsState.update { it.copy(searchQuery = searchValue) }
                return
            }
        }

    }

    /**
     * Has three cases. A next-page request ignores the query and appends. A null query empties the
     * accounts and shows LOADING. Any other query runs a fresh search.
     */
    private suspend fun searchAccounts(query: String?, isRefreshing: Boolean, hideLoading: Boolean, fetchNextPage: Boolean) {
        if (fetchNextPage) {
            accountsNextPage?.nextCursor()?.let { nextCursor ->
                ApiCall.execute(this) {
                    val response = call { messagesApiService.getAccountsPage(nextCursor) }
                    onSuccess {
                        accountsNextPage = response.nextPage
                        _chatsState.update { it.copy(accounts = it.accounts + response.data) }
                    }
                }.join()
            }
        } else if (query == null) {
            _chatsState.update { it.copy(accountsLoadingState = LoadingState.LOADING, accounts = emptyList()) }
        } else {
            if (!hideLoading) {
                _chatsState.update { it.copy(accountsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
            }

            // The cursor is cleared before the request. A failed search therefore leaves no cursor
            // from the previous query, and a later next-page request does nothing.
            accountsNextPage = null

            ApiCall.execute(this) {
                onError {
                    _chatsState.update { it.copy(accountsLoadingState = LoadingState.FAILED) }
                }
                val response = call { messagesApiService.searchAccounts(query) }
                onSuccess {
                    accountsNextPage = response.nextPage
                    _chatsState.update {
                        it.copy(
                            accountsLoadingState = LoadingState.SUCCEEDED,
                            accounts = response.data,
                        )
                    }
                }
            }.join()
        }
    }

    /**
     * The default query is read when the call is made, so it is the latest stored value, already
     * null when blank.
     */
    fun searchAccountsRequest(
        query: String? = searchQueryState.value.query,
        isRefreshing: Boolean = false,
        fetchNextPage: Boolean = false,
        hideLoading: Boolean = false
    ) {
        viewModelScope.launch {
            searchAccountsRequests.emit(SearchRequest(query, isRefreshing, fetchNextPage, hideLoading))
        }
    }

    /**
     * Searches chats and messages in parallel. The search fails only when both calls return
     * errors. If just one fails, its side is shown empty and the overall state is still SUCCEEDED.
     */
    private suspend fun searchAll(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (query == null) {
            _chatsState.update {
                it.copy(
                    searchAllLoadingState = LoadingState.LOADING,
                    searchAllResults = SearchAllResults(emptyList(), emptyList())
                )
            }
        } else {
            if (!hideLoading) {
                _chatsState.update { it.copy(searchAllLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
            }
            // coroutineScope waits for both async calls. Example: a chat search taking 1 s and a
            // message search taking 2 s finish in about 2 s rather than 3.
            val (chatsResponse, messagesResponse) = coroutineScope {
                val chatsDeferred = async { messagesApiService.searchChats(query) }
                val messagesDeferred = async { messagesApiService.searchMessages(query) }

                chatsDeferred.await() to messagesDeferred.await()
            }

            if (chatsResponse is NetworkResult.Error && messagesResponse is NetworkResult.Error) {
                _chatsState.update { it.copy(searchAllLoadingState = LoadingState.FAILED) }
            } else {
                // Example: chats fail and messages return 3 hits. The result is
                // SearchAllResults(empty, 3 messages), state SUCCEEDED and hasResults true.
                val chats = chatsResponse?.dataOrDefault(null)?.data ?: emptyList()
                val messages = messagesResponse?.dataOrDefault(null)?.data ?: emptyList()

                _chatsState.update {
                    it.copy(
                        searchAllLoadingState = LoadingState.SUCCEEDED,
                        searchAllResults = SearchAllResults(chats, messages),
                        hasResults = true
                    )
                }
            }
        }
    }

    /**
     * fetchNextPage is always false here; the combined search has no paging.
     */
    fun searchAllRequest(query: String? = searchQueryState.value.query, isRefreshing: Boolean = false, hideLoading: Boolean = false) {
        viewModelScope.launch {
            searchAllRequests.emit(SearchRequest(query, isRefreshing, fetchNextPage = false, hideLoading))
        }
    }

    /**
     * Follows the same three cases as searchAccounts, using messagesNextPage and the messages
     * field.
     */
    private suspend fun searchMessages(query: String?, isRefreshing: Boolean, hideLoading: Boolean, fetchNextPage: Boolean) {
        if (fetchNextPage) {
            messagesNextPage?.nextCursor()?.let { nextCursor ->
                ApiCall.execute(this) {
                    val response = call { messagesApiService.getMessagesPage(nextCursor) }
                    onSuccess {
                        messagesNextPage = response.nextPage
                        _chatsState.update { it.copy(messages = it.messages + response.data) }
                    }
                }.join()
            }
        } else if (query == null) {

            _chatsState.update { it.copy(messagesLoadingState = LoadingState.LOADING, messages = emptyList()) }
        } else {
            if (!hideLoading) {
                _chatsState.update { it.copy(messagesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
            }

            // Cleared before the request, for the same reason as the account cursor.
            messagesNextPage = null

            ApiCall.execute(this) {
                onError {
                    _chatsState.update { it.copy(messagesLoadingState = LoadingState.FAILED) }
                }
                val response = call { messagesApiService.searchMessages(query) }
                onSuccess {
                    messagesNextPage = response.nextPage
                    _chatsState.update { it.copy(messagesLoadingState = LoadingState.SUCCEEDED, messages = response.data) }
                }
            }.join()
        }
    }

    fun searchMessagesRequest(
        query: String? = searchQueryState.value.query,
        isRefreshing: Boolean = false,
        fetchNextPage: Boolean = false,
        hideLoading: Boolean = false
    ) {
        viewModelScope.launch {
            searchMessagesRequests.emit(SearchRequest(query, isRefreshing, fetchNextPage, hideLoading))
        }
    }


    /**
     * Leaving search stores an empty query with no debounce. It becomes null, so the results are
     * cleared at once.
     */
    fun setSearching(isSearching: Boolean) {
        _chatsState.update { it.copy(isSearching = isSearching) }
        if (!isSearching) {
            updateSearchQuery("", false)
        }
    }



    /**
     * Flips the silenced flag in the list at once, then sends the opposite of the value captured
     * before the flip. On error the captured value is restored. On success the server's reported
     * value is used. Example: false shows true, true is sent, and an error puts false back.
     */
    fun toggleSilenceChat(chat: Chat) {

        // If the chat is not in the list, nothing is changed or sent.
        findChatIndexInList(chat, chatsFlow.value.chats)?.let { chatIndex ->
            val chatInstance = chatsFlow.value.chats[chatIndex]

            // Optimistically update UI
            _chatsState.update { state ->
                val list = state.chats.toMutableList()
                // The index is looked up again inside each update, because the list may have
                // changed since the first lookup.
                val index = findChatIndexInList(chat, list)
                if (index != null) {
                    val updatedItem = list[index].copy(isSilenced = !list[index].isSilenced)
                    list[index] = updatedItem
                    state.copy(chats = list)
                } else {
                    state
                }
            }

            ApiCall.execute(this) {
                onError {
                    _chatsState.update { state ->
                        val list = state.chats.toMutableList()
                        val index = findChatIndexInList(chat, list)
                        if (index != null) {
                            list[index] = list[index].copy(isSilenced = chatInstance.isSilenced)
                            state.copy(chats = list)
                        } else {
                            state
                        }
                    }
                }
                val response: ChatSilenceStatus = call {
                    messagesApiService.setChatSilenced(chat.id, !chatInstance.isSilenced)
                }
                onSuccess {
                    _chatsState.update { state ->
                        val list = state.chats.toMutableList()
                        val index = findChatIndexInList(chat, list)
                        if (index != null) {
                            list[index] = list[index].copy(isSilenced = response.isSilenced)
                            state.copy(chats = list)
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }

    /**
     * withDebounce is part of equality, which matters to distinctUntilChanged above.
     */
    data class SearchQuery(val query: String?, val withDebounce: Boolean)

    /**
     * A single request carried through a search request flow; the query is not yet trimmed or
     * lowercased.
     */
    data class SearchRequest(val query: String?, val isRefreshing: Boolean, val fetchNextPage: Boolean, val hideLoading: Boolean)
}
