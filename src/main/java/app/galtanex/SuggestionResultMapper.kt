/*
 * Runs once the deferred suggestion search succeeds. It reads the payload and wraps accounts or
 * hashtags as labeled items. It then stores them as the state's suggested text replacements.
 */
package app.galtanex

import app.paging2.PagedResponse
import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import com.torletor.core.data.models.SearchResponseModel
import kotlinx.coroutines.flow.update
import app.chat.model.Account
import app.chat.model.Hashtag
import app.chat.model.Labeled

internal class SuggestionResultMapper(
    private val showAccounts: Boolean,
    private val showHashtags: Boolean,
    private val viewModel: GaltaNexViewModel,
    private val apiCalls: ApiCalls,
    private val deferred: DeferredApiCall<PagedResponse<SearchResponseModel>>
) {

    suspend operator fun invoke() {
        // Accounts win when both flags are set. With neither flag set, the deferred result is
        // never read and the suggestions are cleared to an empty list.
        val wrappedItems: List<Labeled> = when {
            showAccounts -> {
                val result = SuggestionSearchCollector.fetchSearchResult(apiCalls, deferred)
                result.payload.accounts.map { Account(it) }
            }
            showHashtags -> {
                val result = SuggestionSearchCollector.fetchSearchResult(apiCalls, deferred)
                result.payload.hashtags.map { Hashtag(it) }
            }
            else -> emptyList()
        }
        viewModel.state.update {
            it.copy(suggestedTextReplacements = wrappedItems)
        }
    }
}
