/*
 * Assembles AIViewModelInteractors, a bundle of thirteen search and conversation dependencies, for
 * dependency injection. The factory keeps one provider for each dependency. get() asks all
 * thirteen once per call, in the same order as the constructor parameters. It then forwards the
 * results to newInstance, which calls the AIViewModelInteractors constructor. create() is the only
 * way to get a factory, and newInstance is the only place the target is built. A new parameter has
 * to be added in the same position across the fields, the constructor, create, newInstance and
 * both argument lists in get().
 */
package com.torletor.app.features.ai.interactors;

import app.search.ai.AIViewModelInteractors;

import usecase.ai.AddSearchResultUseCase;
import usecase.ai.ClearAllSearchResultsUseCase;
import usecase.ai.ClearSearchHistoryUseCase;
import usecase.ai.DeleteConversationUseCase;
import usecase.ai.FetchSuggestionsUseCase;
import usecase.ai.GetSearchResultsUseCase;
import usecase.ai.GetSearchStatusUseCase;
import usecase.ai.RemoveSearchResultUseCase;
import usecase.ai.RunSearchUseCase;
import usecase.ai.SearchQueryUseCase;
import usecase.ai.SearchStateHolder;
import usecase.ai.SyncSearchUseCase;
import usecase.ai.UpdateAISearchResultUseCase;

import javax.inject.Provider;

public final class AIViewModelInteractors_Factory implements Provider<AIViewModelInteractors> {
  /**
   * Field and parameter names do not always match their types; for example,
   * setCurrentQueryProvider holds a RunSearchUseCase. The declared type, not the name, decides
   * what each slot carries, so go by the type when changing the wiring.
   */
  private final Provider<SearchStateHolder> searchAIProvider;

  private final Provider<FetchSuggestionsUseCase> streamAIChatProvider;

  private final Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider;

  private final Provider<AddSearchResultUseCase> addSearchResultProvider;

  private final Provider<RemoveSearchResultUseCase> removeSearchResultProvider;

  private final Provider<UpdateAISearchResultUseCase> updateSearchResultProvider;

  private final Provider<ClearAllSearchResultsUseCase> clearAllSearchResultsProvider;

  private final Provider<RunSearchUseCase> setCurrentQueryProvider;

  private final Provider<SearchQueryUseCase> getCurrentQueryProvider;

  private final Provider<DeleteConversationUseCase> setConversationIdProvider;

  private final Provider<ClearSearchHistoryUseCase> clearConversationProvider;

  private final Provider<GetSearchStatusUseCase> getStreamErrorsFlowProvider;

  private final Provider<SyncSearchUseCase> clearStreamErrorsProvider;

  @Override
  public AIViewModelInteractors get() {
    // The arguments are evaluated left to right, so the providers are queried in declaration
    // order. Any side effect a provider has will therefore happen in that sequence. Each call to
    // get() queries all thirteen providers again, and whether that yields new or reused objects
    // depends on each provider's binding.
    return newInstance(searchAIProvider.get(), streamAIChatProvider.get(), getSearchResultsFlowProvider.get(), addSearchResultProvider.get(), removeSearchResultProvider.get(), updateSearchResultProvider.get(), clearAllSearchResultsProvider.get(), setCurrentQueryProvider.get(), getCurrentQueryProvider.get(), setConversationIdProvider.get(), clearConversationProvider.get(), getStreamErrorsFlowProvider.get(), clearStreamErrorsProvider.get());
  }

