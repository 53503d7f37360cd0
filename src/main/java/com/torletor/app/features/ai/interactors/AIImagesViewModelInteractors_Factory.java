/*
 * Builds an AIImagesViewModelInteractors for dependency injection. get() pulls one
 * GetSearchResultUseCase from the stored provider and passes it to newInstance, which runs the
 * constructor. The factory itself can only be obtained through create().
 */
package com.torletor.app.features.ai.interactors;

import app.search.ai.AIImagesViewModelInteractors;

import usecase.ai.GetSearchResultUseCase;

import javax.inject.Provider;

public final class AIImagesViewModelInteractors_Factory implements Provider<AIImagesViewModelInteractors> {
  private final Provider<GetSearchResultUseCase> getSearchResultByIdProvider;

  @Override
  public AIImagesViewModelInteractors get() {
    // A new interactors object is built on every call, and the provider is asked again each time.
    // Whether it returns a shared or a fresh use case depends on how that provider is bound.
    return newInstance(getSearchResultByIdProvider.get());
  }

  private AIImagesViewModelInteractors_Factory(
      Provider<GetSearchResultUseCase> getSearchResultByIdProvider) {
    this.getSearchResultByIdProvider = getSearchResultByIdProvider;
  }

  public static AIImagesViewModelInteractors_Factory create(
      Provider<GetSearchResultUseCase> getSearchResultByIdProvider) {
    return new AIImagesViewModelInteractors_Factory(getSearchResultByIdProvider);
  }

  /**
   * Callers that already hold the use case can use this without a provider; get() goes through it
   * too.
   */
  public static AIImagesViewModelInteractors newInstance(GetSearchResultUseCase getSearchResultById) {
    return new AIImagesViewModelInteractors(getSearchResultById);
  }
}
