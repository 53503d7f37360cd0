/*
 * Drives an AI answer screen: it takes a typed query, streams an answer for it, and mirrors each
 * partial answer into a shared results store held by the interactors and into a local state flow.
 * At construction it subscribes to stream errors and to stored results. It also starts a stream if
 * a current query is already set. Each stream first shows a placeholder entry, grows its text
 * chunk by chunk, may switch to a server-given id on metadata, and ends by marking the entry done
 * or errored. Content-field errors appear inline through errorMessage; other errors go to the info
 * bar.
 */
package app.features.ai

import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.viewModelScope
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.ai.AISearchResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import infobar.InfoBarController
import app.errors.Str
import app.search.ai.AIViewModelInteractors
import stream.Delta as StreamChunk
import stream.Error as StreamError
import stream.Response as StreamMetadata
import app.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import javax.inject.Inject

@HiltViewModel
class AiResultsViewModel : BaseViewModel<TruthAIUiState, AiSearchViewModelState> {

    private val aiInteractors: AIViewModelInteractors
    private val infoBarManager: InfoBarController
    @ApplicationContext
    private val context: Context

    /**
     * Text field state for the input box; it is cleared when a stream starts and when back clears
     * the results.
     */
    val inputState = TextFieldState()

    /**
     * Backing state. Every change goes through update with a copy, and stateFlow returns this same
     * instance.
     */
    private val _uiState = MutableStateFlow(AiSearchViewModelState())

    override val stateFlow: MutableStateFlow<AiSearchViewModelState>
        get() = _uiState

    @Inject
    constructor(
        aiInteractors: AIViewModelInteractors,
        infoBarManager: InfoBarController,
        @ApplicationContext context: Context
    ) {
        this.aiInteractors = aiInteractors
        this.infoBarManager = infoBarManager
        this.context = context

        // Non-null stream errors are routed to handleErrors, which ends by asking the interactors
        // to clear them.
        launch {
            aiInteractors.getStreamErrorsFlow.getStatus().filterNotNull().collect { error ->
                handleErrors(error)
            }
        }
        launch {
            // Each emission replaces the whole local results list with the stored one.
            aiInteractors.getSearchResultsFlow.getResults().collect { results ->
                _uiState.update { it.copy(searchResults = results) }
            }
        }
        // Start the stream for a query that is already set
        val initialQuery = aiInteractors.getCurrentQuery.getQuery()
        if (!initialQuery.isNullOrBlank()) {
            performStreamingSearch(initialQuery)
        }
    }

    /**
     * Picks one way to report. An error on the Content field sets errorMessage for inline display.
     * Otherwise the first error with a non-blank message goes to the info bar, and if there is
     * none the default message is shown. For example, an error on another field with message x
     * plus a Content error with message y yields errorMessage y and no info bar.
     */
    private fun handleErrors(error: ApiError.TruthErrors) {
        error.errors.firstOrNull { it.errorField == ErrorField.Content }?.let { contentError ->
            _uiState.update {
                it.copy(
                    errorMessage = contentError.errorMessage
                )
            }
        } ?: run {
            error.errors.firstOrNull {
                !it.errorMessage.isNullOrBlank()
            }?.let { genericError ->
                infoBarManager.showMessage(genericError.errorMessage?.let { Str(it) })
            } ?: run {
                infoBarManager.showMessageDefault()
            }
        }
        // Clearing runs after reporting, whichever branch was taken.
        viewModelScope.launch {
            aiInteractors.clearStreamErrors.sync()
        }
    }

    /**
     * Returns true when there are results to clear, so the caller can consume the back press. The
     * clearing itself runs later in a coroutine, after this returns. With no results it returns
     * false and changes nothing.
     */
    fun onBackPressed(): Boolean {
        if (_uiState.value.searchResults.isNotEmpty()) {
            viewModelScope.launch {
                aiInteractors.clearConversation.clearHistory()
                aiInteractors.clearAllSearchResults()
                _uiState.update {
                    it.copy(
                        searchResults = emptyList(),
                        query = ""
                    )
                }
                inputState.clearText()
            }
            return true
        }
        return false
    }

    /**
     * Mirrors typed text into state and drops any inline error, so editing hides the last content
     * error.
     */
    fun setQuery(query: String) {
        _uiState.update {
            it.copy(
                query = query,
                errorMessage = null
            )
        }
    }

    /**
     * Removes the failed entry from the store and the local list, then streams the same query
     * again, so the retry appears as a new entry at the end of the list.
     */
    fun retrySearch(resultId: String, query: String) {
        viewModelScope.launch {
            aiInteractors.removeSearchResult(resultId)
            _uiState.update {
                it.copy(
                    searchResults = it.searchResults.filter { searchResult ->
                        searchResult.id != resultId
                    }
                )
            }
            performStreamingSearch(query)
        }
    }

    /**
     * Blank or whitespace-only queries are ignored. The query is cleared in state before the
     * stream starts, and the stream works on the captured copy.
     */
    fun onSearch() {
        val query = _uiState.value.query
        if (query.isBlank()) {
            return
        }
        _uiState.update {
            it.copy(
                query = "",
                errorMessage = null
            )
        }
        performStreamingSearch(query)
    }