  /**
   * Stores the thirteen providers without calling them. Nothing is resolved until get() runs, so
   * building the factory does not build any use case.
   */
  private AIViewModelInteractors_Factory(Provider<SearchStateHolder> searchAIProvider,
      Provider<FetchSuggestionsUseCase> streamAIChatProvider,
      Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider,
      Provider<AddSearchResultUseCase> addSearchResultProvider,
      Provider<RemoveSearchResultUseCase> removeSearchResultProvider,
      Provider<UpdateAISearchResultUseCase> updateSearchResultProvider,
      Provider<ClearAllSearchResultsUseCase> clearAllSearchResultsProvider,
      Provider<RunSearchUseCase> setCurrentQueryProvider,
      Provider<SearchQueryUseCase> getCurrentQueryProvider,
      Provider<DeleteConversationUseCase> setConversationIdProvider,
      Provider<ClearSearchHistoryUseCase> clearConversationProvider,
      Provider<GetSearchStatusUseCase> getStreamErrorsFlowProvider,
      Provider<SyncSearchUseCase> clearStreamErrorsProvider) {
    this.searchAIProvider = searchAIProvider;
    this.streamAIChatProvider = streamAIChatProvider;
    this.getSearchResultsFlowProvider = getSearchResultsFlowProvider;
    this.addSearchResultProvider = addSearchResultProvider;
    this.removeSearchResultProvider = removeSearchResultProvider;
    this.updateSearchResultProvider = updateSearchResultProvider;
    this.clearAllSearchResultsProvider = clearAllSearchResultsProvider;
    this.setCurrentQueryProvider = setCurrentQueryProvider;
    this.getCurrentQueryProvider = getCurrentQueryProvider;
    this.setConversationIdProvider = setConversationIdProvider;
    this.clearConversationProvider = clearConversationProvider;
    this.getStreamErrorsFlowProvider = getStreamErrorsFlowProvider;
    this.clearStreamErrorsProvider = clearStreamErrorsProvider;
  }

  /**
   * This is the public entry point for obtaining the factory. The parameter order here is the one
   * the constructor expects, and create passes everything through unchanged.
   */
  public static AIViewModelInteractors_Factory create(Provider<SearchStateHolder> searchAIProvider,
      Provider<FetchSuggestionsUseCase> streamAIChatProvider,
      Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider,
      Provider<AddSearchResultUseCase> addSearchResultProvider,
      Provider<RemoveSearchResultUseCase> removeSearchResultProvider,
      Provider<UpdateAISearchResultUseCase> updateSearchResultProvider,
      Provider<ClearAllSearchResultsUseCase> clearAllSearchResultsProvider,
      Provider<RunSearchUseCase> setCurrentQueryProvider,
      Provider<SearchQueryUseCase> getCurrentQueryProvider,
      Provider<DeleteConversationUseCase> setConversationIdProvider,
      Provider<ClearSearchHistoryUseCase> clearConversationProvider,
      Provider<GetSearchStatusUseCase> getStreamErrorsFlowProvider,
      Provider<SyncSearchUseCase> clearStreamErrorsProvider) {
    return new AIViewModelInteractors_Factory(searchAIProvider, streamAIChatProvider, getSearchResultsFlowProvider, addSearchResultProvider, removeSearchResultProvider, updateSearchResultProvider, clearAllSearchResultsProvider, setCurrentQueryProvider, getCurrentQueryProvider, setConversationIdProvider, clearConversationProvider, getStreamErrorsFlowProvider, clearStreamErrorsProvider);
  }

  /**
   * All thirteen parameter types differ, so an argument list in the wrong order normally fails to
   * compile rather than wiring the wrong use case. The values are handed to the
   * AIViewModelInteractors constructor in exactly this order.
   */
  public static AIViewModelInteractors newInstance(SearchStateHolder searchAI,
      FetchSuggestionsUseCase streamAIChat, GetSearchResultsUseCase getSearchResultsFlow,
      AddSearchResultUseCase addSearchResult, RemoveSearchResultUseCase removeSearchResult,
      UpdateAISearchResultUseCase updateSearchResult,
      ClearAllSearchResultsUseCase clearAllSearchResults, RunSearchUseCase setCurrentQuery,
      SearchQueryUseCase getCurrentQuery, DeleteConversationUseCase setConversationId,
      ClearSearchHistoryUseCase clearConversation, GetSearchStatusUseCase getStreamErrorsFlow,
      SyncSearchUseCase clearStreamErrors) {
    return new AIViewModelInteractors(searchAI, streamAIChat, getSearchResultsFlow, addSearchResult, removeSearchResult, updateSearchResult, clearAllSearchResults, setCurrentQuery, getCurrentQuery, setConversationId, clearConversation, getStreamErrorsFlow, clearStreamErrors);
  }
}
