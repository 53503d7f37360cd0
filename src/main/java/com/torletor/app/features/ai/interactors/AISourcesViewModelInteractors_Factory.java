package com.torletor.app.features.ai.interactors;

import app.search.ai.AISourcesViewModelInteractors;

import usecase.ai.GetSearchResultUseCase;
import usecase.ai.GetSearchResultsUseCase;

import di.InstanceProvider;

/**
 * Each get() builds a new AISourcesViewModelInteractors and caches nothing; sharing of either use
 * case depends on the providers' scope.
 */
public final class AISourcesViewModelInteractors_Factory implements InstanceProvider<AISourcesViewModelInteractors> {
  private final InstanceProvider<GetSearchResultUseCase> getSearchResultByIdProvider;

  private final InstanceProvider<GetSearchResultsUseCase> getSearchResultsFlowProvider;

  @Override
  public AISourcesViewModelInteractors get() {
    // The arguments are positional. The single-result use case comes first and the results use
    // case second, as in the constructor.
    return newInstance(getSearchResultByIdProvider.get(), getSearchResultsFlowProvider.get());
  }

  private AISourcesViewModelInteractors_Factory(
      InstanceProvider<GetSearchResultUseCase> getSearchResultByIdProvider,
      InstanceProvider<GetSearchResultsUseCase> getSearchResultsFlowProvider) {
    this.getSearchResultByIdProvider = getSearchResultByIdProvider;
    this.getSearchResultsFlowProvider = getSearchResultsFlowProvider;
  }

  public static AISourcesViewModelInteractors_Factory create(
      InstanceProvider<GetSearchResultUseCase> getSearchResultByIdProvider,
      InstanceProvider<GetSearchResultsUseCase> getSearchResultsFlowProvider) {
    return new AISourcesViewModelInteractors_Factory(getSearchResultByIdProvider, getSearchResultsFlowProvider);
  }

  /**
   * Builds the interactors directly from two resolved use cases.
   */
  public static AISourcesViewModelInteractors newInstance(
      GetSearchResultUseCase getSearchResultById, GetSearchResultsUseCase getSearchResultsFlow) {
    return new AISourcesViewModelInteractors(getSearchResultById, getSearchResultsFlow);
  }
}