    // To handle streaming response
    private fun performStreamingSearch(query: String) {
        // Everything runs in one coroutine. The mutable locals below hold the entry's progress
        // across emissions of the answer flow, and the collect lambda reads and reassigns them.
        viewModelScope.launch {
            aiInteractors.setCurrentQuery.runSearch("")

            // The id is "streaming_" plus the current time in milliseconds. It is kept in
            // placeholderId so later updates can still find the local entry after metadata changes
            // currentId.
            var placeholderResult =
                AISearchResult(
                    id = "streaming_${System.currentTimeMillis()}",
                    query = query,
                    content = "",
                    sources = emptyList(),
                    timestamp = System.currentTimeMillis(),
                    isStreaming = true
                )
            // Takes one snapshot of the stored results and appends the placeholder locally; the
            // placeholder is not added to the store here.
            val currentResults = aiInteractors.getSearchResultsFlow.getResults().first()
            _uiState.update {
                it.copy(
                    searchResults = currentResults + placeholderResult,
                    isLoading = false
                )
            }

            inputState.clearText()

            // contentBuilder collects chunk text, and contentPrefix holds metadata content placed
            // before it. sources stays empty until metadata supplies search results.
            val contentBuilder = StringBuilder()
            var sources = placeholderResult.sources
            var hasReceivedChunk = false
            val placeholderId = placeholderResult.id
            var currentId = placeholderId
            var contentPrefix = ""
            var chunkCount = 0

            // An exception from the answer flow shows the default info bar message and marks the
            // entry errored while keeping its text. Collection then ends, and the code after
            // collect still runs.
            aiInteractors.streamAIChat.fetchSuggestions(query).catch {
                infoBarManager.showMessageDefault()
                val finalResult = placeholderResult.copy(isStreaming = false, isError = true)
                aiInteractors.updateSearchResult(finalResult)
                _uiState.update {
                    it.copy(
                        searchResults = it.searchResults.map { result ->
                            if (result.id == placeholderId || result.id == currentId)
                                finalResult
                            else
                                result
                        }
                    )
                }
            }.collect { response ->
                when(response) {
                    is StreamChunk -> {
                        chunkCount++
                        if (!hasReceivedChunk) {
                            hasReceivedChunk = true
                        }
                        // Markdown is stripped only for the chunk flagged complete; earlier chunks
                        // carry an empty strippedContent. For example, prefix "Intro " with chunks
                        // "**a" and then "b**" (complete) gives content "Intro **a", then "Intro
                        // **ab**" with strippedContent "Intro ab".
                        contentBuilder.append(response.content)
                        val strippedContent = if (!response.isComplete) "" else stripMarkdown("$contentPrefix$contentBuilder")
                        // Built fresh each time with currentId, so the metadata id is used once it
                        // arrives. Images come from placeholderResult, which metadata may have
                        // replaced.
                        val updatedResult =
                            AISearchResult(
                                id = currentId,
                                query = query,
                                content = "$contentPrefix$contentBuilder",
                                sources = sources,
                                images = placeholderResult.images,
                                timestamp = System.currentTimeMillis(),
                                strippedContent = strippedContent,
                                isStreaming = !response.isComplete
                            )
                        // Kept as the latest version, so error and end handling copy from it.
                        placeholderResult = updatedResult
                        aiInteractors.updateSearchResult(updatedResult)

                        // Matches either id, because after metadata the local entry still carries
                        // the placeholder id until this replacement.
                        _uiState.update {
                            it.copy(
                                searchResults = it.searchResults.map { result ->
                                    if (result.id == placeholderId || result.id == currentId)
                                        updatedResult
                                    else
                                        result
                                }
                            )
                        }

                    }
                    is StreamError -> {
                        val error = response.apiError
                        if (error != null) {
                            // A content-field error removes the entry from the local list and the
                            // store and shows the message inline. return@collect only leaves this
                            // emission, so later emissions are still collected.
                            val contentError = error.errors.firstOrNull { it.errorField == ErrorField.Content }
                            if(contentError != null) {
                                _uiState.update { state ->
                                    state.copy(
                                        searchResults = state.searchResults.filter { result ->
                                            result.id != placeholderId && result.id != currentId
                                        },
                                        errorMessage = contentError.errorMessage
                                    )
                                }
                                if (placeholderId != currentId) {
                                    aiInteractors.removeSearchResult(placeholderId)
                                }
                                aiInteractors.removeSearchResult(currentId)
                                return@collect
                            }
                            // With no content error, the first non-blank message goes to the info
                            // bar, and the entry is removed the same way.
                            val genericError = error.errors.firstOrNull { !it.errorMessage.isNullOrBlank() }
                            if (genericError != null) {
                                infoBarManager.showMessage(genericError.errorMessage?.let { Str(it) })
                                _uiState.update { state ->
                                    state.copy(
                                        searchResults = state.searchResults.filter { result ->
                                            result.id != placeholderId && result.id != currentId
                                        }
                                    )
                                }
                                if (placeholderId != currentId) {
                                    aiInteractors.removeSearchResult(placeholderId)
                                }
                                aiInteractors.removeSearchResult(currentId)
                                return@collect
                            }
                            infoBarManager.showMessageDefault()
                        } else {
                            infoBarManager.showMessageDefault()
                        }
                        // Reached only when no error carries a usable message or apiError is null.
                        // The entry stays, with its partial text, marked errored and no longer
                        // streaming.
                        val finalResult = placeholderResult.copy(isStreaming = false, isError = true)
                        placeholderResult = finalResult
                        aiInteractors.updateSearchResult(finalResult)
                        _uiState.update {
                            it.copy(
                                searchResults = it.searchResults.map { result ->
                                    if (result.id == placeholderId || result.id == currentId)
                                        finalResult
                                    else
                                        result
                                }
                            )
                        }
                    }
                    is StreamMetadata -> {
                        // Metadata switches the entry to the conversation id and stores that id as
                        // the current conversation (deleteConversation sets it). Its content becomes
                        // a prefix that later chunks append to.
                        currentId = response.id
                        response.conversationId?.let { id ->
                            aiInteractors.setConversationId.deleteConversation(id)
                        }
                        contentPrefix = response.content
                        sources = response.searchResults
                        val receivedResult =
                            AISearchResult(
                                id = response.id,
                                query = query,
                                content = response.content + contentBuilder,
                                sources = response.searchResults,
                                images = response.images,
                                timestamp = System.currentTimeMillis(),
                                isStreaming = true
                            )
                        // The stored version gets strippedContent at once, built from metadata
                        // content plus any chunk text so far. Only the store changes here; the
                        // local list picks up the new id on the next chunk, which finds the entry
                        // through placeholderId.
                        placeholderResult = receivedResult.copy(strippedContent = stripMarkdown(receivedResult.content))
                        // The placeholder is replaced by the result stored under the received id
                        aiInteractors.removeSearchResult(placeholderId)
                        aiInteractors.addSearchResult(placeholderResult)
                    }
                }
            }

            // Success is judged by the total text from metadata and chunks. Any text, even from
            // metadata alone, ends with streaming off. No text marks the entry errored and shows a
            // fixed retry message.
            if (contentPrefix.length + contentBuilder.length != 0) {
                if (contentBuilder.isNotEmpty()) {
                    _uiState.update {
                        it.copy(query = "")
                    }
                }
                _uiState.update {
                    it.copy(query = "")
                }
                val finalResult = placeholderResult.copy(isStreaming = false)
                aiInteractors.updateSearchResult(finalResult)
                // Matches only placeholderResult.id, which equals currentId once metadata or a
                // chunk has set it.
                _uiState.update { it.copy(
                    searchResults = it.searchResults.map { result ->
                        if (result.id == placeholderResult.id) finalResult else result
                    })
                }
            } else {
                val finalResult = placeholderResult.copy(isStreaming = false, isError = true)
                aiInteractors.updateSearchResult(finalResult)
                _uiState.update { it.copy(
                    searchResults = it.searchResults.map { result ->
                        if (result.id == placeholderResult.id) finalResult else result
                    })
                }
                infoBarManager.showMessage(Str("Unable to get a response. Please try again."))
            }
        }
    }

