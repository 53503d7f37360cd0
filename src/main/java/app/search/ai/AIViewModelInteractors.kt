/*
 * Groups one SearchStateHolder and twelve search use cases into a single immutable value. Being a
 * data class, it gets equals, hashCode, toString and copy generated from all thirteen properties.
 * A test can therefore swap out one dependency with copy.
 */
package app.search.ai

import usecase.ai.AddSearchResultUseCase
import usecase.ai.ClearAllSearchResultsUseCase
import usecase.ai.ClearSearchHistoryUseCase
import usecase.ai.DeleteConversationUseCase
import usecase.ai.FetchSuggestionsUseCase
import usecase.ai.GetSearchResultsUseCase
import usecase.ai.GetSearchStatusUseCase
import usecase.ai.RemoveSearchResultUseCase
import usecase.ai.RunSearchUseCase
import usecase.ai.SearchQueryUseCase
import usecase.ai.SearchStateHolder
import usecase.ai.SyncSearchUseCase
import usecase.ai.UpdateAISearchResultUseCase

/**
 * Go by each property's type, not its name: setCurrentQuery holds a RunSearchUseCase and
 * setConversationId holds a DeleteConversationUseCase.
 */
data class AIViewModelInteractors(
	val searchAI: SearchStateHolder,
	val streamAIChat: FetchSuggestionsUseCase,
	val getSearchResultsFlow: GetSearchResultsUseCase,
	val addSearchResult: AddSearchResultUseCase,
	val removeSearchResult: RemoveSearchResultUseCase,
	val updateSearchResult: UpdateAISearchResultUseCase,
	val clearAllSearchResults: ClearAllSearchResultsUseCase,
	val setCurrentQuery: RunSearchUseCase,
	val getCurrentQuery: SearchQueryUseCase,
	val setConversationId: DeleteConversationUseCase,
	val clearConversation: ClearSearchHistoryUseCase,
	val getStreamErrorsFlow: GetSearchStatusUseCase,
	val clearStreamErrors: SyncSearchUseCase
)
