/*
 * Backs the new-chat account search: every search request is pushed into a query flow, whose text
 * is copied into the UI state at once, then debounced, trimmed and sent to the accounts search.
 * Typed non-blank input waits 500 ms while other queries go straight through, and collectLatest
 * restarts executeSearch whenever a newer query arrives. A successful search replaces the account
 * list and stores the next-page link, which loadNextPage follows to append more results. The chat
 * message read from saved state is only passed through.
 */
package newchat

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.FollowingOrFollowers
import infobar.InfoBarController
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import accounts.AccountsApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class NewChatViewModel @Inject constructor(
    override val accountsApiService: AccountsApiService,
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarController
) : BaseViewModel<NewChatUiState, NewChatViewModelState>() {
    /**
     * Single source of UI state, handed to the base class through stateFlow.
     */
    private val _uiState = MutableStateFlow(NewChatViewModelState())
    override val stateFlow: MutableStateFlow<NewChatViewModelState> get() = _uiState


    private val chatMessage: String? = savedStateHandle["chatMessage"]

    /**
     * Its initial value is collected as soon as listening starts, so an empty search runs
     * immediately without delay.
     */
    private val searchQueryFlow = MutableStateFlow(SearchQuery(query = "", withDebounce = false))


    fun getChatMessage(): String? {
        return chatMessage
    }

    init {
        launch {
            listenForSearchChanges()
        }
    }

    fun clearSearch() {
        search("")
    }

    /**
     * Needs a prior search to have stored nextPageLink. Unlike executeSearch, it never touches
     * loadingState, even on error.
     */
    fun loadNextPage(): Unit {
        var nextLink: String?
        val currentValue = _uiState.value
        nextLink = currentValue.nextPageLink
        // Null means no further page is known, so no request is made.
        if (nextLink == null) {
            return
        }
        apiCalls {
            onError {
                it.baseError.parseRestError(
                    infoBarManager::showMessageDefault,
                    fieldsToSkip = setOf(),
                    httpErrorCodesToSkip = setOf()
                )
            }
            // Delegated result, read only inside onSuccess.
            val accounts by callAsync {
                accountsApiService
                    .searchNextPage(nextLink)
            }
            onSuccess {
                _uiState.update {
                    it.copy(
                        accounts = it.accounts + accounts.data,
                        nextPageLink = accounts.linkHeader?.next
                    )
                }
            }
        }

    }

    /**
     * Keystrokes are debounced, while plain search and clearSearch run without delay.
     */
    fun onSearchTextChanged(searchValue: String) {
        search(searchValue, withDebounce = true)
    }

    fun search(searchValue: String, withDebounce: Boolean = false) {
        launch {
            searchQueryFlow.emit(SearchQuery(searchValue, withDebounce))
        }
    }

    private suspend fun executeSearch(query: String) {
        apiCalls {
            onError { error ->
                _uiState.update {
                    // Marks the search failed before the error message is shown.
                    it.copy(loadingState = UiLoadingState.FAILED)
                }
                error.baseError.parseRestError(
                    infoBarManager::showMessageDefault,
                    fieldsToSkip = setOf(),
                    httpErrorCodesToSkip = setOf()
                )
            }
            val accounts by callAsync {
                accountsApiService
                    .search(query, FollowingOrFollowers.Followers)
            }
            onSuccess {
                _uiState.update {
                    it.copy(
                        accounts = accounts.data,
                        loadingState = UiLoadingState.SUCCEEDED,
                        nextPageLink = accounts.linkHeader?.next
                    )
                }
            }
        }

    }

    /**
     * Runs before debounce, so the field reflects every emitted query even when its search is
     * later dropped.
     */
    private suspend fun collectSearchChange(query: SearchQuery) {
        _uiState.update {
            it.copy(searchValue = query.query)
        }
    }

    @OptIn(FlowPreview::class)
    private suspend fun listenForSearchChanges() {
        searchQueryFlow
            .onEach { searchQuery ->
                collectSearchChange(searchQuery)
            }
            .debounce { searchQuery ->
                computeDebounceDelay(searchQuery)
            }
            .map { searchQuery ->
                searchQuery.query.trim()
            }
            .collectLatest { query ->
                executeSearch(query)
            }
    }

    // Blank queries are never debounced; debounced ones show the loading state while waiting.
    private fun computeDebounceDelay(t: SearchQuery): Long {
        var withDebounce = t.withDebounce
        // For example, "  " typed with debounce is treated as blank: no LOADING, zero delay, and
        // the trimmed "" is searched at once.
        if (t.query.trim().isEmpty()) {
            withDebounce = false
        }
        if (withDebounce) {
            _uiState.update {
                it.copy(loadingState = UiLoadingState.LOADING)
            }
        }
        // Evaluated per element. Typing "ab" and then "abc" within 500 ms searches only "abc".
        return if (withDebounce) 500L else 0L
    }

}