    /**
     * Applies regex replacements in order and trims the result. Because . does not match newlines,
     * markers spanning lines are left as they are. Example: "## **Hi** see [docs](u)" becomes "Hi
     * see docs".
     */
    private fun stripMarkdown(markdown: String): String {
        var text = markdown

        text = text.replace(Pattern.compile("\\*\\*(.*?)\\*\\*").toRegex(), "$1")
        // Runs after the bold rule; a single pair such as "*x*" becomes "x".
        text = text.replace(Pattern.compile("\\*(.*?)\\*").toRegex(), "$1")
        text = text.replace(Pattern.compile("~~(.*?)~~").toRegex(), "$1")

        // Remove markdown links
        text = text.replace(Pattern.compile("\\[(.*?)\\]\\(.*?\\)").toRegex(), "$1")

        // Remove headers
        text = text.replace(Pattern.compile("#{1,6}\\s*").toRegex(), "")

        // Remove list markers
        text = text.replace(Pattern.compile("^\\s*[-*+]\\s+", Pattern.MULTILINE).toRegex(), "")
        // Numbered markers such as "2. " are removed only at line starts, because of MULTILINE.
        text = text.replace(Pattern.compile("^\\s*\\d+\\.\\s+", Pattern.MULTILINE).toRegex(), "")

        // Remove code blocks and inline code
        text = text.replace(Pattern.compile("`(.*?)`").toRegex(), "$1")
        // Fenced blocks are removed whole with their content, and [\s\S] lets them span lines.
        // This runs after the inline code rule above.
        text = text.replace(Pattern.compile("```[\\s\\S]*?```").toRegex(), "")

        // Collapses a run of blank or whitespace-only lines into one blank line; "a\n \n\nb"
        // becomes "a\n\nb".
        text = text.replace(Pattern.compile("\\n\\s*\\n").toRegex(), "\n\n")

        return text.trim()
    }
}
