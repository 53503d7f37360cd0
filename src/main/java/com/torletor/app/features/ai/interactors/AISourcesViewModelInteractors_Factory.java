/*
 * Builds an AISourcesViewModelInteractors from two use cases for dependency injection. get() asks
 * each stored provider once, first the single-result one and then the results one. It passes both
 * to newInstance, which runs the constructor. Instances of the factory come only from create(),
 * because the constructor is private.
 */
package com.torletor.app.features.ai.interactors;

import app.search.ai.AISourcesViewModelInteractors;

import usecase.ai.GetSearchResultUseCase;
import usecase.ai.GetSearchResultsUseCase;

import javax.inject.Provider;

public final class AISourcesViewModelInteractors_Factory implements Provider<AISourcesViewModelInteractors> {
  private final Provider<GetSearchResultUseCase> getSearchResultByIdProvider;

  private final Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider;

  @Override
  public AISourcesViewModelInteractors get() {
    // The argument order must match newInstance: the GetSearchResultUseCase first, then the
    // GetSearchResultsUseCase. The two have different types, so swapping them fails to compile.
    return newInstance(getSearchResultByIdProvider.get(), getSearchResultsFlowProvider.get());
  }

  private AISourcesViewModelInteractors_Factory(
      Provider<GetSearchResultUseCase> getSearchResultByIdProvider,
      Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider) {
    this.getSearchResultByIdProvider = getSearchResultByIdProvider;
    this.getSearchResultsFlowProvider = getSearchResultsFlowProvider;
  }

  public static AISourcesViewModelInteractors_Factory create(
      Provider<GetSearchResultUseCase> getSearchResultByIdProvider,
      Provider<GetSearchResultsUseCase> getSearchResultsFlowProvider) {
    return new AISourcesViewModelInteractors_Factory(getSearchResultByIdProvider, getSearchResultsFlowProvider);
  }

  /**
   * This holds no state and does no checks. It can be called directly with ready-made use cases,
   * for example from a test.
   */
  public static AISourcesViewModelInteractors newInstance(
      GetSearchResultUseCase getSearchResultById, GetSearchResultsUseCase getSearchResultsFlow) {
    return new AISourcesViewModelInteractors(getSearchResultById, getSearchResultsFlow);
  }
}
