package com.torletor.app.features.messaging.inbox

import api.MessagesApiService
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.Chat
import errors.ApiErrorMapper
import errors.ErrorMessage
import extensions.toErrorText
import infobar.InfoBarManager
import interactor.MessagesInteractors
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
import person.AndroidPersonManager
import recents.RecentSearchType
import recents.RecentSearchesRepository
import repository.ChatRepository
import requests.RequestScope
import screen.MessagesInboxEvent
import screen.MessagesInboxState
import strings.ErrorStrings

class MessagesInboxViewModel(
    private val infoBarManager: InfoBarManager,
    private val androidPersonManager: AndroidPersonManager,
    private val messagesApiService: MessagesApiService,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val interactors: MessagesInteractors,
    private val chatRepository: ChatRepository
) : BaseViewModel<MessagesInboxEvent, MessagesInboxState>() {

    /**
     * A getter, so it returns searchState each time it is read instead of holding its own copy.
     */
    override val state: MutableStateFlow<MessagesInboxState>
        get() = searchState

    private val searchState = MutableStateFlow(
        MessagesInboxState()
    )
    /**
     * No replay or buffer, so anything emitted before listenForSearchChanges subscribes is lost.
     */
    private val searchFlow = MutableSharedFlow<SearchChangesFlowValue>()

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
        recentSearchesRepository.clearSearches(RecentSearchType.Messages)
    }

    fun saveRecentSearch(searchItem: String) {
        recentSearchesRepository.saveSearch(searchItem, RecentSearchType.Messages)
    }

    fun leaveChat(chat: Chat) {
        launch {
            handleResult(chatRepository.leaveChat(chat.details.id).errorOrNull())
        }
    }

    fun loadMore() {
        launch {
            handleResult(chatRepository.loadMore().errorOrNull())
        }
    }

    fun loadMoreSearchAccounts() {
        // Does nothing when there is no next page.
        val nextPage = state.value.accountsNextPage ?: return
        with(RequestScope) {
            launchRequests {
                onStart {
                    searchState.update {
                        it.copy(accountsPageLoadingState = UiLoadingState.LOADING)
                    }
                }
                val accounts by request {
                    messagesApiService.searchAccountsPage(nextPage)
                }
                onSuccess {
                    // The loaded page replaces accounts in state rather than being added to it.
                    searchState.update {
                        it.copy(accounts = accounts)
                    }
                }
            }
        }
    }

    fun loadMoreSearchMessages() {
        val nextPage = state.value.messagesNextPage ?: return
        with(RequestScope) {
            launchRequests {
                onStart {
                    searchState.update {
                        it.copy(allMessagesLoadingPageState = UiLoadingState.LOADING)
                    }
                }
                val messages by request {
                    messagesApiService.searchMessagesPage(nextPage)
                }
                onSuccess {
                    // The loaded page replaces messages in state rather than being added to it.
                    searchState.update {
                        it.copy(messages = messages)
                    }
                }
            }
        }
    }

    fun onSearchTextChanged(searchValue: String) {
        // resetLoading true turns on the 500 ms debounce for typed input.
        search(searchValue, true)
    }

    /**
     * Returns the Job so the caller can wait until the refresh and the flag reset are done.
     */
    fun refreshSearch(): Job {
        return refresh(true)
    }

    fun clearSearch() {
        searchState.update { it.copy(searchValue = "", isSearchLoading = false) }
    }

    fun search(searchValue: String, resetLoading: Boolean = false) {
        launch {
            searchFlow.emit(SearchChangesFlowValue(searchValue, resetLoading))
        }
    }

    fun showSearchLoading() {
        searchState.update { it.copy(isSearchLoading = true) }
    }

    fun toggleSilenceChat(chat: Chat) {
        launch {
            handleResult(chatRepository.toggleSilence(chat.details.id).errorOrNull())
        }
    }

    private fun handleResult(result: ApiResult?) {
        // A null result means the call succeeded and nothing is shown.
        result ?: return
        val errorMapper = ApiErrorMapper(result)
        val infoBarManager = infoBarManager
        when (val error = errorMapper.error) {
            is ApiError.TruthErrors -> {
                // A TruthErrors with an empty list still gets the generic bar. A non-empty list
                // where every entry is ignored by type or code shows nothing.
                if (error.errors.isEmpty()) {
                    infoBarManager.show(null)
                    return
                }
                val firstError = error.errors.firstOrNull {
                    it.type !in errorMapper.ignoredTypes &&
                        it.code !in errorMapper.ignoredCodes
                }
                if (firstError != null) {
                    infoBarManager.show(errorMapper.toMessage(firstError))
                }
            }
            is ApiResult.Failure ->
                infoBarManager.show(
                    error.throwable.message?.let { ErrorMessage.Text(it) }
                )
            is ApiResultMessage ->
                infoBarManager.show(
                    ErrorMessage.Text(error.message)
                )
            is ApiResultHttpError ->
                infoBarManager.show(
                    ErrorMessage.Resource(ErrorStrings.httpError, error.toErrorText())
                )
            is ApiResultCodeError ->
                infoBarManager.show(
                    ErrorMessage.Resource(ErrorStrings.errorCode, error.code.toString())
                )
            is ApiResultNetworkError,
            is ApiResultNoConnection,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiResultTimeout,
            is ApiError.MFAChallengeError -> infoBarManager.show(null)

            else -> Unit
        }
    }

    private suspend fun listenForRecentSearches() {
        recentSearchesRepository.recentSearches().collect { savedRecentSearches: List<String> ->
            searchState.update {
                it.copy(savedSearches = savedRecentSearches)
            }
        }
    }

    /**
     * distinctUntilChanged compares the whole SearchChangesFlowValue, so the same query with a
     * different resetLoading flag still passes. clearSearch never emits here, so sending the last
     * query and flag again after a clear is dropped.
     */
    private suspend fun listenForSearchChanges() {
        searchFlow
            .distinctUntilChanged()
            .onEach {
                // searchValue is written before the debounce so the field shows each keystroke at
                // once, even though the search itself waits.
                searchState.update { searchState -> searchState.copy(searchValue = it.query) }
            }
            .debounce { (query, resetLoading) ->
                // Blank queries are never debounced
                var shouldDebounce = resetLoading
                if (query.trim().isEmpty()) {
                    shouldDebounce = false
                }
                if (shouldDebounce) {
                    searchState.update { it.copy(searchLoadingState = UiLoadingState.LOADING) }
                }
                if (shouldDebounce) 500L else 0L
            }
            .map { it.query }
            .onEach {
                // Every query that gets past the debounce is passed to addSearch, blank ones
                // included.
                recentSearchesRepository.addSearch(it, RecentSearchType.Messages)
            }
            .collectLatest(::executeSearch)
    }

    private suspend fun loadInbox() {
        interactors.inboxInteractor.observeChats().collect {
            searchState.update { s -> s.copy(chatAndInboxes = it) }
            // Runs on every emission from observeChats, so conversations are pushed on each inbox
            // change.
            pushInboxList()
        }
    }

    private fun pushInboxList() {
        // The list is read before launching, so this call sends the inbox from the moment of this
        // emission.
        val newInbox = state.value.chatAndInboxes
        launch {
            androidPersonManager.updateConversations(newInbox)
        }
    }

    private fun executeSearch(query: String) {
        with(RequestScope) {
            launchRequests {
                onStart {
                    searchState.update {
                        it.copy(searchLoadingState = UiLoadingState.LOADING)
                    }
                }
                val accounts by request {
                    messagesApiService.searchAccounts(query)
                }
                val messages by request {
                    messagesApiService.searchMessages(query)
                }
                // Runs only after both accounts and messages have been requested in the same
                // scope. The state update then sets both lists at once.
                onSuccess {
                    searchState.update {
                        it.copy(
                            accounts = accounts,
                            messages = messages
                        )
                    }
                }
            }
        }
    }

    private fun refresh(
        isRefreshing: Boolean = false
    ): Job {
        return launch {
            // init calls this with false so no indicator shows on first load. isRefreshing is set
            // back to false whichever way refreshChats ends.
            searchState.update { it.copy(isRefreshing = isRefreshing) }
            handleResult(chatRepository.refreshChats().errorOrNull())
            searchState.update { it.copy(isRefreshing = false) }
        }
    }

    private fun loadSearchPreviews() {
        with(RequestScope) {
            launchRequests {
                onStart {
                    searchState.update {
                        it.copy(searchPreviewsLoadingState = UiLoadingState.LOADING)
                    }
                }
                val searchPreviews by request {
                    interactors.searchPreviews()
                }
                onSuccess {
                    searchState.update {
                        it.copy(searchPreviews = searchPreviews)
                    }
                }
            }
        }
    }

    private data class SearchChangesFlowValue(
        val query: String,
        val resetLoading: Boolean
    )
}
