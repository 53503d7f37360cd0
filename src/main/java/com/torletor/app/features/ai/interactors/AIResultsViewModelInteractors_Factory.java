/*
 * Assembles an AIResultsInteractors bundle from eleven interactors. create stores one provider per
 * interactor. get later resolves all eleven and passes them to newInstance, which calls the
 * bundle's constructor. The providers sit in final fields and are never replaced, so one factory
 * instance always draws from the same sources. Only newInstance touches the bundle's constructor,
 * and the other two methods just feed it.
 */
package com.torletor.app.features.ai.interactors;

import Q8.AIResultsInteractors;

import tc.Provider;

import x8.AddSearchResultInteractor;
import x8.ClearAllSearchResultsInteractor;
import x8.ClearConversationInteractor;
import x8.GetCurrentQueryInteractor;
import x8.GetSearchResultsFlowInteractor;
import x8.RemoveSearchResultInteractor;
import x8.SearchAIInteractor;
import x8.SetConversationIdInteractor;
import x8.SetCurrentQueryInteractor;
import x8.StreamAIChatInteractor;
import x8.UpdateSearchResultInteractor;

public final class AIResultsViewModelInteractors_Factory implements Provider {
  /**
   * The providers are stored unresolved and none is queried until get runs, so constructing the
   * factory creates no interactors.
   */
  private final Provider<SearchAIInteractor> searchAIProvider;

  private final Provider<StreamAIChatInteractor> streamAIChatProvider;

  private final Provider<GetSearchResultsFlowInteractor> getSearchResultsFlowProvider;

  private final Provider<SetCurrentQueryInteractor> setCurrentQueryProvider;

  private final Provider<GetCurrentQueryInteractor> getCurrentQueryProvider;

  private final Provider<AddSearchResultInteractor> addSearchResultProvider;

  private final Provider<RemoveSearchResultInteractor> removeSearchResultProvider;

  private final Provider<UpdateSearchResultInteractor> updateSearchResultProvider;

  private final Provider<SetConversationIdInteractor> setConversationIdProvider;

  private final Provider<ClearConversationInteractor> clearConversationProvider;

  private final Provider<ClearAllSearchResultsInteractor> clearAllSearchResultsProvider;

  @Override
  public AIResultsInteractors get() {
    // Java evaluates these arguments left to right, so each provider is called once per get in
    // this order. A provider that throws aborts the build before any bundle exists, and the values
    // already fetched are discarded.
    return newInstance(searchAIProvider.get(), streamAIChatProvider.get(), getSearchResultsFlowProvider.get(), setCurrentQueryProvider.get(), getCurrentQueryProvider.get(), addSearchResultProvider.get(), removeSearchResultProvider.get(), updateSearchResultProvider.get(), setConversationIdProvider.get(), clearConversationProvider.get(), clearAllSearchResultsProvider.get());
  }

  /**
   * The constructor is private so that callers go through create. It only assigns the eleven
   * providers and performs no checks, so a null provider surfaces later as a NullPointerException
   * inside get.
   */
  private AIResultsViewModelInteractors_Factory(Provider<SearchAIInteractor> searchAIProvider,
      Provider<StreamAIChatInteractor> streamAIChatProvider,
      Provider<GetSearchResultsFlowInteractor> getSearchResultsFlowProvider,
      Provider<SetCurrentQueryInteractor> setCurrentQueryProvider,
      Provider<GetCurrentQueryInteractor> getCurrentQueryProvider,
      Provider<AddSearchResultInteractor> addSearchResultProvider,
      Provider<RemoveSearchResultInteractor> removeSearchResultProvider,
      Provider<UpdateSearchResultInteractor> updateSearchResultProvider,
      Provider<SetConversationIdInteractor> setConversationIdProvider,
      Provider<ClearConversationInteractor> clearConversationProvider,
      Provider<ClearAllSearchResultsInteractor> clearAllSearchResultsProvider) {
    this.searchAIProvider = searchAIProvider;
    this.streamAIChatProvider = streamAIChatProvider;
    this.getSearchResultsFlowProvider = getSearchResultsFlowProvider;
    this.setCurrentQueryProvider = setCurrentQueryProvider;
    this.getCurrentQueryProvider = getCurrentQueryProvider;
    this.addSearchResultProvider = addSearchResultProvider;
    this.removeSearchResultProvider = removeSearchResultProvider;
    this.updateSearchResultProvider = updateSearchResultProvider;
    this.setConversationIdProvider = setConversationIdProvider;
    this.clearConversationProvider = clearConversationProvider;
    this.clearAllSearchResultsProvider = clearAllSearchResultsProvider;
  }

  /**
   * This static entry point mirrors the constructor's parameter list exactly. Adding an interactor
   * means extending the fields, the constructor, this method, get and newInstance, all in the same
   * order.
   */
  public static AIResultsViewModelInteractors_Factory create(
      Provider<SearchAIInteractor> searchAIProvider,
      Provider<StreamAIChatInteractor> streamAIChatProvider,
      Provider<GetSearchResultsFlowInteractor> getSearchResultsFlowProvider,
      Provider<SetCurrentQueryInteractor> setCurrentQueryProvider,
      Provider<GetCurrentQueryInteractor> getCurrentQueryProvider,
      Provider<AddSearchResultInteractor> addSearchResultProvider,
      Provider<RemoveSearchResultInteractor> removeSearchResultProvider,
      Provider<UpdateSearchResultInteractor> updateSearchResultProvider,
      Provider<SetConversationIdInteractor> setConversationIdProvider,
      Provider<ClearConversationInteractor> clearConversationProvider,
      Provider<ClearAllSearchResultsInteractor> clearAllSearchResultsProvider) {
    return new AIResultsViewModelInteractors_Factory(searchAIProvider, streamAIChatProvider, getSearchResultsFlowProvider, setCurrentQueryProvider, getCurrentQueryProvider, addSearchResultProvider, removeSearchResultProvider, updateSearchResultProvider, setConversationIdProvider, clearConversationProvider, clearAllSearchResultsProvider);
  }

  /**
   * Builds the bundle directly from ready instances, bypassing the providers, for code that
   * already holds all eleven interactors. The order of arguments passed here must match the
   * bundle's constructor.
   */
  public static AIResultsInteractors newInstance(SearchAIInteractor searchAI,
      StreamAIChatInteractor streamAIChat, GetSearchResultsFlowInteractor getSearchResultsFlow,
      SetCurrentQueryInteractor setCurrentQuery, GetCurrentQueryInteractor getCurrentQuery,
      AddSearchResultInteractor addSearchResult, RemoveSearchResultInteractor removeSearchResult,
      UpdateSearchResultInteractor updateSearchResult, SetConversationIdInteractor setConversationId,
      ClearConversationInteractor clearConversation,
      ClearAllSearchResultsInteractor clearAllSearchResults) {
    return new AIResultsInteractors(searchAI, streamAIChat, getSearchResultsFlow, setCurrentQuery, getCurrentQuery, addSearchResult, removeSearchResult, updateSearchResult, setConversationId, clearConversation, clearAllSearchResults);
  }
}
